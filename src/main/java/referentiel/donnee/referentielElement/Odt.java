package referentiel.donnee.referentielElement;

import braraDor.LigneCSV;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import quabeMex.StyleExtractor;

import referentiel.donnee.Chapitre;
import referentiel.donnee.contenueElement.ImageContenuElement;
import referentiel.donnee.contenueElement.Numerotation;
import referentiel.donnee.contenueElement.Section;
import referentiel.donnee.contenueElement.TitreContenuElement;

import traduction.Langue;

/**
 * Un document ODT du blog (un article, la presentation ou la recomendation) avec son contenu dans
 * chaque langue. Sa ligne CSV tient ses colonnes propres puis, pour chaque langue, la ligne de son
 * ArticleDeBlog, dont les fichiers sont dans un dossier par Odt et par langue.
 */
public class Odt extends ReferentialElement {

	private static final String NS_OFFICE = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
	private static final String NS_TEXT = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
	private static final String NS_DRAW = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";
	private static final String NS_XLINK = "http://www.w3.org/1999/xlink";

	/**
	 * Estimation de la traduction : prix en dollars et duree en secondes par mot.
	 */
	public static final double COUT_TRADUCTION_PAR_MOT = 0.00002;
	public static final double TEMPS_TRADUCTION_PAR_MOT_EN_SECONDE = 0.1;

	/**
	 * Colonnes propres de la ligne CSV avant les contenus de chaque langue.
	 */
	private static final int nbRubriqueSaveCSVPropre = 9;

	/**
	 * The three arrays must keep the same length and order. getValeurColoneSpecifique and
	 * setValueAt use the same indexes.
	 */
	private static final String[] ColumnName = { "titre", "categorie", "date premiere publication", "visible",
			"a traduire", "traduit", };
	private static final Class<?>[] ColumnClass = { String.class, Categorie.class, Date.class, Boolean.class,
			Boolean.class, Boolean.class, };
	/**
	 * The title and the translated flag cannot be edited in the table.
	 */
	private static final boolean[] ColonneEditable = { false, true, true, true, true, false, };

	private EnumMap<Langue, ArticleDeBlog> contenue = new EnumMap<>(Langue.class);
	private Categorie categorieArticle = new Categorie();
	private Date datePremierePublication = suprimerHeureDedate(new Date());
	private Date dateDerniereModifOdt = new Date();
	private boolean visible = true;
	private boolean atraduire = false;
	private boolean traduit = false;
	/**
	 * Un Odt vide est une page (la presentation ou la recomendation) tant qu'un fichier ne dit pas
	 * le contraire.
	 */
	private boolean articleDeBlog = false;

	public Odt() {
		super(ColumnName.length, ColumnName, ColumnClass, ColonneEditable);
		MajEnteteParticulier();
		for (Langue langue : Langue.values()) {
			// Each language gets a content here, so a later lookup by Langue finds one.
			contenue.put(langue, new ArticleDeBlog());
		}
	}

	public Odt(Path pathOdt, boolean articleDeBlog) {
		this();
		// Set before lireOdt, which uses it to choose between summary and text and whether to take
		// a cover.
		this.articleDeBlog = articleDeBlog;
		lireOdt(pathOdt);
	}

	public Odt(LigneCSV LigneCSVAconvertir) {
		super(LigneCSVAconvertir, ColumnName.length, ColumnName, ColumnClass, ColonneEditable);
		MajEnteteParticulier();
		// Index 0 is the parent's column and index 1 holds the title. The title is not read back
		// here: it comes from the French content block.
		categorieArticle = new Categorie(listString.get(2));
		datePremierePublication = convertirStringEnDate(listString.get(3));
		dateDerniereModifOdt = convertirStringEnDate(listString.get(4));
		visible = convertirStringenBoolean(listString.get(5));
		atraduire = convertirStringenBoolean(listString.get(6));
		traduit = convertirStringenBoolean(listString.get(7));
		articleDeBlog = convertirStringenBoolean(listString.get(8));
		// Language blocks start after the 9 own columns. In Langue.values() order, French is read
		// from 9 and English from 9 + ArticleDeBlog.nbRubriqueSaveCSV.
		int pos = nbRubriqueSaveCSVPropre;
		for (Langue langue : Langue.values()) {
			contenue.put(langue, new ArticleDeBlog(lireListString(pos, ArticleDeBlog.nbRubriqueSaveCSV),
					getPathDossierSave(langue)));
			pos += ArticleDeBlog.nbRubriqueSaveCSV;
		}
	}

