/*
 * Holds one section of an article as an ordered list of content markers (ordreSucsession) plus one
 * list per kind of element: images, gifs, links, titles and texts. Each image, gif, lien, titre or
 * texte marker means "take the next element of that list"; the other markers only open or close
 * paragraphs and lists. A section is filled in one of three ways: by walking an OpenDocument DOM
 * through traiterElement and traitementRecursif, by loading a save folder in the constructor, or
 * by copying another section. save writes the same data back to that folder, and toHtml and
 * toHtmlParchapitre replay the markers with one running index per list. For each kind, the number
 * of markers must equal the list size, or ArrayList.get throws while rendering.
 */
package referentiel.donnee.contenueElement;

import quabeMex.StyleExtractor;
import quabeMex.StyleInfo;

import braraDor.LigneCSV;
import braraDor.referentiel.CSVContenuElement;
import braraDor.referentiel.FichierCSVTypeContenu;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.UUID;
import java.util.zip.ZipFile;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import referentiel.donnee.Chapitre;

import traduction.Langue;

public class Section extends ContenuElement {

	/**
	 * When true, titles render through toHtmlResume and texts through toHtml(true). In
	 * toHtmlParchapitre the first title still goes through toHtml.
	 */
	private boolean resume = false;
	/**
	 * Markers in reading order; lien, image, gif, titre and texte markers consume list elements,
	 * while debutP, finP, debutUl and similar markers only emit tags.
	 */
	private ArrayList<TypeContenu> ordreSucsession = new ArrayList<>();
	private ArrayList<ImageContenuElement> imgs = new ArrayList<>();
	private ArrayList<GifContenuElement> gifs = new ArrayList<>();
	private ArrayList<LienContenuElement> liens = new ArrayList<>();
	private ArrayList<TitreContenuElement> titres = new ArrayList<>();
	private ArrayList<TexteContenuElement> textes = new ArrayList<>();

	/**
	 * The base name gives the CSV names "saveLien", "saveTitre" and "saveTexte", without
	 * extension, which CSVContenuElement uses for both loading and saving.
	 */
	private String nameFichierSaveSansExtension = "save";
	private String nameFichierLienSaveSansExtension = nameFichierSaveSansExtension + "Lien";
	private String nameFichierTitreSaveSansExtension = nameFichierSaveSansExtension + "Titre";
	private String nameFichierTexteSaveSansExtension = nameFichierSaveSansExtension + "Texte";

	/**
	 * Style of the text:p being processed, set before its children are visited so that a span
	 * inside it can merge its own style with the paragraph's.
	 */
	private StyleInfo StyleInfoParent = new StyleInfo("nul");

	public boolean isResume() {
		return resume;
	}

	public void setResume(boolean resume) {
		this.resume = resume;
	}

	public Section(boolean resume) {
		this.resume = resume;
	}

	/**
	 * Loads everything from the article's save folder; chargerCSV does not read resume, so setting
	 * it afterwards is enough.
	 */
	public Section(UUID identifiantUnique, Path pathDossierSaveArticle, boolean resume) {
		super(identifiantUnique);
		chargerCSV(pathDossierSaveArticle);
		this.resume = resume;
	}

	/**
	 * Copies only resume, the order and the content lists; the lists are new, the title, text and
	 * link elements are copies, and the images and gifs are shared with the source section.
	 */
	public Section(Section section) {

		this.resume = section.isResume();
		this.ordreSucsession = new ArrayList<>(section.getOrdreSucsession());

		this.imgs = new ArrayList<>(section.getImgs());
		this.gifs = new ArrayList<>(section.getGifs());
		for (LienContenuElement l : section.getLiens()) {
			this.liens.add(new LienContenuElement(l.getTexteAaficher(), l.getUrl(), l.isOuvrirDansAutreFenetre()));
		}
		for (TitreContenuElement t : section.getTitres()) {
			this.titres.add(new TitreContenuElement(t.getTexte(), new Numerotation(t.getNumerotation())));
		}
		for (TexteContenuElement t : section.getTextes()) {
			this.textes.add(new TexteContenuElement(t.getTexte(), t.getPolice()));
		}

	}

