package referentiel.donnee.referentielElement;

public  enum ResultatControl {
ResultatOK(true,100,"OK")
,ResultatOKAjout(true,99,"ils ont ete corectement ajoute au referentiel")
,ResultatPresqueOk(false,1,"il y a des erreur non blocante dans la saisi")
,ResultatKo(false,-1,"il y a des erreur blocante dans la saisi")
,ResultatDoublonAnnule(false,1,"modifcation annule car elle cree un doublon")
,ResultatTransactionAvecDefParDefault( true, 2,"cette transaction est assosic\ufffd a la definition par default")
,ResultatInterditSuprimerOuModifierValeurparDefault(true, 2,"il est interdit de suprimer ou modifier la valeur par default");

private boolean controlOk=true;
private String messageErreur ="";
private int codeErreur = 0;
/**
 * Lower codes mean worse results; setResultatControl relies on this ordering.
 */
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
 * The message belongs to the shared constant, so an appended text is seen by every user of that
 * value and accumulates across calls.
 */
public void addmessageErreur(String ajout) {
	messageErreur =messageErreur+ajout;
}




@Override
public String toString() {
	return messageErreur;
}
}
