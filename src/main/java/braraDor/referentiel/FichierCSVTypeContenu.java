/*
 * Keeps a list of TypeContenu values as a one-column CSV file in a folder chosen by the caller.
 * Each value is stored as its toString text and is read back through TypeContenu.fromString.
 */
package braraDor.referentiel;

import braraDor.LigneCSV;

import java.nio.file.Path;
import java.util.ArrayList;

import referentiel.donnee.contenueElement.TypeContenu;

public class FichierCSVTypeContenu extends CSVreferentiel {

	public final static String nomCSV = "TypeContenue";

	/**
	 * One-column header, filled by an instance initializer of an anonymous ArrayList subclass.
	 */
	public final static ArrayList<String> entete = new ArrayList<String>() {
		private static final long serialVersionUID = 5262208408327908190L;
		{
			add("libelle");
		}
	};

	public FichierCSVTypeContenu(Path pathDossier) {
		super(nomCSV, entete, pathDossier);
	}

	public ArrayList<TypeContenu> getTabDonnee() {
		ArrayList<TypeContenu> retour = new ArrayList<>();
		for (int i = 0; i < this.tabDonnee.size(); i++) {
			// Only the first field of each row is used; every further field is ignored.
			String name = this.tabDonnee.get(i).get(0);
			retour.add(TypeContenu.fromString(name));
		}
		return retour;
	}

	public void setTabDonnee(ArrayList<TypeContenu> TabTypeContenu) {
		this.tabDonnee = new ArrayList<>();
		for (int i = 0; i < TabTypeContenu.size(); i++) {
			// The toString text is parsed as a whole line, and its first field is what
			// getTabDonnee reads back.
			LigneCSV ligneEc = new LigneCSV(TabTypeContenu.get(i).toString());
			this.tabDonnee.add(ligneEc);
		}
		super.EcrireCSV();
	}

}
