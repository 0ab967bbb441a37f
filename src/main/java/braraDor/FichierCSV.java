package braraDor;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;

import main.Parametre;

public abstract class FichierCSV {

	protected String cheminCSV;

	protected static String extension = ".csv";

	protected LigneCSV entete = new LigneCSV("");

	protected ArrayList<LigneCSV> tabDonnee = new ArrayList<LigneCSV>();

	protected final File fichierCSV;

	protected Path dossierPath;
	
	protected static Parametre parametre = new Parametre();

	public FichierCSV(String nomCSV, ArrayList<String> entete, Path dossierPath) {
		Path pathFile = dossierPath.resolve(nomCSV + extension);
		this.cheminCSV = pathFile.toString();
		this.fichierCSV = new File(this.cheminCSV);

		this.entete = new LigneCSV(entete);

		this.dossierPath = dossierPath;

		// Runs during construction, so subclass fields are not yet initialised when the file is
		// read; an existing file's first line replaces the header passed in.
		LireCSV();
	}

	protected void LireCSV() {
		FileReader fluxReadSave = null;
		BufferedReader tamponRead = null;

		// A missing file is only created empty; the header is written on the first EcrireCSV, not
		// here.
		if (!this.fichierCSV.exists()) {
			// initialisation si le fichier existe pas 
			try {
				//creation du dossier
				File dossier = new File(this.dossierPath.toString());
				// mkdirs also creates any missing parent folders.
				dossier.mkdirs();
				this.fichierCSV.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				//ouvre les fluxe
				fluxReadSave = new FileReader(this.fichierCSV);
				tamponRead = new BufferedReader(fluxReadSave);

				// lecture
				String ligneEc;
				// An empty file keeps the header given to the constructor and leaves tabDonnee
				// empty.
				if ((ligneEc = tamponRead.readLine()) != null) {
					//lit la premier ligne en entete
					this.entete = new LigneCSV(ligneEc);
					// ecriture dans le tableau de donnee
					while ((ligneEc = tamponRead.readLine()) != null) {
						this.tabDonnee.add(new LigneCSV(ligneEc));
					}
				} 
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				//fermeture des fluxe
				try {
					// If the FileReader could not be opened, tamponRead is still null here.
					if (tamponRead != null) {
						tamponRead.close();
						fluxReadSave.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Rewrites the whole file: the header line, then each row, each ended by "\n".
	 */
	protected void EcrireCSV() {
		FileWriter fluxEcritureSave = null;
		BufferedWriter tamponEcriture = null;
		String ligneEc = new String();
		try {
			fluxEcritureSave = new FileWriter(this.cheminCSV);
			tamponEcriture = new BufferedWriter(fluxEcritureSave);
			// ecriture de la premier ligne de entete
			tamponEcriture.write(this.entete.getLigneCSV() + "\n");
			// ecriture ligne par ligne du tableau des donnee
			for (int j = 0; j < this.tabDonnee.size(); j++) {
				ligneEc = this.tabDonnee.get(j).getLigneCSV();
				tamponEcriture.write(ligneEc + "\n");
			}

		} catch (IOException exception) {
			exception.printStackTrace();
		} finally {
			//fermeture des fluxe
			try {
				//ecriture dans le fichier CSV, si le fichier a pu etre ouvert
				if (tamponEcriture != null) {
					tamponEcriture.flush();
					tamponEcriture.close();
					fluxEcritureSave.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

}