	/**
	 * Reads the marker order from FichierCSVTypeContenu, then images and gifs from their folders,
	 * then links, titles and texts from CSV rows. Image and gif numbers come from the digits
	 * getNumero finds in each file name. CSV elements are numbered by row index. The image and gif
	 * lists keep the order listFilesInFolder returns; the parsed number is stored but the list is
	 * not reordered by it.
	 */
	private void chargerCSV(Path pathDossierSaveArticle) {

		FichierCSVTypeContenu fichierCSVTypeContenu = new FichierCSVTypeContenu(pathDossierSaveArticle);
		this.ordreSucsession = fichierCSVTypeContenu.getTabDonnee();

		ArrayList<Path> lImgs = listFilesInFolder(getPathDossierSaveImage(pathDossierSaveArticle));
		for (int i = 0; i < lImgs.size(); i++) {
			String nameSansExtension = getFileNameWithoutExtension(lImgs.get(i));
			imgs.add(new ImageContenuElement(nameSansExtension, getPathDossierSaveImage(pathDossierSaveArticle)));
			// on recupere le numero stoke dans le nom image
			imgs.get(i).setNumero(getNumero(nameSansExtension));
		}

		ArrayList<Path> lGif = listFilesInFolder(getPathDossierSaveGIF(pathDossierSaveArticle));
		for (int i = 0; i < lGif.size(); i++) {
			String nameSansExtension = getFileNameWithoutExtension(lGif.get(i));
			gifs.add(new GifContenuElement(nameSansExtension, getPathDossierSaveGIF(pathDossierSaveArticle)));
			// on recupere le numero stoke dans le nom image
			gifs.get(i).setNumero(getNumero(nameSansExtension));
		}

		CSVContenuElement flien = new CSVContenuElement(pathDossierSaveArticle, LienContenuElement.entete, nameFichierLienSaveSansExtension);
		ArrayList<LigneCSV> lLien = flien.getTabDonnee();
		for (int i = 0; i < lLien.size(); i++) {
			LienContenuElement l = new LienContenuElement(lLien.get(i));
			liens.add(l);
			// Row i becomes number i, so the number matches the element's position in the list.
			liens.get(i).setNumero(i);
		}

		CSVContenuElement fTitre = new CSVContenuElement(pathDossierSaveArticle, TitreContenuElement.entete, nameFichierTitreSaveSansExtension);
		ArrayList<LigneCSV> lTitre = fTitre.getTabDonnee();
		for (int i = 0; i < lTitre.size(); i++) {
			TitreContenuElement l = new TitreContenuElement(lTitre.get(i));
			titres.add(l);
			titres.get(i).setNumero(i);
		}

		CSVContenuElement fTexte = new CSVContenuElement(pathDossierSaveArticle, TexteContenuElement.entete, nameFichierTexteSaveSansExtension);
		ArrayList<LigneCSV> lTexte = fTexte.getTabDonnee();
		for (int i = 0; i < lTexte.size(); i++) {
			TexteContenuElement l = new TexteContenuElement(lTexte.get(i));
			textes.add(l);
			textes.get(i).setNumero(i);
		}

	}

	/**
	 * Creates the media folders first, then writes the marker order, the media files and the three
	 * CSV files. Every element is renumbered 0..n-1 in list order before it is written, so after a
	 * save each number equals the element's position.
	 */
	public void save(Path pathDossierSaveArticle) {
		creeDossiers(pathDossierSaveArticle);

		FichierCSVTypeContenu fichierCSVTypeContenu = new FichierCSVTypeContenu(pathDossierSaveArticle);
		fichierCSVTypeContenu.setTabDonnee(ordreSucsession);

		for (int i = 0; i < imgs.size(); i++) {
			imgs.get(i).setNumero(i);
			imgs.get(i).save(getPathDossierSaveImage(pathDossierSaveArticle));
		}

		for (int i = 0; i < gifs.size(); i++) {
			gifs.get(i).setNumero(i);
			gifs.get(i).save(getPathDossierSaveGIF(pathDossierSaveArticle));
		}

		CSVContenuElement fichierSaveLien = new CSVContenuElement(pathDossierSaveArticle, LienContenuElement.entete, nameFichierLienSaveSansExtension);
		ArrayList<LigneCSV> saveLien = new ArrayList<>();
		for (int i = 0; i < liens.size(); i++) {
			liens.get(i).setNumero(i);
			saveLien.add(liens.get(i).toLigneCSV());
		}
		fichierSaveLien.setTabDonnee(saveLien);

		CSVContenuElement fichierSaveTitre = new CSVContenuElement(pathDossierSaveArticle, TitreContenuElement.entete, nameFichierTitreSaveSansExtension);
		ArrayList<LigneCSV> saveTitre = new ArrayList<>();
		for (int i = 0; i < titres.size(); i++) {
			titres.get(i).setNumero(i);
			saveTitre.add(titres.get(i).toLigneCSV());
		}
		fichierSaveTitre.setTabDonnee(saveTitre);

		CSVContenuElement fichierSaveTexte = new CSVContenuElement(pathDossierSaveArticle, TexteContenuElement.entete, nameFichierTexteSaveSansExtension);
		ArrayList<LigneCSV> saveTexte = new ArrayList<>();
		for (int i = 0; i < textes.size(); i++) {
			textes.get(i).setNumero(i);
			saveTexte.add(textes.get(i).toLigneCSV());
		}
		fichierSaveTexte.setTabDonnee(saveTexte);

	}

