/*
 * Lists the content element kinds; fromString returns null, not an exception, for an unknown name.
 */
package referentiel.donnee.contenueElement;

public enum TypeContenu {
	image,gif,lien,titre,debutP,debutPCentre,debutUl,debutLi,finLi,finUl,finP,texte;

	@Override
	public String toString() {
		return name();
	}

	public static TypeContenu fromString(String str) {
		try {
			return valueOf(str);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

}
