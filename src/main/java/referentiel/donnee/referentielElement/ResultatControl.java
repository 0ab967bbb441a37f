/*
 * Lists the possible control outcomes, each carrying an ok flag, a numeric code and a message.
 * ReferentialElement ranks them by code, keeping the lowest, and the translation window picks its
 * error colour from the code.
 */
package referentiel.donnee.referentielElement;

public  enum ResultatControl {
/**
 * Codes repeat (two constants use 1, two use 2), so a code alone does not identify a constant; OK
 * at 100 ranks best.
 */
ResultatOK(true,100,"OK")
,ResultatOKAjout(true,99,"ils ont ete corectement ajoute au referentiel")
,ResultatPresqueOk(false,1,"il y a des erreur non blocante dans la saisi")
,ResultatKo(false,-1,"il y a des erreur blocante dans la saisi")
,ResultatDoublonAnnule(false,1,"modifcation annule car elle cree un doublon")
,ResultatTransactionAvecDefParDefault( true, 2,"cette transaction est assosic\ufffd a la definition par default")
,ResultatInterditSuprimerOuModifierValeurparDefault(false, 2,"il est interdit de suprimer ou modifier la valeur par default");

private boolean controlOk=true;
private String messageErreur ="";
private int codeErreur = 0;
ResultatControl(boolean mofificationEffectueSansErreur, int codeErreur ,String messageErreur){
	controlOk = mofificationEffectueSansErreur;
	this.messageErreur = messageErreur;
	this.codeErreur = codeErreur;
}
public boolean isOk() {
	return controlOk;
}
public String getmessageErreur() {
	return messageErreur;
}
public int getcodeErreur() {
	return codeErreur;
}
/**
 * Returns the message followed by the text; the shared constant itself is left unchanged.
 */
public String addmessageErreur(String ajout) {
	return messageErreur+ajout;
}




@Override
public String toString() {
	return messageErreur;
}
}
