/*
 * Stores Categorie objects in the Categorie file of the referential folder. Reading builds one
 * Categorie per stored row. Writing turns each object into a row with toLigneCSV and rewrites the
 * whole file.
 */
package braraDor.referentiel;

import java.nio.file.Path;
import java.util.ArrayList;

import referentiel.donnee.referentielElement.Categorie;

public class FichierCSVCategorie extends CSVreferentiel {

	/**
	 * Read once, when the class is first used, and kept for every later instance.
	 */
	private static Path dossierReferentiel = parametre.getPathDossierSaveReferentiel();

	public FichierCSVCategorie() {
		super("Categorie", new Categorie().getEnteteCSV(), dossierReferentiel);
	}

	public ArrayList<Categorie> getTabDonnee() {
		ArrayList<Categorie> retour = new ArrayList<>();
		for (int i = 0; i < this.tabDonnee.size(); i++) {
			retour.add(new Categorie(this.tabDonnee.get(i)));
		}
		return retour;
	}

	public void setTabDonnee(ArrayList<Categorie> TabCategorie) {
		this.tabDonnee = new ArrayList<>();
		for (int i = 0; i < TabCategorie.size(); i++) {
			this.tabDonnee.add(TabCategorie.get(i).toLigneCSV());
		}
		super.EcrireCSV();
	}
}
