/*
 * Models a hyperlink with display text, a target URL and a new-window flag. It is stored as a
 * four-cell CSV row (identifier, text, URL, flag) and rendered as an HTML anchor. toHtml replaces
 * script-like URLs and escapes both the attribute and the text. Only the display text is counted
 * for translation and replaced by traduire.
 */
package referentiel.donnee.contenueElement;

import braraDor.LigneCSV;

import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import traduction.GPTTranslator;
import traduction.Langue;

public class LienContenuElement extends ContenuElement {

	private String texteAaficher ="";
	private  String url ="";
	private boolean ouvrirDansAutreFenetre = true;
	
	
	/**
	 * Column titles for the text, URL and new-window flag; the identifier cell that toLigneCSV
	 * writes first has no title here.
	 */
	public static final ArrayList<String> entete = new ArrayList<String>() {
		private static final long serialVersionUID = -2718727782569894520L;

		{
		 add("texte");
		 add("URL");
		 add( "ouvrir Dans Autre Fenetre" );
		}
	};

	public static final TypeContenu typeContenu = TypeContenu.lien;

	public LienContenuElement(
			String texte,
			String url,
			boolean ouvrirDansAutreFenetre) {
		this.texteAaficher = texte;
		this.url = url;
		this.ouvrirDansAutreFenetre = ouvrirDansAutreFenetre;
	}
	
	/**
	 * Reads the cells in the order toLigneCSV writes them: cell 0 is the UUID, then the text, the
	 * URL and the flag.
	 */
	public LienContenuElement(LigneCSV ligneCSV) {
		super(UUID.fromString(ligneCSV.get(0)));
		this.texteAaficher = ligneCSV.get(1);
		this.url = ligneCSV.get(2);
		this.ouvrirDansAutreFenetre = convertirStringenBoolean (ligneCSV.get(3));
	}
	
	public LigneCSV toLigneCSV() {
		ArrayList<String> listString = new ArrayList<String>();
		// Each separator character becomes a space, so no value splits into extra cells when the
		// row is read back.
		listString.add(this.identifiantUnique.toString().replace(Character.toString(separateur), " "));
		listString.add(this.texteAaficher.replace(Character.toString(separateur), " "));
		listString.add(url.replace(Character.toString(separateur), " "));
		listString.add(convertirBooleanEnString(ouvrirDansAutreFenetre));
		LigneCSV retour = new LigneCSV(listString);
		
		return retour;
	}

	public String getTexteAaficher() {
		return texteAaficher;
	}

	public void setTexteAaficher(String texte) {
		this.texteAaficher = texte;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public boolean isOuvrirDansAutreFenetre() {
		return ouvrirDansAutreFenetre;
	}

	public void setOuvrirDansAutreFenetre(boolean ouvrirDansAutreFenetre) {
		this.ouvrirDansAutreFenetre = ouvrirDansAutreFenetre;
	}
	
	public String toHtml() {
	    StringBuilder sb = new StringBuilder();
	    sb.append("<a ");
	    if(this.isOuvrirDansAutreFenetre()) {
	    	sb.append(" target=\"_blank\" ");
	    }
	    sb.append(" href=\"");
		sb.append(echapperHtml(urlLien(url)));
		sb.append("\">");
	    sb.append(echapperHtml(texteAaficher));
	    sb.append("</a>");
	    
	    return sb.toString();
	}

	private static String urlLien(String u) {
		if (u == null) {
			return null;
		}
		// Whitespace and control characters are removed and the case is lowered before testing, so
		// "JavaScript:x" or "java\tscript:x" still match. When no prefix matches, the original
		// string is returned, not the compacted one.
		String compacte = u.replaceAll("[\\s\\p{Cntrl}]", "").toLowerCase(Locale.ROOT);
		if (compacte.startsWith("javascript:") || compacte.startsWith("vbscript:") || compacte.startsWith("data:")) {
			return "#";
		}
		return u;
	}

	private static String echapperHtml(String s) {
		// String.valueOf turns null into "null", so a null URL or text renders as that word
		// instead of throwing.
		String source = String.valueOf(s);
		StringBuilder sb = new StringBuilder(source.length());
		for (char c : source.toCharArray()) {
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	@Override
	public int getTotalWordsTraduire() {
		return ContenuElement.CompterMots(texteAaficher);
	}
	
	/**
	 * A new translator is built on each call, and only the display text is translated; the URL
	 * stays unchanged.
	 */
	public void traduire(Langue langueDestination) throws Exception { 
		GPTTranslator gpt = new GPTTranslator(langueDestination);
		texteAaficher = gpt.translateWithGPT(texteAaficher);
	}

}
