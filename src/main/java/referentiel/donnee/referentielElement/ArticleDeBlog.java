/*
 * Represents a blog article: a title, a cover image, a summary section and a body section. Its CSV
 * line holds the title and the ids of the other three. toLigneCSV(Path) also saves the image into
 * the article folder and the sections into its resume and texte subfolders, which the CSV
 * constructor reads back. HTML is produced either as one Chapitre or as one Chapitre per body
 * chapter, each repeating a header of title, cover, summary and navigation placeholder. The
 * NonTraduit variants put a language message in place of the summary. Words can be counted and all
 * text translated.
 */
package referentiel.donnee.referentielElement;

import braraDor.LigneCSV;

import java.awt.image.BufferedImage;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.UUID;

import referentiel.donnee.Chapitre;
import referentiel.donnee.contenueElement.ImageContenuElement;
import referentiel.donnee.contenueElement.Section;

import traduction.GPTTranslator;
import traduction.Langue;

public class ArticleDeBlog extends ReferentialElement {
	/**
	 * The line has five cells, indices 0 to 4; this class reads indices 1 to 4: title, cover id,
	 * summary id and body id.
	 */
	final public static int nbRubriqueSaveCSV=5;
	private String titre ="";
	/**
	 * A new article starts with a 1 by 1 RGB placeholder image, so the cover is not null until a
	 * setter or constructor replaces it.
	 */
	private ImageContenuElement imagecouverture = new ImageContenuElement(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB));
	/**
	 * The summary section is built with true and the body with false; loading passes the same
	 * flags at the matching positions.
	 */
	private Section resume = new Section(true);
	private Section texte = new Section(false);
	
	/**
	 * Only one table column, the title, is exposed and editable; getValeurColoneSpecifique and
	 * setValueAt both map index 0 to it.
	 */
	private static final String[] ColumnName = {"titre",};
	private static final Class<?>[] ColumnClass = { String.class,};
	private static final boolean[] ColonneEditable = {true,};
	
	public ArticleDeBlog(String titre, ImageContenuElement imagecouverture, Section resume, Section texte) {
		super(ColumnName.length, ColumnName, ColumnClass, ColonneEditable);
		// Every constructor appends "titre" to the inherited CSV header after the super
		// constructor has run.
		MajEnteteParticulier();
		this.titre = titre;
		this.imagecouverture = imagecouverture;
		this.resume = resume;
		this.texte = texte;
	}
	
	public ArticleDeBlog(String titre, Section texte) {
		super(ColumnName.length, ColumnName, ColumnClass, ColonneEditable);
		MajEnteteParticulier();
		this.titre = titre;
		this.texte = texte;
	}


	public ArticleDeBlog() {
		super(ColumnName.length, ColumnName, ColumnClass, ColonneEditable);
		MajEnteteParticulier();
	}

	public ArticleDeBlog(LigneCSV LigneCSVAconvertir,Path pathDossierSaveArticle) {
		super(LigneCSVAconvertir, ColumnName.length, ColumnName, ColumnClass, ColonneEditable);
		MajEnteteParticulier();
		titre= listString.get(1);
		// The cover is reopened from the article folder under the id stored at index 2, with a
		// fixed prefix added in front.
		String nameSansExtentionImageCouverture="0000000000_"+listString.get(2);
		imagecouverture = new ImageContenuElement(nameSansExtentionImageCouverture,pathDossierSaveArticle);
		// The ids are trimmed first because UUID.fromString throws IllegalArgumentException on
		// surrounding spaces; the resume and texte subfolders match where toLigneCSV saves the
		// sections.
		resume=new Section(UUID.fromString(listString.get(3).trim()),pathDossierSaveArticle.resolve("resume"),true);
		System.out.println("===========ArticledeBlog constructeur============");
		System.out.println(titre);
		texte=new Section(UUID.fromString(listString.get(4).trim()),pathDossierSaveArticle.resolve("texte"),false);
	}
	
	@Override
	public LigneCSV toLigneCSVPartiel() {
		// The cells match toLigneCSV(Path), but nothing is written to disk, so the referenced
		// image and sections must already be saved.
		super.majListString();
		listString.add(getTitre());
		listString.add(imagecouverture.getIdentifiantUnique().toString());
		listString.add(resume.getIdentifiantUnique().toString());
		listString.add(texte.getIdentifiantUnique().toString());
		return new LigneCSV(listString);
	}
	
	public LigneCSV toLigneCSV(Path pathDossierSaveArticle) {
		super.majListString();
		listString.add(getTitre());
		listString.add(imagecouverture.getIdentifiantUnique().toString());
		// Each component is saved as its id is written, so the line never names a file this call
		// failed to produce.
		imagecouverture.save(pathDossierSaveArticle);
		listString.add(resume.getIdentifiantUnique().toString());
		resume.save(pathDossierSaveArticle.resolve("resume"));
		listString.add(texte.getIdentifiantUnique().toString());
		texte.save(pathDossierSaveArticle.resolve("texte"));
		return new LigneCSV(listString);
	}

	@Override
	public ArrayList<String> getEnteteCSV() {
		return enteteCSV;
	}
	
	private void MajEnteteParticulier() {
		enteteCSV.add("titre");
	}
	
	public String getTitre() {
		return titre;
	}

	public void setTitre(String titre) {
		this.titre = titre;
	}

	public ImageContenuElement getImagecouverture() {
		return imagecouverture;
	}

	public void setImagecouverture(ImageContenuElement imagecouverture) {
		this.imagecouverture = imagecouverture;
	}

	public Section getResume() {
		return resume;
	}

	public void setResume(Section resume) {
		this.resume = resume;
	}

	public Section getTexte() {
		return texte;
	}

	public void setTexte(Section texte) {
		this.texte = texte;
	}

	@Override
	public String toString() {
		return this.titre ;
	}

	/**
	 * Articles count as duplicates when their titles are equal, case-sensitive; a null argument
	 * throws NullPointerException.
	 */
	public boolean doublon(ArticleDeBlog u) {
		boolean retour = false;
		if (u.getTitre().equals(this.getTitre()))
			retour = true;
		return retour;
	}

	@Override
	public Object getValeurColoneSpecifique(int columnIndex) {
		Object retour = null;
		if (columnIndex == 0)
			retour = this.getTitre();
		return retour;
	}

	@Override
	public void setValueAt(Object newValue, int columnIndex) {
		super.setValueAt(newValue, columnIndex);
		// The base class always sees the change first; only column 0 also updates the title.
		if (columnIndex == 0)
			this.setTitre((String) newValue);
	}
	
	/**
	 * With articleDeBlog false, only the body HTML is returned. Otherwise the cover is saved on
	 * every call, and its returned path, made relative by parametre, is written after a leading
	 * slash in src.
	 */
	public Chapitre toHtml(Path pathDossierArticle,boolean articleDeBlog,Langue langue) {
		StringBuilder html = new StringBuilder();
		if (articleDeBlog) {
			html.append("<h1 id=\"titre-article\" class=\"Titreprincipal\">");
			html.append(titre);
			html.append("</h1>");
			html.append(newline);
			html.append("<div class=\"icone\">");
			html.append(newline);
	
			Path pathImageCouverture = imagecouverture.save(pathDossierArticle);
			html.append("<img style=\"max-width : 30% ;height : auto\" src=\"/");
			html.append(parametre.getPathRelativeDossierGerationArticleBlog(pathImageCouverture).toString());
			html.append("\" alt=\"Icône de l’article\">");
			html.append(newline);
			html.append("</div>");
			html.append(newline);
			
			html.append("<h2 class=\"Resume\">Resume</h2>");
			html.append(resume.toHtml(pathDossierArticle));
			html.append(newline);
			html.append(parametre.getTextEmplacementDivNavigation());
			html.append(newline);
		}
		html.append(texte.toHtml(pathDossierArticle));
		return new Chapitre(html,this.titre);
	}
	
	/**
	 * The header is built once and copied in front of each body chapter. Three chapters from
	 * toHtmlParchapitre give three Chapitre, each named after its chapter. An empty body gives an
	 * empty list, though the cover is still saved.
	 */
	public ArrayList<Chapitre> toHtmlChapitre(Path pathDossierArticle,Langue langue) {
		ArrayList<Chapitre> retour = new ArrayList<Chapitre>();
		StringBuilder entete = new StringBuilder();
		entete.append("<h1 id=\"titre-article\" class=\"Titreprincipal\">");
		entete.append(titre);
		entete.append("</h1>");
		entete.append(newline);
		entete.append("<div class=\"icone\">");
		entete.append(newline);

		Path pathImageCouverture = imagecouverture.save(pathDossierArticle);
		entete.append("<img style=\"max-width : 30% ;height : auto\" src=\"/");
		entete.append(parametre.getPathRelativeDossierGerationArticleBlog(pathImageCouverture).toString());
		entete.append("\" alt=\"Icône de l’article\">");
		entete.append(newline);
		entete.append("</div>");
		entete.append(newline);
		
		entete.append("<h2 class=\"Resume\">Resume</h2>");
		entete.append(resume.toHtml(pathDossierArticle));
		entete.append(newline);
		entete.append(parametre.getTextEmplacementDivNavigation());
		entete.append(newline);
		
		ArrayList<Chapitre> chapitres = texte.toHtmlParchapitre(pathDossierArticle);
		for (int i=0;i<chapitres.size();i++) {
			StringBuilder html = new StringBuilder();
			html.append(entete);
			html.append(chapitres.get(i).getContenu());
			retour.add(new Chapitre(html, chapitres.get(i).getNameChapter()));
		}
		return retour;
	}
	
	/**
	 * The summary is replaced by the language's untranslated message, and the body is left out
	 * entirely. With articleDeBlog false, the returned chapter has empty HTML.
	 */
	public Chapitre toHtmlNonTraduit(Path pathDossierArticle,boolean articleDeBlog,Langue langue) {
		
		StringBuilder html = new StringBuilder();
		if (articleDeBlog) {
			html.append("<h1 id=\"titre-article\" class=\"Titreprincipal\">");
			html.append(titre);
			html.append("</h1>");
			html.append(newline);
			html.append("<div class=\"icone\">");
			html.append(newline);
	
			Path pathImageCouverture = imagecouverture.save(pathDossierArticle);
			html.append("<img style=\"max-width : 30% ;height : auto\" src=\"/");
			html.append(parametre.getPathRelativeDossierGerationArticleBlog(pathImageCouverture).toString());
			html.append("\" alt=\"Icône de l’article\">");
			html.append(newline);
			html.append("</div>");
			html.append(newline);
			
			html.append("<h2 class=\"Resume\">");
			html.append(langue.getMessageNonTraduit());
			html.append("</h2>");
			html.append(newline);
			html.append(parametre.getTextEmplacementDivNavigation());
			html.append(newline);
		}
		return new Chapitre(html,this.titre);
	}
	
	public ArrayList<Chapitre> toHtmlChapitreNonTraduit(Path pathDossierArticle,Langue langue) {
		ArrayList<Chapitre> retour = new ArrayList<Chapitre>();
		StringBuilder entete = new StringBuilder();
		entete.append("<h1 id=\"titre-article\" class=\"Titreprincipal\">");
		entete.append(titre);
		entete.append("</h1>");
		entete.append(newline);
		entete.append("<div class=\"icone\">");
		entete.append(newline);

		Path pathImageCouverture = imagecouverture.save(pathDossierArticle);
		entete.append("<img style=\"max-width : 30% ;height : auto\" src=\"/");
		entete.append(parametre.getPathRelativeDossierGerationArticleBlog(pathImageCouverture).toString());
		entete.append("\" alt=\"Icône de l’article\">");
		entete.append(newline);
		entete.append("</div>");
		entete.append(newline);
		
		entete.append("<h2 class=\"Resume\">");
		entete.append(langue.getMessageNonTraduit());
		entete.append("</h2>");
		entete.append(newline);
		entete.append(parametre.getTextEmplacementDivNavigation());
		entete.append(newline);
		
		ArrayList<Chapitre> chapitres = texte.toHtmlParchapitre(pathDossierArticle);
		// Each entry holds only the header, but it takes the body chapter's name, so the list has
		// the same length and names as the translated output.
		for (int i=0;i<chapitres.size();i++) {
			StringBuilder html = new StringBuilder();
			html.append(entete);
			retour.add(new Chapitre(html, chapitres.get(i).getNameChapter()));
		}
		return retour;
	}
	
	
	public Path getPathImageCouvertureHtmhl(Path pathDossierArticle) {
		return imagecouverture.getPathSave(pathDossierArticle);
	}
	
	public String getResumeHtml(Path pathDossierArticle) {
		return resume.toHtml(pathDossierArticle);
	}
	
	/**
	 * Copies the chapter list into a new list that the caller owns.
	 */
	public ArrayList<Chapitre> ecrireHtmlAvecDecoupage(Path pathDossierArticle,Langue langue)  {
		ArrayList<Chapitre> retour = new ArrayList<Chapitre>();
		retour.addAll(toHtmlChapitre(pathDossierArticle,langue));
		return retour;
	}
	public Chapitre ecrireHtmlSansDecoupage(Path pathDossierArticle,boolean articleBlog,Langue langue)  {
		Chapitre retour = toHtml(pathDossierArticle,articleBlog,langue);
		return retour;
	}
	
	public ArrayList<Chapitre> ecrireHtmlAvecDecoupageNonTraduit(Path pathDossierArticle,Langue langue)  {
		ArrayList<Chapitre> retour = new ArrayList<Chapitre>();
		retour.addAll(toHtmlChapitreNonTraduit(pathDossierArticle,langue));
		return retour;
	}
	public Chapitre ecrireHtmlSansDecoupageNonTraduit(Path pathDossierArticle,boolean articleBlog,Langue langue)  {
		Chapitre retour = toHtmlNonTraduit(pathDossierArticle,articleBlog,langue);
		return retour;
	}

	/**
	 * The total is the words of the title plus those counted by the summary and the body sections.
	 */
	public int getTotalWordsTraduire() {
		int retour = 0;
		retour+=CompterMots(this.titre);
		retour+=resume.getTotalWordsTraduire();
		retour+=texte.getTotalWordsTraduire();
	    return retour;
	}
	public void traduire(Langue langueDestination) throws Exception {
		GPTTranslator gpt = new GPTTranslator(langueDestination);
		// The title gets a space and the destination language's translated marker appended. If the
		// summary or body translation then throws, the title stays changed.
		this.titre=gpt.translateWithGPT(titre)+" "+langueDestination.getMessageTraduit();
		resume.traduire(langueDestination);
		texte.traduire(langueDestination);
	}

	public void copy(ArticleDeBlog contenue) {
		this.titre =new String(contenue.getTitre());
		// The title and sections are new objects, but the cover image is the same object as in the
		// source article.
		this.imagecouverture = contenue.getImagecouverture();
		this.resume=new Section(contenue.getResume());
		this.texte =new Section(contenue.getTexte());
	}

	/**
	 * The title and cover are shared with the source, while each section is initialised from its
	 * counterpart for language l.
	 */
	public void initialise(ArticleDeBlog contenue, Langue l) {
		this.titre =contenue.getTitre();
		this.imagecouverture = contenue.getImagecouverture();
		this.resume.initialise(contenue.getResume(),l);
		this.texte.initialise(contenue.getTexte(),l);
		
	}
}
