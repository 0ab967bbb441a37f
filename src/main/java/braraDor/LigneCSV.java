/*
 * Holds one CSV row twice, as raw text and as a list of fields split on a one-character separator,
 * which is ';' unless changed. The list-based constructor and every setter that changes fields
 * rebuild the text. The text-based constructor and setLigneCSV keep the given text and re-split
 * it, so the two forms stay in step after each update.
 */
package braraDor;

import java.util.ArrayList;

public class LigneCSV {

	protected ArrayList<String> listString;

	protected String ligneCSV;

	protected char separateur = ';';

	public LigneCSV(ArrayList<String> enregistrementCSV) {
		this.listString = enregistrementCSV;
		for (String s : this.listString) {
			s.replace(Character.toString(this.separateur), " ");
		}
		this.ligneCSV = ConvertirTabenLigne(this.listString);
	}

	public LigneCSV(String enregistrementCSV) {
		this.ligneCSV = enregistrementCSV;
		this.listString = ConvertirLigneEnTab(this.ligneCSV);
	}

	/**
	 * Splits on every separator with no quoting or escaping, adding the last field after the loop;
	 * e.g. "a;;b" gives ["a", "", "b"], "a;" gives ["a", ""] and an empty line gives one empty
	 * field.
	 */
	private ArrayList<String> ConvertirLigneEnTab(String ligne) {

		ArrayList<String> listString = new ArrayList<>();

		StringBuilder champActuel = new StringBuilder();

		for (int i = 0; i < ligne.length(); i++) {
			char c = ligne.charAt(i);

			if (c == this.separateur) {
				// Si c'est un séparateur, ajoutez le champ actuel à la liste
				listString.add(champActuel.toString());
				champActuel.setLength(0); // Réinitialiser le champ actuel
			} else {
				champActuel.append(c);
			}
		}
		listString.add(champActuel.toString());
		return listString;
	}

	/**
	 * Joins with the separator and turns any separator inside a field into a space, so the field
	 * count survives a later split; e.g. ["a;b", "c"] gives "a b;c", and an empty list gives "".
	 */
	private String ConvertirTabenLigne(ArrayList<String> tabString) {
		String retour = new String();
		for (int i = 0; i < tabString.size() - 1; i++) {
			retour += tabString.get(i).replace(Character.toString(this.separateur), " ") + this.separateur;
		}
		if (tabString.size() > 0) {
			retour += tabString.get(tabString.size() - 1).replace(Character.toString(this.separateur), " ");
		}
		return retour;
	}

	public char getSeparateur() {
		return this.separateur;
	}

	public ArrayList<String> getListString() {
		return this.listString;
	}
	
	/**
	 * Copies nbRubriqueObjetLire fields starting at posDeblecture, replacing separators with
	 * spaces; a range past the end throws IndexOutOfBoundsException from the list.
	 */
	public ArrayList<String> getListString(int posDeblecture, int nbRubriqueObjetLire){
		ArrayList<String> retour = new ArrayList<>();
		for(int i = 0 ; i < nbRubriqueObjetLire ; i++) {
			retour.add(this.listString.get(posDeblecture + i).replace(Character.toString(this.separateur), " "));
		}
		return retour;
	}

	public void setListString(ArrayList<String> tabString) {
		this.listString = tabString;
		this.ligneCSV = this.ConvertirTabenLigne(this.listString);
	}

	public void set(int index, String newValue) {
		this.listString.set(index, newValue);
		this.ligneCSV = this.ConvertirTabenLigne(this.listString);
	}

	public String getLigneCSV() {
		return this.ligneCSV;
	}

	public void setLigneCSV(String ligneCSV) {
		this.ligneCSV = ligneCSV;
		this.listString = this.ConvertirLigneEnTab(ligneCSV);
	}

	public void setSeparateur(char separateur) {
		this.separateur = separateur;
	}

	public String get(int row) {
		return this.listString.get(row);
	}

	public int size() {
		return this.listString.size();
	}

	/**
	 * Appends the other row's fields to this list and rebuilds the text.
	 */
	public void add(LigneCSV ligneCSVajoute) {
		this.listString.addAll(ligneCSVajoute.getListString());
		this.ligneCSV = this.ConvertirTabenLigne(this.listString);
	}

}
