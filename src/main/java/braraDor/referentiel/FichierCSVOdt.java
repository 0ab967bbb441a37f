/*
 * Stores Odt objects in the Odt file of the referential folder. Reading builds one Odt per row.
 * Writing replaces all rows and rewrites the file, taking either the full or the partial row form
 * of each Odt.
 */
package braraDor.referentiel;

import java.nio.file.Path;
import java.util.ArrayList;

import referentiel.donnee.referentielElement.Odt;

public class FichierCSVOdt extends CSVreferentiel {

	private static Path dossierReferentiel = parametre.getPathDossierSaveReferentiel();

	public FichierCSVOdt() {
		super("Odt", new Odt().getEnteteCSV(), dossierReferentiel);
	}

	public ArrayList<Odt> getTabDonnee() {
		ArrayList<Odt> retour = new ArrayList<>();
		for (int i = 0; i < this.tabDonnee.size(); i++) {
			retour.add(new Odt(this.tabDonnee.get(i)));
		}
		return retour;
	}

	public void setTabDonnee(ArrayList<Odt> TabOdt) {
		this.tabDonnee = new ArrayList<>();
		for (int i = 0; i < TabOdt.size(); i++) {
			this.tabDonnee.add(TabOdt.get(i).toLigneCSV());
		}
		super.EcrireCSV();
	}
	
	/**
	 * Same as setTabDonnee, but each row comes from toLigneCSVPartiel. The header written stays
	 * the one set up at construction.
	 */
	public void setTabDonneePartiel(ArrayList<Odt> TabOdt) {
		this.tabDonnee = new ArrayList<>();
		for (int i = 0; i < TabOdt.size(); i++) {
			this.tabDonnee.add(TabOdt.get(i).toLigneCSVPartiel());
		}
		super.EcrireCSV();
	}
}