	/**
	 * Both folders must exist before the image and gif save calls write into them.
	 */
	private void creeDossiers(Path pathDossierSaveArticle) {
		creeDossier(getPathDossierSaveImage(pathDossierSaveArticle));
		creeDossier(getPathDossierSaveGIF(pathDossierSaveArticle));
	}

	public ArrayList<TypeContenu> getOrdreSucsession() {
		return ordreSucsession;
	}

	public void setOrdreSucsession(ArrayList<TypeContenu> ordreSucsession) {
		this.ordreSucsession = ordreSucsession;
	}

	public ArrayList<ImageContenuElement> getImgs() {
		return imgs;
	}

	public void setImgs(ArrayList<ImageContenuElement> imgs) {
		this.imgs = imgs;
	}

	public ArrayList<GifContenuElement> getGifs() {
		return gifs;
	}

	public void setGifs(ArrayList<GifContenuElement> gifs) {
		this.gifs = gifs;
	}

	public ArrayList<LienContenuElement> getLiens() {
		return liens;
	}

	public void setLiens(ArrayList<LienContenuElement> liens) {
		this.liens = liens;
	}

	public ArrayList<TitreContenuElement> getTitres() {
		return titres;
	}

	public void setTitres(ArrayList<TitreContenuElement> titres) {
		this.titres = titres;
	}

	public ArrayList<TexteContenuElement> getTextes() {
		return textes;
	}

	public void setTextes(ArrayList<TexteContenuElement> textes) {
		this.textes = textes;
	}

	@Override
	public UUID getIdentifiantUnique() {
		return identifiantUnique;
	}

	@Override
	public void setIdentifiantUnique(UUID identifiantUnique) {
		this.identifiantUnique = identifiantUnique;
	}

	/**
	 * Appends a marker that carries no element. The public add overloads below always append a
	 * marker and its element together, which keeps the marker counts equal to the list sizes.
	 */
	private void add(TypeContenu t) {
		this.ordreSucsession.add(t);
	}

	public void add(LienContenuElement l) {
		this.add(TypeContenu.lien);
		this.liens.add(l);
	}

	public void add(ImageContenuElement l) {
		this.add(TypeContenu.image);
		this.imgs.add(l);
	}

	public void add(GifContenuElement l) {
		this.add(TypeContenu.gif);
		this.gifs.add(l);
	}

	public void add(TexteContenuElement l) {
		this.add(TypeContenu.texte);
		this.textes.add(l);
	}

	public void add(TitreContenuElement l) {
		this.add(TypeContenu.titre);
		this.titres.add(l);
	}

