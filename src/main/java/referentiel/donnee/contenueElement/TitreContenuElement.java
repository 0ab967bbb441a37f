/*
 * Holds a heading: its text plus a Numerotation that gives its level and anchor. The CSV
 * constructor reads the id, the text, then the numbering block, and toLigneCSV writes the same
 * layout. toHtml gives an h tag at the numbering level, while toHtmlResume always gives a summary
 * h2. The text can be replaced by its translation.
 */
package referentiel.donnee.contenueElement;

import braraDor.LigneCSV;

import java.util.ArrayList;
import java.util.UUID;

import traduction.GPTTranslator;
import traduction.Langue;

public class TitreContenuElement extends ContenuElement  {
	private String texte ="";
	private Numerotation numerotation=new Numerotation();
	final public static TypeContenu typeContenu=TypeContenu.titre;
	public final static ArrayList<String> entete = new ArrayList<>() {
		private static final long serialVersionUID = -2718727782569894520L;
		{
			add("texte");
			add("numerotation");
		}
	};

	public TitreContenuElement(String texte, Numerotation numerotation) {
		super();
		// The separator becomes a space so the title cannot add CSV columns; the one-argument
		// constructor keeps the raw text, but toLigneCSV replaces it on write.
		this.texte = texte.replace(Character.toString(separateur), " ");
		this.numerotation = numerotation;
	}
	/**
	 * The numbering stays the default Numerotation created with the field.
	 */
	public TitreContenuElement(String texte) {
		super();
		this.texte = texte;
	}

	public TitreContenuElement(LigneCSV ligneCSV) {
		// colonnes : id, texte, puis le bloc de la numérotation (taille en tête)
		super(UUID.fromString(ligneCSV.get(0)));
		texte = ligneCSV.get(1);
		int posDebNumerotation = 2;
		// Index 2 holds a count that getListString uses, from that same index, to isolate the
		// numbering cells for Numerotation's parser.
		int nbRubriqueNumerotation = convertirStringEnInteger(ligneCSV.get(posDebNumerotation));
		LigneCSV ligneCSVnumerotation = new LigneCSV(ligneCSV.getListString(posDebNumerotation, nbRubriqueNumerotation));
		numerotation = new Numerotation(ligneCSVnumerotation);
	}

	@Override
	public LigneCSV toLigneCSV() {
		ArrayList<String> listString = new ArrayList<String>();
		listString.add(identifiantUnique.toString().replace(Character.toString(separateur),  " "));
		listString.add(texte.replace(Character.toString(separateur),  " "));
		LigneCSV retour = new LigneCSV(listString);
		// The numbering cells follow the id and text, matching the read order of the CSV
		// constructor.
		retour.add(numerotation.toLigneCSV());
		
		return retour;
	}

	public String getTexte() {
		return texte;
	}

	public void setTexte(String texte) {
		this.texte = texte;
	}

	public Numerotation getNumerotation() {
		return numerotation;
	}

	public void setNumerotation(Numerotation numerotation) {
		this.numerotation = numerotation;
	}
	/**
	 * The anchor comes entirely from the numbering, so two titles with equal numbering give the
	 * same anchor.
	 */
	public  String GetAncre() {
		return numerotation.toAncre();
	}
	
	/**
	 * The heading tag is built from the level, for example level 3 gives an h3 tag, and the text
	 * goes in with its chevrons escaped, as in a paragraph.
	 */
	public String toHtml() {
		// The level is not bounded here, so a value outside 1 to 6 is written into the tag as is,
		// for example <h0> or <h7>.
		final int niveau = numerotation.getNiveau();
		StringBuilder sb = new StringBuilder();
		sb.append(newline);
		sb.append("<h");
		sb.append(niveau);
		sb.append(">");
		sb.append(escapeHtmlChevrons(texte));
		sb.append("</h");
		sb.append(niveau);
		sb.append(">");
		sb.append(newline);
		return sb.toString();
	}
	
	/**
	 * The level is ignored: the output is always an h2 of class Resume, with the text escaped as
	 * in toHtml.
	 */
	public String toHtmlResume() {
		StringBuilder sb = new StringBuilder();
		sb.append(newline);
		sb.append("<h2");
		sb.append(" class=\"Resume\">");
		sb.append(escapeHtmlChevrons(texte));
		sb.append("</h2");
		sb.append(">");
		sb.append(newline);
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