	/**
	 * Header names follow the order of ligneCSVPropre, then one block per language in
	 * Langue.values() order.
	 */
	private void MajEnteteParticulier() {
		enteteCSV.add("titre");
		enteteCSV.add("categorie");
		enteteCSV.add("date premiere publication");
		enteteCSV.add("date derniere modification odt");
		enteteCSV.add("visible");
		enteteCSV.add("a traduire");
		enteteCSV.add("traduit");
		enteteCSV.add("article de blog");
		for (Langue langue : Langue.values()) {
			// l'entete d'un ArticleDeBlog, sans en construire un par colonne
			for (String colonne : new String[] { "Id", "titre" }) {
				enteteCSV.add(colonne + "_" + langue.getIndicateur());
			}
		}
	}

	/**
	 * Lit le fichier .odt (une archive zip) : le titre francais est le nom du fichier, ce qui
	 * precede le premier titre d'un article est son resume, et sa couverture est la premiere image.
	 */
	private void lireOdt(Path pathOdt) {
		String titre = getFileNameWithoutExtension(pathOdt);
		Section resume = new Section(true);
		Section texte = new Section(false);
		// Kept as the cover when the file has no image or cannot be read.
		ImageContenuElement couverture = contenue.get(Langue.Français).getImagecouverture();
		try (ZipFile zipFile = new ZipFile(pathOdt.toFile())) {
			// Any exception from here is only printed. The French content is still replaced below
			// with the title and whatever was read before the failure.
			dateDerniereModifOdt = new Date(Files.getLastModifiedTime(pathOdt).toMillis());
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			// Parsed without namespace awareness, nodes give null for getLocalName and
			// getNamespaceURI, and the namespace lookups below find nothing.
			factory.setNamespaceAware(true);
			Document doc;
			try (InputStream is = zipFile.getInputStream(zipFile.getEntry("content.xml"))) {
				doc = factory.newDocumentBuilder().parse(is);
			}
			StyleExtractor styleExtractor = new StyleExtractor(doc);
			Element corps = (Element) doc.getElementsByTagNameNS(NS_OFFICE, "text").item(0);
			// An article fills its summary until the first title. A page puts everything in the
			// text.
			lireCorps(corps, articleDeBlog ? resume : texte, texte, new Numerotation(), styleExtractor, zipFile);
			// The first image anywhere in the body, text images included, becomes an article's
			// cover. Its href is a path inside the archive.
			Element image = (Element) doc.getElementsByTagNameNS(NS_DRAW, "image").item(0);
			if (articleDeBlog && image != null) {
				couverture = new ImageContenuElement(Paths.get(image.getAttributeNS(NS_XLINK, "href")), zipFile);
			}
		} catch (Exception e) {
			System.out.println("Lecture impossible de l'odt : " + pathOdt);
			e.printStackTrace();
		}
		if (articleDeBlog) {
			contenue.put(Langue.Français, new ArticleDeBlog(titre, couverture, resume, texte));
		} else {
			contenue.put(Langue.Français, new ArticleDeBlog(titre, texte));
		}
	}

	/**
	 * Parcourt le corps dans l'ordre du document ; un titre (text:h), au premier niveau ou dans une
	 * text:section, ouvre le texte. Retourne la section en cours.
	 */
	private Section lireCorps(Element parent, Section courante, Section texte, Numerotation numerotation,
			StyleExtractor styleExtractor, ZipFile zipFile) {
		NodeList enfants = parent.getChildNodes();
		for (int i = 0; i < enfants.getLength(); i++) {
			Node enfant = enfants.item(i);
			boolean elementTexte = enfant.getNodeType() == Node.ELEMENT_NODE && NS_TEXT.equals(enfant.getNamespaceURI());
			if (elementTexte && "h".equals(enfant.getLocalName())) {
				String niveau = ((Element) enfant).getAttributeNS(NS_TEXT, "outline-level");
				// A title without outline-level counts as level 1. A non-numeric level throws,
				// which ends the reading in lireOdt.
				numerotation.addAuNiveau(niveau.isEmpty() ? 1 : Integer.parseInt(niveau));
				// Once a title is met, everything after it goes to the text and never back to the
				// summary.
				courante = texte;
				courante.add(new TitreContenuElement(enfant.getTextContent(), new Numerotation(numerotation)));
			} else if (elementTexte && "section".equals(enfant.getLocalName())) {
				// The returned section carries a switch made inside a text:section on to the
				// siblings after it.
				courante = lireCorps((Element) enfant, courante, texte, numerotation, styleExtractor, zipFile);
			} else {
				courante.traiterElement(enfant, styleExtractor, zipFile);
			}
		}
		return courante;
	}

