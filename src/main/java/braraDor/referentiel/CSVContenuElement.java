/*
 * Raw-row view of a CSV file in a folder chosen by the caller; setting the rows copies the given
 * list and rewrites the whole file.
 */
package braraDor.referentiel;

import braraDor.FichierCSV;
import braraDor.LigneCSV;

import java.nio.file.Path;
import java.util.ArrayList;

public class CSVContenuElement extends FichierCSV {

	public CSVContenuElement(Path pathDossier, ArrayList<String> entete, String nomCSVSansExtention) {
		super(nomCSVSansExtention, entete, pathDossier);
	}

	public ArrayList<LigneCSV> getTabDonnee() {
		return this.tabDonnee;
	}

	public void setTabDonnee(ArrayList<LigneCSV> ligneCSV) {
		this.tabDonnee = new ArrayList<LigneCSV>(ligneCSV);
		super.EcrireCSV();
	}

}