	/**
	 * Replays the markers inside one outer <p>. For example, the order [titre, debutP, texte,
	 * finP, image] gives title 0, "<p>", text 0, "</p>", then a centred div holding image 0.
	 * Images and gifs are saved into pathDossierArticle while rendering, and the src holds only
	 * the file name, so the HTML must be placed in that same folder.
	 */
	public String toHtml(Path pathDossierArticle) {
		StringBuilder sb = new StringBuilder();
		int indiceTitre = 0;
		int indiceTexte = 0;
		int indiceLien = 0;
		int indiceImage = 0;
		int indiceGif = 0;

		sb.append("<p>");
		sb.append(newline);
		for (TypeContenu type : ordreSucsession) {
			switch (type) {
			case image:
				// save returns the written path; only its file name goes into the tag.
				Path pathImage = imgs.get(indiceImage).save(pathDossierArticle);
				sb.append("<div style=\"text-align: center;\">");
				sb.append(newline);

				sb.append("<img src=\"");
				sb.append(pathImage.getFileName());
				sb.append("\" alt=\"Image\">");
				sb.append(newline);
				sb.append("</div>");
				sb.append(newline);
				indiceImage++;
				break;
			case gif:
				Path pathGifs = gifs.get(indiceGif).save(pathDossierArticle);
				sb.append("<div style=\"text-align: center;\">");
				sb.append(newline);

				sb.append("<img src=\"");
				sb.append(pathGifs.getFileName());
				sb.append("\" alt=\"Image\">");
				sb.append(newline);
				sb.append("</div>");
				sb.append(newline);
				indiceGif++;
				break;
			case lien:
				sb.append(liens.get(indiceLien).toHtml());
				sb.append(newline);
				indiceLien++;
				break;
			case titre:
				// Summaries use the shorter title form.
				if (this.resume) {
					sb.append(titres.get(indiceTitre).toHtmlResume());
				} else {
					sb.append(titres.get(indiceTitre).toHtml());
				}
				sb.append(newline);
				indiceTitre++;

				break;
			case debutP:
				sb.append(newline);
				sb.append("<p>");
				sb.append(newline);
				break;
			case debutPCentre:
				sb.append(newline);
				sb.append("<p style=\"text-align: center;\">");
				sb.append(newline);
				break;
			case debutUl:
				sb.append(newline);
				sb.append("<ul>");
				sb.append(newline);
				break;
			case debutLi:
				sb.append(newline);
				sb.append("<li>");
				sb.append(newline);
				break;
			case finLi:
				sb.append(newline);
				sb.append("</li>");
				sb.append(newline);
				break;
			case finUl:
				sb.append(newline);
				sb.append("</ul>");
				sb.append(newline);
				break;
			case finP:
				sb.append(newline);
				sb.append("</p>");
				sb.append(newline);
				break;
			case texte:
				// No newline follows a text, so consecutive texts and spans from one paragraph
				// stay inline.
				sb.append(textes.get(indiceTexte).toHtml(resume));
				indiceTexte++;
				break;
			default:
				// Reached only for a marker not handled above.
				throw new IllegalArgumentException("Type de contenu inconnu : " + type);
			}
		}
		sb.append(newline);
		sb.append("</p>");
		return sb.toString();
	}

