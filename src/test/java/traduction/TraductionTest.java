package traduction;

import static main.Outils.*;
import static org.junit.jupiter.api.Assertions.*;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Path;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

import dorlaNo.interfaceGraphique.blog.FenetreModifReferentielBlog;
import dorlaNo.interfaceGraphique.blog.JTableCategorie;
import main.FenetreMenu;
import main.Main;
import main.Parametre;
import referentiel.ServiceReferentielBlog;
import referentiel.donnee.referentielElement.Odt;

class TraductionTest {

	private static Process serveur;
	private static String urlServeur;

	@BeforeAll
	static void demarrer() throws Exception {
		serveur = demarrerServeurOpenAI();
		urlServeur = System.getProperty(GPTTranslator.PROPRIETE_URL);
	}

	@AfterAll
	static void arreter() {
		serveur.destroy();
	}

	@AfterEach
	void fermer() {
		fermerFenetres();
		System.setProperty(GPTTranslator.PROPRIETE_URL, urlServeur);
	}

	static FenetreModifReferentielBlog majBlog() {
		Main.main(new String[0]);
		cliquer(bouton(fenetre(FenetreMenu.class), "Maj Blog à partir Odt"));
		return fenetre(FenetreModifReferentielBlog.class);
	}

	static JTable articles(FenetreModifReferentielBlog editeur) {
		return trouver(editeur, JTableCategorie.class, t -> true);
	}

	static void aTraduire(JTable articles, String titre) {
		for (int i = 0; i < articles.getRowCount(); i++) {
			if (titre.equals(articles.getValueAt(i, 0))) {
				int ligne = i;
				surEDT(() -> articles.setValueAt(true, ligne, 4));
			}
		}
	}

	static String champ(FenetreTraduction fenetre, String debut) {
		return trouver(fenetre, JTextField.class, t -> t.getText().startsWith(debut)).getText();
	}

	static void genererBlog() {
		cliquerPlusTard(bouton(fenetre(FenetreModifReferentielBlog.class), "generer BLog"));
		fermerMessage();
	}

	@Test
	void traduireLesArticlesMarques() throws Exception {
		Parametre p = preparer();
		for (String nom : new String[] { "Un", "Deux", "Trois" }) {
			ecrireArticle(p, nom, "Chapitre " + nom);
		}
		FenetreModifReferentielBlog editeur = majBlog();
		aTraduire(articles(editeur), "Un");
		aTraduire(articles(editeur), "Deux");

		cliquer(bouton(editeur, "Traduction Article Selectionne"));
		FenetreTraduction fenetre = fenetre(FenetreTraduction.class);
		assertTrue(Double.parseDouble(champ(fenetre, "Coût estimé").replaceAll("[^0-9,.]", "").replace(',', '.')) > 0);
		assertFalse(champ(fenetre, "Temps estimé").endsWith("0h 00m 00s"));
		cliquerPlusTard(bouton(fenetre, "ok "));
		assertEquals("La traduction est finie", fermerMessage());
		genererBlog();

		Path www = p.getPathDossierGerationBlog();
		String indexEn = lire(www.resolve("en/index.html"));
		String rssEn = lire(www.resolve("en/Rss.xml"));
		for (String nom : new String[] { "un", "deux" }) {
			String titre = "[en] " + nom.substring(0, 1).toUpperCase() + nom.substring(1) + " " + Langue.English.getMessageTraduit();
			String pageEn = lire(www.resolve("en/ArticleDeBLOG/" + nom + "/0.html"));
			assertTrue(pageEn.contains(titre) && pageEn.contains("[en] Texte de Chapitre"), pageEn);
			assertTrue(indexEn.contains(titre) && rssEn.contains(titre));
			String pageFr = lire(www.resolve("fr/ArticleDeBLOG/" + nom + "/0.html"));
			assertTrue(pageFr.contains("Texte de Chapitre") && !pageFr.contains("[en]"));
		}
		assertTrue(lire(www.resolve("en/ArticleDeBLOG/trois/0.html")).contains(Langue.English.getMessageNonTraduit()));
		Odt relu = new ServiceReferentielBlog().getarticlesOdt().stream().filter(o -> o.getTitre(Langue.Français).equals("Un")).findFirst().get();
		assertTrue(relu.isTraduit() && !relu.isAtraduire());
		assertEquals("[en] Texte de Chapitre Un", relu.getContenue(Langue.English).getTexte().getTextes().get(0).getTexte());
		assertFalse(indexEn.contains("Trois"));
	}

