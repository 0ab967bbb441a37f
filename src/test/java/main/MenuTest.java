package main;

import static main.Outils.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import dorlaNo.interfaceGraphique.blog.FenetreModifReferentielBlog;
import main.option.FenetreChoixCHemin;
import referentiel.donnee.referentielElement.Categorie;

class MenuTest {

	@AfterEach
	void fermer() {
		fermerFenetres();
	}

	@Test
	void premierLancementOuvreLesOptionsPuisLeMenu() throws Exception {
		fermerFenetres();
		supprimer(Paths.get(System.getProperty("user.home"), ".save_Gestion_BLOG_V2"));
		Main.main(new String[0]);
		fenetre(FenetreChoixCHemin.class);
		fermerFenetres();

		Main.main(new String[0]);
		fenetre(FenetreMenu.class);
	}

	private FenetreModifReferentielBlog voirReferentiel() {
		cliquer(bouton(fenetre(FenetreMenu.class), "Voir referentiel"));
		return fenetre(FenetreModifReferentielBlog.class);
	}

	private String categories(FenetreModifReferentielBlog editeur) {
		return editeur.getReferentielBlog().getCategories().stream().map(Categorie::getName).collect(Collectors.joining(","));
	}

	@Test
	void exporterPuisImporterRetablitLeReferentiel() throws Exception {
		preparer();
		File zip = new File(System.getProperty("user.home"), "export.zip");
		Files.deleteIfExists(zip.toPath());
		Main.main(new String[0]);
		FenetreModifReferentielBlog editeur = voirReferentiel();
		cliquer(bouton(editeur, "Ajouter"));
		cliquer(bouton(editeur, "ok (valider modification referentiel)"));

		cliquerPlusTard(bouton(fenetre(FenetreMenu.class), "exporter"));
		choisirFichier(zip);
		assertEquals("Exportation reussie !", fermerMessage());
		assertTrue(zip.exists());

		editeur = voirReferentiel();
		FenetreModifReferentielBlog ouvert = editeur;
		surEDT(() -> trouver(ouvert, javax.swing.JTable.class, t -> t.getRowCount() == 2).setRowSelectionInterval(1, 1));
		cliquer(bouton(editeur, "supprimer"));
		assertEquals("INCONUE", categories(editeur));
		cliquer(bouton(editeur, "ok (valider modification referentiel)"));

		cliquerPlusTard(bouton(fenetre(FenetreMenu.class), "importer"));
		choisirFichier(zip);
		assertEquals("Importation reussie !", fermerMessage());

		// la meme archive avec une entree par dossier, comme l'ecrivent les outils d'archivage
		File zipDossiers = new File(System.getProperty("user.home"), "dossiers.zip");
		try (ZipFile source = new ZipFile(zip); ZipOutputStream sortie = new ZipOutputStream(new FileOutputStream(zipDossiers))) {
			Set<String> dossiers = new HashSet<>();
			for (ZipEntry entree : Collections.list(source.entries())) {
				String nom = entree.getName();
				for (int i = nom.indexOf('/'); i > 0; i = nom.indexOf('/', i + 1)) {
					if (dossiers.add(nom.substring(0, i + 1))) {
						sortie.putNextEntry(new ZipEntry(nom.substring(0, i + 1)));
					}
				}
				sortie.putNextEntry(new ZipEntry(nom));
				source.getInputStream(entree).transferTo(sortie);
			}
			assertFalse(dossiers.isEmpty());
		}
		cliquerPlusTard(bouton(fenetre(FenetreMenu.class), "importer"));
		choisirFichier(zipDossiers);
		assertEquals("Importation reussie !", fermerMessage());
		assertEquals("INCONUE,CATEGORIE NUMERO 1", categories(voirReferentiel()));
	}
}