	/**
	 * Splits the section into one Chapitre per title. Each chapter runs from one title up to the
	 * next, and the title's text names the chapter. Markers seen before the first title are not
	 * rendered. For the order [titre, texte, titre, image], the first chapter holds title 0 and
	 * text 0 and is named after title 0; the second holds title 1 and image 0 and is closed after
	 * the loop.
	 */
	public ArrayList<Chapitre> toHtmlParchapitre(Path pathDossierArticle) {
		ArrayList<Chapitre> retour = new ArrayList<>();
		StringBuilder sb = new StringBuilder();
		int indiceTitre = 0;
		int indiceTexte = 0;
		int indiceLien = 0;
		int indiceImage = 0;
		int indiceGif = 0;

		// False until the first title marker is met; it selects which branch handles each marker.
		boolean passePremeirTire = false;

		sb.append("<p>");
		sb.append(newline);
		for (TypeContenu type : ordreSucsession) {
			if (passePremeirTire == true) {
				switch (type) {
				case image:
					Path pathImage = imgs.get(indiceImage).save(pathDossierArticle);
					sb.append("<div style=\"text-align: center;\">");
					sb.append(newline);

					sb.append("<img src=\"");
					sb.append(pathImage.getFileName());
					sb.append("\" alt=\"Image\">");
					sb.append(newline);
					sb.append("</div>");
					sb.append(newline);
					indiceImage++;
					break;
				case gif:
					Path pathGifs = gifs.get(indiceGif).save(pathDossierArticle);
					sb.append("<div style=\"text-align: center;\">");
					sb.append(newline);

					sb.append("<img src=\"");
					sb.append(pathGifs.getFileName());
					sb.append("\" alt=\"Image\">");
					sb.append(newline);
					sb.append("</div>");
					sb.append(newline);
					indiceGif++;
					break;
				case lien:
					sb.append(liens.get(indiceLien).toHtml());
					sb.append(newline);
					indiceLien++;
					break;
				case titre:
					// un nouveau titre clot le chapitre en cours
					sb.append(newline);
					sb.append("</p>");
					// indiceTitre was incremented when the current chapter's title was appended,
					// so indiceTitre - 1 is the title that opened this chapter.
					Chapitre chapitre = new Chapitre(sb, titres.get(indiceTitre - 1).getTexte());
					retour.add(chapitre);
					// A new builder, so later appends go to the next chapter and not to the buffer
					// just passed to Chapitre.
					sb = new StringBuilder();
					sb.append("<p>");
					sb.append(newline);
					if (this.resume) {
						sb.append(titres.get(indiceTitre).toHtmlResume());
					} else {
						sb.append(titres.get(indiceTitre).toHtml());
					}
					sb.append(newline);
					indiceTitre++;

					break;
				case debutP:
					sb.append(newline);
					sb.append("<p>");
					sb.append(newline);
					break;
				case debutPCentre:
					sb.append(newline);
					sb.append("<p style=\"text-align: center;\">");
					sb.append(newline);
					break;
				case debutUl:
					sb.append(newline);
					sb.append("<ul>");
					sb.append(newline);
					break;
				case debutLi:
					sb.append(newline);
					sb.append("<li>");
					sb.append(newline);
					break;
				case finLi:
					sb.append(newline);
					sb.append("</li>");
					sb.append(newline);
					break;
				case finUl:
					sb.append(newline);
					sb.append("</ul>");
					sb.append(newline);
					break;
				case finP:
					sb.append(newline);
					sb.append("</p>");
					sb.append(newline);
					break;
				case texte:
					sb.append(textes.get(indiceTexte).toHtml(resume));
					indiceTexte++;
					break;
				default:
					throw new IllegalArgumentException("Type de contenu inconnu : " + type);
				}
			} else {
				// le contenu precedant le premier titre est ignore
				if (type.equals(TypeContenu.titre)) {
					passePremeirTire = true;
					// Discards the "<p>" buffer started before the loop and opens the first
					// chapter with this title, always using toHtml.
					sb = new StringBuilder();
					sb.append("<p>");
					sb.append(newline);
					sb.append(titres.get(indiceTitre).toHtml());
					sb.append(newline);
					indiceTitre++;

				}
			}
		}
		sb.append(newline);
		sb.append("</p>");
		// When titres is non-empty, the buffer still open after the loop becomes the last chapter,
		// named after the last title consumed.
		if (titres.size() > 0) {
			Chapitre chapitre = new Chapitre(sb, titres.get(indiceTitre - 1).getTexte());
			retour.add(chapitre);
		}
		return retour;
	}

	/**
	 * Visits every child node through traiterElement, which calls back here for containers, so the
	 * two methods walk the whole subtree in document order.
	 */
	public void traitementRecursif(Element elem, StyleExtractor styleExtractor, ZipFile zipFile) {

		NodeList children = elem.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);

