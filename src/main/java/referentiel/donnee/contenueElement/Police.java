/*
 * Holds the text formatting for one piece of content: font size, text colour, bold, underline,
 * centring, strikethrough, italic, blank lines before and after, and list nesting level. It can be
 * built field by field or read from a LigneCSV row, and toLigneCSV writes it back in the same
 * column order. The LigneCSV constructor and toLigneCSV must keep the same column positions, or a
 * saved row will be read back into the wrong fields.
 */
package referentiel.donnee.contenueElement;

import braraDor.LigneCSV;

import java.awt.Color;
import java.util.ArrayList;

public class Police extends ContenuElement {
	private int taillepolice=12;
	private Color colorTexte=Color.BLACK;
	private boolean gras=false;
	private boolean souligne=false;
	private boolean centre=false;
	private boolean barree=false;
	private boolean italique=false;
	/**
	 * Counters raised one at a time by addSautDeLigneAvant and addSautDeLigneApres; nothing stops
	 * them from being set negative through the setters.
	 */
	private int nb_saut_de_ligne_avant=0;
	private int nb_saut_de_ligne_apres=0;
	/**
	 * Zero means the text is not in a list; isEnumeration treats any other value as a list, and
	 * addNiveauEnumeration nests one level deeper.
	 */
	private int niveauEnumeration=0;
	
	/**
	 * Keeps the field defaults: size 12, black, no styles, no extra line breaks, level 0.
	 */
	public Police()
	{
		
	}
	
	public Police(int taillepolice, Color colorTexte, boolean gras, boolean souligne, boolean centre, boolean barree,
			boolean italique, int nb_saut_de_ligne_avant, int nb_saut_de_ligne_apres, int niveauEnumeration) {
		this.taillepolice = taillepolice;
		this.colorTexte = colorTexte;
		this.gras = gras;
		this.souligne = souligne;
		this.centre = centre;
		this.barree = barree;
		this.italique = italique;
		this.nb_saut_de_ligne_avant = nb_saut_de_ligne_avant;
		this.nb_saut_de_ligne_apres = nb_saut_de_ligne_apres;
		this.niveauEnumeration = niveauEnumeration;
	}
	
	/**
	 * Column 0 holds the field count and is skipped; columns 1 to 10 map in the order toLigneCSV
	 * writes them. A row with fewer than 11 entries makes l.get throw IndexOutOfBoundsException.
	 */
	public Police(LigneCSV ligneCSV)
	{
		ArrayList<String> l = ligneCSV.getListString();
		this.taillepolice = convertirStringEnInteger(l.get(1));
		this.colorTexte = stringToColor(l.get(2));
		this.gras =convertirStringenBoolean(l.get(3));
		this.souligne = convertirStringenBoolean(l.get(4));
		this.centre =convertirStringenBoolean(l.get(5));
		this.barree =convertirStringenBoolean(l.get(6));
		this.italique =convertirStringenBoolean(l.get(7));
		this.nb_saut_de_ligne_avant=convertirStringEnInteger(l.get(8));
		this.nb_saut_de_ligne_apres=convertirStringEnInteger(l.get(9));
		this.niveauEnumeration = convertirStringEnInteger(l.get(10));
	}
	
	public LigneCSV toLigneCSV()
	{
		ArrayList<String> listString=new ArrayList<String>();
		// Placeholder at index 0, overwritten below once the row exists, so the count covers every
		// column including this one.
		listString.add(convertirIntegerEnString(0));
		listString.add(convertirIntegerEnString(taillepolice));
		listString.add(colorToString(colorTexte));		
		listString.add(convertirBooleanEnString(gras));
		listString.add(convertirBooleanEnString(souligne));
		listString.add(convertirBooleanEnString(centre));
		listString.add(convertirBooleanEnString(barree));
		listString.add(convertirBooleanEnString(italique));
		listString.add(convertirIntegerEnString(nb_saut_de_ligne_avant));
		listString.add(convertirIntegerEnString(nb_saut_de_ligne_apres));
		listString.add(convertirIntegerEnString(niveauEnumeration));
		
		
		
		LigneCSV retour=new LigneCSV(listString);
		// la première rubrique contient le nombre de rubriques de la ligne
		int NBrubrique=retour.size();
		// With the eleven entries added above, the first column ends up holding the size LigneCSV
		// reports for the row, which readers can check before parsing.
		retour.set(0,convertirIntegerEnString(NBrubrique));
		
		return retour;
	}
	
	/**
	 * Any nonzero level counts, including negatives: level 2 and level -1 both return true.
	 */
	public boolean isEnumeration()
	{
		boolean retour=true;
		if(niveauEnumeration==0)
		{
			retour=false;
		}
		return retour;
	}


	public int getTaillepolice() {
		return taillepolice;
	}


	public void setTaillepolice(int taillepolice) {
		this.taillepolice = taillepolice;
	}


	public Color getColorTexte() {
		return colorTexte;
	}


	public void setColorTexte(Color colorTexte) {
		this.colorTexte = colorTexte;
	}


	public boolean isGras() {
		return gras;
	}


	public void setGras(boolean gras) {
		this.gras = gras;
	}


	public boolean isSouligne() {
		return souligne;
	}


	public void setSouligne(boolean souligne) {
		this.souligne = souligne;
	}


	public boolean isCentre() {
		return centre;
	}


	public void setCentre(boolean centre) {
		this.centre = centre;
	}


	public boolean isBarree() {
		return barree;
	}


	public void setBarree(boolean barree) {
		this.barree = barree;
	}


	public int getNb_saut_de_ligne_avant() {
		return nb_saut_de_ligne_avant;
	}


	public void setNb_saut_de_ligne_avant(int nb_saut_de_ligne_avant) {
		this.nb_saut_de_ligne_avant = nb_saut_de_ligne_avant;
	}


	public int getNb_saut_de_ligne_apres() {
		return nb_saut_de_ligne_apres;
	}


	public void setNb_saut_de_ligne_apres(int nb_saut_de_ligne_apres) {
		this.nb_saut_de_ligne_apres = nb_saut_de_ligne_apres;
	}


	public int getNiveauEnumeration() {
		return niveauEnumeration;
	}


	public void setNiveauEnumeration(int niveauEnumeration) {
		this.niveauEnumeration = niveauEnumeration;
	}
	

	/**
	 * No upper bound, so repeated calls keep nesting deeper.
	 */
	public void addNiveauEnumeration() {
		niveauEnumeration++;
	}


	public boolean isItalique() {
		return italique;
	}


	public void setItalique(boolean italique) {
		this.italique = italique;
	}


	public void addSautDeLigneApres() {
		nb_saut_de_ligne_apres++;
		
	}


	public void addSautDeLigneAvant() {
		nb_saut_de_ligne_avant++;
	}

}
