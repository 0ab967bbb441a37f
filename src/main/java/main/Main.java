package main;

import main.option.FenetreChoixCHemin;

public class Main {

	public static void main(String[] args) {

		// Chemin du dossier existe
		Parametre parametre = new Parametre();
		// With no folder set yet, only the path window opens, so no CSV file is read before a
		// folder exists.
		if (parametre.getCheminExiste()) {

			// Creation de la fenetre menu graphique
			FenetreMenu fenetreMenu = new FenetreMenu();
			fenetreMenu.setVisible(true);

		} else {

			// Creation de la fenetre de choix de chemin de dossier
			FenetreChoixCHemin fenetreChoixCHemin = new FenetreChoixCHemin();
			fenetreChoixCHemin.setVisible(true);
		}

	}
}