	private LigneCSV ligneCSVPropre() {
		// The parent's column comes first. The order of the adds below is the order the CSV
		// constructor reads, and must match MajEnteteParticulier.
		super.majListString();
		listString.add(getTitre(Langue.Français));
		listString.add(categorieArticle.getName());
		listString.add(convertirDateEnString(datePremierePublication));
		listString.add(convertirDateEnString(dateDerniereModifOdt));
		listString.add(convertirBooleanEnString(visible));
		listString.add(convertirBooleanEnString(atraduire));
		listString.add(convertirBooleanEnString(traduit));
		listString.add(convertirBooleanEnString(articleDeBlog));
		return new LigneCSV(listString);
	}

	/**
	 * La ligne complete : chaque contenu est sauve dans son dossier.
	 */
	public LigneCSV toLigneCSV() {
		LigneCSV retour = ligneCSVPropre();
		for (Langue langue : Langue.values()) {
			retour.add(contenue.get(langue).toLigneCSV(getPathDossierSave(langue)));
		}
		return retour;
	}

	@Override
	public LigneCSV toLigneCSVPartiel() {
		LigneCSV retour = ligneCSVPropre();
		for (Langue langue : Langue.values()) {
			retour.add(contenue.get(langue).toLigneCSVPartiel());
		}
		return retour;
	}

	/**
	 * Each content is saved under the save folder, then identifiantUnique, then the indicator,
	 * e.g. .../fr for French.
	 */
	private Path getPathDossierSave(Langue langue) {
		return parametre.getPathDossierSaveArticleDeBLOG().resolve(identifiantUnique.toString())
				.resolve(langue.getIndicateur());
	}

	/**
	 * Deux Odt sont le meme document quand leurs titres francais sont egaux.
	 */
	public boolean doublon(Odt u) {
		// Uses the French title that getTitre returns, which is always the French content's own.
		return u.getTitre(Langue.Français).equals(this.getTitre(Langue.Français));
	}

	@Override
	public Object getValeurColoneSpecifique(int columnIndex) {
		Object retour = null;
		switch (columnIndex) {
		case 0:
			retour = getTitre(Langue.Français);
			break;
		case 1:
			retour = categorieArticle;
			break;
		case 2:
			retour = datePremierePublication;
			break;
		case 3:
			retour = visible;
			break;
		case 4:
			retour = atraduire;
			break;
		case 5:
			retour = traduit;
			break;
		default:
			break;
		}
		return retour;
	}

	@Override
	public void setValueAt(Object newValue, int columnIndex) {
		// The parent is updated first. newValue must be of the class ColumnClass gives for the
		// column, or the cast throws.
		super.setValueAt(newValue, columnIndex);
		switch (columnIndex) {
		case 0:
			contenue.get(Langue.Français).setTitre((String) newValue);
			break;
		case 1:
			setCategorieArticle((Categorie) newValue);
			break;
		case 2:
			datePremierePublication = (Date) newValue;
			break;
		case 3:
			visible = (Boolean) newValue;
			break;
		case 4:
			atraduire = (Boolean) newValue;
			break;
		case 5:
			traduit = (Boolean) newValue;
			break;
		default:
			break;
		}
	}

	public ArticleDeBlog getContenue(Langue langue) {
		return contenue.get(langue);
	}

	public void setContenue(Langue langue, ArticleDeBlog article) {
		contenue.put(langue, article);
	}

	/**
	 * Le contenu a afficher dans une langue : le sien s'il est traduit, le francais sinon.
	 */
	private boolean isTraduit(Langue langue) {
		// French always shows its own content. For other languages a single traduit flag covers
		// all of them, so setting it makes every language show its own content.
		return langue.equals(Langue.Français) || traduit;
	}

	private ArticleDeBlog getContenueAfichable(Langue langue) {
		return isTraduit(langue) ? contenue.get(langue) : contenue.get(Langue.Français);
	}

	public Categorie getCategorieArticle() {
		return categorieArticle;
	}

	public void setCategorieArticle(Categorie categorieArticle) {
		this.categorieArticle = categorieArticle;
	}

	public Date getDatePremierePublication() {
		return datePremierePublication;
	}

	public Date getDateDerniereModifOdt() {
		return dateDerniereModifOdt;
	}

	public void setDateDerniereModifOdt(Date dateDerniereModifOdt) {
		this.dateDerniereModifOdt = dateDerniereModifOdt;
	}

	public String getDateAfichablePremierePublication() {
		return getDateAfichable(datePremierePublication);
	}

	public String getDateAfichableDerniereModifOdt() {
		return getDateAfichable(dateDerniereModifOdt);
	}