	@Test
	void uneMauvaiseConfigurationAfficheLErreurEtGardeLeFrancais() throws Exception {
		Parametre p = preparer();
		ecrireArticle(p, "Article", "Chapitre");
		FenetreModifReferentielBlog editeur = majBlog();
		aTraduire(articles(editeur), "Article");

		try (ServerSocket ferme = new ServerSocket(0)) {
			System.setProperty(GPTTranslator.PROPRIETE_URL, "http://localhost:" + ferme.getLocalPort() + "/v1/chat/completions");
		}
		traduireEnErreur(editeur);

		System.setProperty(GPTTranslator.PROPRIETE_URL, urlServeur);
		p.setCleAPI("");
		traduireEnErreur(editeur);

		Odt relu = new ServiceReferentielBlog().getarticlesOdt(0);
		assertFalse(relu.isTraduit());
		assertEquals("Texte de Chapitre", relu.getContenue(Langue.Français).getTexte().getTextes().get(0).getTexte());
	}

	private void traduireEnErreur(FenetreModifReferentielBlog editeur) {
		cliquer(bouton(fenetre(FenetreModifReferentielBlog.class), "Traduction Article Selectionne"));
		cliquerPlusTard(bouton(fenetre(FenetreTraduction.class), "ok "));
		assertTrue(fermerMessage().startsWith("la traduction c'est interompu"));
		assertEquals("Article", editeur.getReferentielBlog().getarticlesOdt(0).getTitre(Langue.English));
	}

	@Test
	void traduireLaPresentationEtLaRecomendation() throws Exception {
		Parametre p = preparer();
		ecrireArticle(p, "Article", "Chapitre");
		FenetreModifReferentielBlog editeur = majBlog();
		cliquerPlusTard(bouton(editeur, "Traduction presentation et recomendation"));
		assertEquals("La traduction est finie", fermerMessage());
		genererBlog();

		Path www = p.getPathDossierGerationBlog();
		assertTrue(lire(www.resolve("en/index.html")).contains("[en] Bienvenue sur le blog"));
		assertTrue(lire(www.resolve("en/recomendation/recomendation.html")).contains("[en] Lisez ces livres"));
		String indexFr = lire(www.resolve("fr/index.html"));
		assertTrue(indexFr.contains("Bienvenue sur le blog") && !indexFr.contains("[en]"));
		assertFalse(lire(www.resolve("fr/recomendation/recomendation.html")).contains("[en]"));
	}

	/**
	 * Une reponse sans traduction ou un statut d'erreur leve une exception.
	 */
	@Test
	void uneReponseSansTraductionEstUneErreur() throws Exception {
		preparer();
		HttpServer faux = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		faux.createContext("/vide", e -> {
			e.sendResponseHeaders(200, 0);
			ecrire(e.getResponseBody(), "{\"choices\":[]}");
			e.close();
		});
		faux.createContext("/erreur", e -> {
			e.sendResponseHeaders(500, 0);
			e.close();
		});
		faux.start();
		try {
			for (String chemin : new String[] { "/vide", "/erreur" }) {
				System.setProperty(GPTTranslator.PROPRIETE_URL, "http://localhost:" + faux.getAddress().getPort() + chemin);
				assertThrows(Exception.class, () -> new GPTTranslator(Langue.English).translateWithGPT("Bonjour"));
			}
		} finally {
			faux.stop(0);
		}
	}
}
