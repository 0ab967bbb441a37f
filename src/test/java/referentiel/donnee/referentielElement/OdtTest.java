package referentiel.donnee.referentielElement;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import main.Outils;
import main.Parametre;
import referentiel.donnee.contenueElement.GifContenuElement;
import traduction.Langue;

class OdtTest {

	@Test
	void unFichierManquantDonneUnContenuVide() throws Exception {
		Parametre p = Outils.preparer();
		Odt odt = new Odt(p.getPathQuabeMexArticle().resolve("Absent.odt"), true);
		assertEquals("Absent", odt.getTitre(Langue.Français));
		assertEquals("absent", odt.getNameSansExentionOdt());
		assertTrue(odt.getContenue(Langue.Français).getTexte().getOrdreSucsession().isEmpty());
		assertTrue(new GifContenuElement(p.getPathQuabeMexArticle().resolve("absent.gif")).getContent().isEmpty());
	}

	/**
	 * Le nom de dossier d'un titre accentue est sur pour une URL, et le resume precede le premier titre.
	 */
	@Test
	void leResumePrecedeLePremierTitre() throws Exception {
		Parametre p = Outils.preparer();
		Path path = Outils.ecrireArticle(p, "Été à l'ombre", "Chapitre");
		Odt odt = new Odt(path, true);
		assertEquals("ete-a-lombre", odt.getNameSansExentionOdt());
		assertEquals("Résumé de Été à l'ombre", odt.getContenue(Langue.Français).getResume().getTextes().get(0).getTexte());
		assertEquals("Chapitre", odt.getContenue(Langue.Français).getTexte().getTitres().get(0).getTexte());

		// initialise pour une autre langue, chaque partie garde ses propres titres
		ArticleDeBlog anglais = new ArticleDeBlog();
		anglais.initialise(odt.getContenue(Langue.Français), Langue.English);
		assertTrue(anglais.getResume().getTitres().isEmpty());
		assertEquals(1, anglais.getTexte().getTitres().size());
	}
}