	public boolean isVisible() {
		return visible;
	}

	public boolean isAtraduire() {
		return atraduire;
	}

	public boolean isTraduit() {
		return traduit;
	}

	public void setArticleDeBlog(boolean articleDeBlog) {
		this.articleDeBlog = articleDeBlog;
	}

	public String getTitre(Langue langue) {
		return getContenueAfichable(langue).getTitre();
	}

	/**
	 * Le titre francais rendu sur pour une URL : le nom du dossier des pages.
	 */
	public String getNameSansExentionOdt() {
		return nettoyerPourUrl(getTitre(Langue.Français));
	}

	private Path getPathAbsoluDossierHtml(Langue langue) {
		if (articleDeBlog) {
			return parametre.getPathAbsoluDossierArticle(langue, getNameSansExentionOdt());
		}
		// A page goes directly under the language folder of the generated blog, named after its
		// URL-safe title.
		return parametre.getPathAbsolueDossierGerationBlog(langue).resolve(getNameSansExentionOdt());
	}

	public String getResumeHtml(Langue langue) {
		return getContenueAfichable(langue).getResumeHtml(getPathAbsoluDossierHtml(langue));
	}

	/**
	 * La premiere page de l'article, relative a la racine du site.
	 */
	public Path getPathRelatifHtmhl(Langue langue) {
		return parametre.getPathRelatifCHapitre(langue, getNameSansExentionOdt(), 0);
	}

	public Path getPathImageCouvertureHtmhl(Langue langue) {
		return parametre.getPathRelativeDossierGerationArticleBlog(
				getContenueAfichable(langue).getPathImageCouvertureHtmhl(getPathAbsoluDossierHtml(langue)));
	}

	public double getCoutTraductionEstime() {
		// Only the French content is counted: 10 000 words give 10 000 x 0.00002 = 0.2 dollars,
		// and 1 000 seconds with the constant below.
		return contenue.get(Langue.Français).getTotalWordsTraduire() * COUT_TRADUCTION_PAR_MOT;
	}

	public double getTempsTraductionEstimeEnSeconde() {
		return contenue.get(Langue.Français).getTotalWordsTraduire() * TEMPS_TRADUCTION_PAR_MOT_EN_SECONDE;
	}

	/**
	 * Une copie du contenu de depart, traduite, devient le contenu d'arrivee ; une erreur laisse
	 * les contenus tels quels.
	 */
	public void traduire(Langue langueDepart, Langue langueArrive) throws Exception {
		ArticleDeBlog traduction = new ArticleDeBlog();
		traduction.copy(contenue.get(langueDepart));
		traduction.traduire(langueArrive);
		// The flags change only after the new content is in place, and traduit then applies to
		// every non-French language.
		contenue.put(langueArrive, traduction);
		traduit = true;
		atraduire = false;
	}

	/**
	 * Les chapitres des pages dans une langue ; leurs images sont ecrites dans le dossier des pages.
	 */
	public ArrayList<Chapitre> toHtml(Langue langue) {
		ArrayList<Chapitre> retour = new ArrayList<Chapitre>();
		Path pathDossier = getPathAbsoluDossierHtml(langue);
		ArticleDeBlog article = getContenueAfichable(langue);
		// Split into chapters only for a blog article with at least one title. Pages and articles
		// without titles are written as one page.
		if (articleDeBlog && article.getTexte().getTitres().size() > 0) {
			retour.addAll(isTraduit(langue) ? article.ecrireHtmlAvecDecoupage(pathDossier, langue)
					: article.ecrireHtmlAvecDecoupageNonTraduit(pathDossier, langue));
		} else {
			retour.add(ecrirePageUnique(pathDossier, langue));
		}
		return retour;
	}

	/**
	 * L'article entier en une page, ses images ecrites a cote, dans le dossier de la langue.
	 */
	public StringBuilder toHtmlSave(Path pathDossier, Langue langue) {
		// Writes into a subfolder named after the language indicator, e.g. pathDossier/en.
		return ecrirePageUnique(pathDossier.resolve(langue.getIndicateur()), langue).getContenu();
	}

	/**
	 * L'article en une page dans ce dossier, traduit ou avec le message qui dit qu'il ne l'est pas.
	 */
	private Chapitre ecrirePageUnique(Path pathDossier, Langue langue) {
		ArticleDeBlog article = getContenueAfichable(langue);
		return isTraduit(langue) ? article.ecrireHtmlSansDecoupage(pathDossier, articleDeBlog, langue)
				: article.ecrireHtmlSansDecoupageNonTraduit(pathDossier, articleDeBlog, langue);
	}
}
