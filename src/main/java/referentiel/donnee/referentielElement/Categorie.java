/*
 * Represents a named category, shown as one editable table column and stored as the base CSV cells
 * plus the name at index 1. A category with no name given is named "INCONUE". Two categories count
 * as duplicates when their names are equal.
 */
package referentiel.donnee.referentielElement;

import braraDor.LigneCSV;

import java.util.ArrayList;

public class Categorie extends ReferentialElement {
	private String name = "INCONUE";
	/**
	 * The line has two cells, indices 0 and 1; this class reads only index 1, the name.
	 */
	final public static int nbRubriqueSaveCSV = 2;

	private static final String[] ColumnName = { "name", };
	private static final Class<?>[] ColumnClass = { String.class, };
	private static final boolean[] ColonneEditable = { true, };

	public Categorie(String name) {
		super(ColumnName.length, ColumnName, ColumnClass, ColonneEditable);
		MajEnteteParticulier();
		this.name = name;

	}

	public Categorie() {
		super(ColumnName.length, ColumnName, ColumnClass, ColonneEditable);
		MajEnteteParticulier();
	}

	public Categorie(LigneCSV LigneCSVAconvertir) {
		super(LigneCSVAconvertir, ColumnName.length, ColumnName, ColumnClass, ColonneEditable);
		MajEnteteParticulier();
			// The name is read from index 1 of the list that the super constructor filled from the
			// CSV line.
			name = listString.get(1);
	}

	public LigneCSV toLigneCSV() {
		super.majListString();
		listString.add(getName());
		return new LigneCSV(listString);
	}

	@Override
	public ArrayList<String> getEnteteCSV() {
		return enteteCSV;
	}

	private void MajEnteteParticulier() {
		enteteCSV.add("name");
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	/**
	 * A fresh Categorie is named "INCONUE", so this is true only when the name equals exactly that
	 * string.
	 */
	public boolean isCategoriePardefault() {
		boolean retour = false;

		if (doublon(new Categorie())) {
			retour = true;
		}
		return retour;
	}
	@Override
	public String toString() {
		return this.name;
	}

	public boolean doublon(Categorie u) {
		boolean retour = false;
		// The comparison is case-sensitive; a null argument throws NullPointerException.
		if (u.getName().equals(this.getName()))
			retour = true;
		return retour;
	}

	@Override
	public Object getValeurColoneSpecifique(int columnIndex) {
		Object retour = null;
		if (columnIndex == 0)
			retour = this.getName();
		return retour;
	}

	@Override
	public void setValueAt(Object newValue, int columnIndex) {
		// The base class updates first; only column 0 also renames the category.
		super.setValueAt(newValue, columnIndex);
		if (columnIndex == 0)
			this.setName((String) newValue);

	}
}
