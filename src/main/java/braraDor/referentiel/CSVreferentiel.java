/*
 * FichierCSV subclass that passes name, header and folder straight to the parent constructor,
 * which reads or creates the file.
 */
package braraDor.referentiel;

import braraDor.FichierCSV;

import java.nio.file.Path;
import java.util.ArrayList;

public class CSVreferentiel extends FichierCSV {

	public CSVreferentiel(String nomCSV, ArrayList<String> entete, Path dossierPath) {
		super(nomCSV, entete, dossierPath);
	}

}