			traiterElement(child, styleExtractor, zipFile);
		}
	}

	/**
	 * Only element nodes are handled here; bare text is read only inside text:p. Matching uses the
	 * literal prefixes "text" and "draw" together with the local name. The style comes from the
	 * text:style-name attribute, and StyleInfo("") stands in when the extractor has none. Lists
	 * and list items wrap their recursed children in debut/fin markers. Paragraphs emit debutP or
	 * debutPCentre, their content, then finP. Any other element is recursed into without a marker
	 * of its own.
	 */
	public void traiterElement(Node node, StyleExtractor styleExtractor, ZipFile zipFile) {
		short nodeType = node.getNodeType();

		if (nodeType == Node.ELEMENT_NODE) {
			Element elem = (Element) node;

			String styleName = elem.getAttributeNS("urn:oasis:names:tc:opendocument:xmlns:text:1.0", "style-name");

			StyleInfo styleInfo = styleExtractor.getStyleInfo(styleName);
			if (styleInfo == null) {
				// Keeps later code from dereferencing a null style for unstyled elements.
				styleInfo = new StyleInfo("");
			}

			String localName = elem.getLocalName();
			String prefix = elem.getPrefix();

			if ("list".equals(localName) && "text".equals(prefix)) {
				add(TypeContenu.debutUl);
				traitementRecursif(elem, styleExtractor, zipFile);
				add(TypeContenu.finUl);
			} else if ("list-item".equals(localName) && "text".equals(prefix)) {
				add(TypeContenu.debutLi);
				traitementRecursif(elem, styleExtractor, zipFile);
				add(TypeContenu.finLi);
			} else if ("p".equals(localName) && "text".equals(prefix)) {

				if (styleInfo.centered) {
					add(TypeContenu.debutPCentre);
				} else {
					add(TypeContenu.debutP);
				}
				// Set before the children are processed so nested spans see this paragraph's
				// style.
				StyleInfoParent = styleInfo;
				NodeList children = elem.getChildNodes();

				for (int i = 0; i < children.getLength(); i++) {
					Node child = children.item(i);

					if (child.getNodeType() == Node.TEXT_NODE) {
						String texte = child.getTextContent();
						// Empty text nodes would add texte markers with no visible content.
						if (!texte.isEmpty()) {
							TexteContenuElement t = new TexteContenuElement(texte, styleInfo);
							add(t);
						}
					} else if (child.getNodeType() == Node.ELEMENT_NODE) {
						Element childElem = (Element) child;
						traiterElement(childElem, styleExtractor, zipFile);
					}
				}

				add(TypeContenu.finP);
			} else if ("span".equals(localName) && "text".equals(prefix)) {
				// The span's text is taken whole through getTextContent, so elements nested in a
				// span are not processed separately and their text is kept as plain text.
				StyleInfo styleInfoSpan = new StyleInfo(styleInfo, StyleInfoParent);

				String texte = elem.getTextContent();
				TexteContenuElement t = new TexteContenuElement(texte, styleInfoSpan);
				add(t);
			} else if ("a".equals(localName) && "text".equals(prefix)) {

				String href = elem.getAttributeNS("http://www.w3.org/1999/xlink", "href");
				String texte = "";

				NodeList children = elem.getChildNodes();
				for (int i = 0; i < children.getLength(); i++) {
					// The link label joins the text of every child, including text inside nested
					// elements.
					texte += children.item(i).getTextContent();
				}

				// Links built from the document always open in another window.
				LienContenuElement l = new LienContenuElement(texte, href, true);
				add(l);
			} else if ("image".equals(localName) && "draw".equals(prefix)) {

				String src = elem.getAttributeNS("http://www.w3.org/1999/xlink", "href");

				Path path = Paths.get(src);
				// The comparison is exact, so only a lowercase "gif" extension takes the gif path;
				// anything else is read as an image from the zip.
				if (getFileExtension(path).equals("gif") == true) {
					GifContenuElement i = new GifContenuElement(path, zipFile);
					add(i);
				} else {
					ImageContenuElement i = new ImageContenuElement(path, zipFile);
					add(i);
				}

			} else {
				traitementRecursif(elem, styleExtractor, zipFile);
			}
		}
	}

	/**
	 * Counts only titles and texts; links, images and gifs add nothing.
	 */
	public int getTotalWordsTraduire() {
		int retour = 0;

		for (TitreContenuElement t : titres) {
			retour = retour + t.getTotalWordsTraduire();
		}
		for (TexteContenuElement t : textes) {
			retour = retour + t.getTotalWordsTraduire();
		}

		return retour;
	}

	/**
	 * Translates titles and texts in place, one after another. If one throws, the elements
	 * translated before it stay translated and the exception propagates.
	 */
	public void traduire(Langue langueDestination) throws Exception {
		for (TitreContenuElement t : titres) {

			t.traduire(langueDestination);
		}
		for (TexteContenuElement t : textes) {

			t.traduire(langueDestination);
		}

	}

	/**
	 * Rebuilds this section as a skeleton of the source: one titre marker per titre marker in the
	 * source, each paired with a placeholder title taken from l.getMessageNonTraduit(). The other
	 * lists are left as they were but are no longer referenced by any marker, so rendering shows
	 * only the placeholder titles.
	 */
	public void initialise(Section section,Langue l) {
		titres = new ArrayList<>();
		this.ordreSucsession = new ArrayList<>();
		for (TypeContenu t : section.getOrdreSucsession()) {
			if (t.equals(TypeContenu.titre)) {
				this.ordreSucsession.add(TypeContenu.titre);
				titres.add(new TitreContenuElement(l.getMessageNonTraduit()));
			}
		}

	}
}
