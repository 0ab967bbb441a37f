package main.option;

import static main.Outils.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Properties;

import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import main.FenetreMenu;
import main.Main;
import main.Parametre;

class FenetreChoixCHeminTest {

	@AfterEach
	void fermer() {
		fermerFenetres();
	}

	private FenetreChoixCHemin ouvrirOptions() {
		Main.main(new String[0]);
		cliquer(bouton(fenetre(FenetreMenu.class), "Option"));
		return fenetre(FenetreChoixCHemin.class);
	}

	private static void saisir(JPanel ligne, String texte) {
		surEDT(() -> trouver(ligne, JTextField.class, t -> true).setText(texte));
	}

	@Test
	void optionsAvanceesSauvegardeEtDossierManquant() throws Exception {
		Parametre p = preparer();
		FenetreChoixCHemin options = ouvrirOptions();

		cliquer(options.OptionAvance);
		assertFalse(options.PanelPathDossierSaveReferentiel.isVisible() || options.PanelPathDossierGerationBlog.isVisible());
		cliquer(options.OptionAvance);
		assertTrue(options.PanelPathDossierSaveReferentiel.isVisible() && options.PanelPathDossierGerationBlog.isVisible());

		saisir(options.PanelMail, "moi@exemple.fr");
		saisir(options.PanelDomaine, "https://blog.exemple.fr");
		saisir(options.PanelTitre, "Mon blog");
		saisir(options.PanelSousTitre, "Mes notes");
		saisir(options.PanelCleAPI, "cle-123");
		cliquer(options.ok);
		fenetre(FenetreMenu.class);
		Properties proprietes = new Properties();
		try (var lecteur = java.nio.file.Files.newBufferedReader(
				p.getPathDossierSaveReferentiel().getParent().resolve("application.properties"))) {
			proprietes.load(lecteur);
		}
		assertEquals("moi@exemple.fr", proprietes.getProperty("Mail"));
		assertEquals("https://blog.exemple.fr", proprietes.getProperty("Domaine"));
		assertEquals("Mon blog", proprietes.getProperty("TitreBlog"));
		assertEquals("Mes notes", proprietes.getProperty("SousTitreBlog"));
		assertEquals("cle-123", proprietes.getProperty("cleAPI"));

		options = ouvrirOptions();
		supprimer(p.getPathQuabeMexArticle());
		cliquer(options.ok);
		assertTrue(options.isShowing());
		String message = trouver(options, JTextField.class, t -> t.getText().startsWith("les chemins")).getText();
		assertTrue(message.contains("Le dossier des ODT article n'existe pas"));
		assertFalse(message.contains("save referentiel") || message.contains("generer le blog"));
	}
}
