/*
 * Holds a run of text together with its formatting (a Police) and moves it between a CSV line,
 * HTML and a translated copy. The CSV constructor reads the id, the text, then the police block,
 * and toLigneCSV writes them back in that same order, so the two must change together. miseEnforme
 * copies the style flags of a StyleInfo into the police. toHtml then wraps the text in tags chosen
 * from those flags.
 */
package referentiel.donnee.contenueElement;

import quabeMex.StyleInfo;

import braraDor.LigneCSV;

import java.util.ArrayList;
import java.util.UUID;

import traduction.GPTTranslator;
import traduction.Langue;

public class TexteContenuElement extends ContenuElement {
	private String texte ="";
	private Police police=new Police();
	final public static TypeContenu typeContenu=TypeContenu.texte;
	public final static ArrayList<String> entete = new ArrayList<>() {
		private static final long serialVersionUID = -2718727782569894520L;
		{
			add("texte");
			add("URL");
			add("ouvrir Dans Autre Fenetre");

		}
	};
	
	public TexteContenuElement() {}
	
	public TexteContenuElement(String texte, Police police) {
		super();
		// The separator character becomes a space so the text cannot split the CSV line into extra
		// columns; toLigneCSV repeats this replacement on write for text set by the other paths.
		this.texte = texte.replace(Character.toString(separateur), " ");
		// The given Police is stored without a copy, so later calls such as setCentre also change
		// it for any other holder of that object.
		this.police = police;
	}
	public TexteContenuElement(String texte,StyleInfo styleInfo) {
		super();
		this.texte = texte;
		// The police keeps its default instance here; only the centre, underline, bold, italic and
		// strike flags come from the StyleInfo.
		miseEnforme(styleInfo);
	}
	
	public TexteContenuElement(LigneCSV ligneCSV) {
		// colonnes : id, texte, puis le bloc de la police (taille en tête)
		super(UUID.fromString(ligneCSV.get(0)));
		texte = ligneCSV.get(1);
		int posDebPolice = 2;
		// Index 2 holds a count that getListString uses, starting at the same index, to cut out
		// the police cells, which Police parses itself.
		int nbRubrique = convertirStringEnInteger(ligneCSV.get(posDebPolice));
		LigneCSV ligneCSVPolice = new LigneCSV(ligneCSV.getListString(posDebPolice, nbRubrique));
		police = new Police(ligneCSVPolice);
		
	}

	@Override
	public LigneCSV toLigneCSV() {
		
		ArrayList<String> listString = new ArrayList<String>();
		listString.add(identifiantUnique.toString().replace(Character.toString(separateur),  " "));
		listString.add(texte.replace(Character.toString(separateur),  " "));
		LigneCSV retour = new LigneCSV(listString);
		// The police cells go after the id and the text, the order the CSV constructor expects
		// when it reads them back.
		retour.add(police.toLigneCSV());
		return retour;
	}

	public String getTexte() {
		return texte;
	}

	public void setTexte(String texte) {
		this.texte = texte;
	}
	
	public Police getPolice() {
		return police;
	}

	public void setPolice(Police police) {
		this.police = police;
	}
	
	
	/**
	 * These methods forward to the shared police object and hold no state of their own.
	 */
	public void setCentre(boolean b) {
		police.setCentre(b);
	}

	public void addNiveauEnumeration() {
		police.addNiveauEnumeration();
	}
	public void setNiveauEnumeration(int niveauEnumeration) {
		police.setNiveauEnumeration(niveauEnumeration);
	}



	public void addSautDeLigneApres() {
		police.addSautDeLigneApres();
	}

	public void addSautDeLigneAvant() {
		police.addSautDeLigneAvant();
	}

	

	public void miseEnforme(StyleInfo styleInfo) {
		police.setCentre(styleInfo.centered);
		police.setSouligne(styleInfo.souligne);
		police.setGras(styleInfo.bold);
		police.setItalique(styleInfo.italic);
		police.setBarree(styleInfo.barre);
	}
	
	/**
	 * Tags open in the order underline, strike, bold, italic and close in reverse, so they nest;
	 * bold plus italic gives <strong><em>text</em></strong>.
	 */
	public String toHtml(boolean resume) {
		StringBuilder sb = new StringBuilder();
		if (police.isSouligne()) {
			sb.append("<span style=\"text-decoration: underline;\">");
		}

		if (police.isBarree()) {
			sb.append("<strike>");
		}

		if (police.isGras()) {
			sb.append("<strong>");
		}

		if (police.isItalique()) {
			sb.append("<em>");
		}
		// en mode résumé, le libellé "Résumé :" n'est pas repris
		if (!((resume) && ((texte.equals("R\u00e9sum\u00e9 :")) || (texte.contains("R\u00e9sum\u00e9\u00a0:"))))) {
			sb.append(escapeHtmlChevrons(texte));
		}

		if (police.isItalique()) {
			sb.append("</em>");
		}

		if (police.isGras()) {
			sb.append("</strong>");
		}

		if (police.isBarree()) {
			sb.append("</strike>");
		}
		if (police.isSouligne()) {
			sb.append("</span>");
		}

		return sb.toString();
	}
	
	public int getTotalWordsTraduire() {
	    return CompterMots(this.texte );
	}
	@Override
	public void traduire(Langue langueDestination) throws Exception {
		GPTTranslator gpt = new GPTTranslator(langueDestination);
		this.texte=gpt.translateWithGPT(texte);
	}
}
