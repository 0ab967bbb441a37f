/*
 * Holds a chapter's HTML as a mutable StringBuilder plus its name; getContenu and setContenu pass
 * the builder itself, so the caller and the chapter share the same buffer.
 */
package referentiel.donnee;

public class Chapitre {

	private StringBuilder Html = new StringBuilder();
	private String NameChapter = "";

	public Chapitre(StringBuilder contenu, String nameChapter) {
		this.Html = contenu;
		this.NameChapter = nameChapter;
	}

	public StringBuilder getContenu() {
		return Html;
	}

	public void setContenu(StringBuilder contenu) {
		this.Html = contenu;
	}

	public String getNameChapter() {
		return NameChapter;
	}

	public void setNameChapter(String nameChapter) {
		NameChapter = nameChapter;
	}

}
