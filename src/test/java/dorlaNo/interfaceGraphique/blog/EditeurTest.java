/*
 * Tests the blog editor end to end. Each test prepares settings and ODT files, starts the program
 * with Main.main, opens FenetreModifReferentielBlog from a menu button and drives its article and
 * category tables and buttons. Results are checked in the tables, in a new ServiceReferentielBlog
 * that rereads what was saved, or in the generated site on disk. Windows are closed after each
 * test, and also between a run that saves and a later run that must reread its result.
 */
package dorlaNo.interfaceGraphique.blog;

import static main.Outils.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;

import dorlaNo.interfaceGraphique.ModeleModfifReferentiel;

import main.FenetreMenu;
import main.Main;
import main.Parametre;

import referentiel.ServiceReferentielBlog;
import referentiel.donnee.referentielElement.Categorie;
import referentiel.donnee.referentielElement.Odt;
import referentiel.donnee.referentielElement.ResultatControl;

import traduction.Langue;

class EditeurTest {

	private static final SimpleDateFormat JOUR = new SimpleDateFormat("dd/MM/yyyy");

	@AfterEach
	void fermer() {
		fermerFenetres();
	}

	/**
	 * Demarre le programme et ouvre l'editeur par le bouton du menu.
	 */
	static FenetreModifReferentielBlog ouvrirEditeur(String boutonMenu) {
		// Each call starts the program again; opened after fermerFenetres, this is how a test sees
		// what an earlier window saved.
		Main.main(new String[0]);
		FenetreMenu menu = fenetre(FenetreMenu.class);
		cliquer(bouton(menu, boutonMenu));
		return fenetre(FenetreModifReferentielBlog.class);
	}

	/**
	 * Returns the table row whose column 0 equals titre, for use with setValueAt; fail throws, so
	 * -1 never reaches a caller.
	 */
	static int ligne(JTable table, String titre) {
		for (int i = 0; i < table.getRowCount(); i++) {
			if (titre.equals(table.getValueAt(i, 0))) {
				return i;
			}
		}
		fail("pas de ligne " + titre);
		return -1;
	}

	static List<String> titres(JTable table) {
		// Reads column 0 of every row and sorts it, so checks ignore row order: rows Second
		// article, Premier article give [Premier article, Second article].
		return Stream.iterate(0, i -> i + 1).limit(table.getRowCount()).map(i -> (String) table.getValueAt(i, 0))
				.sorted().collect(Collectors.toList());
	}

	@Test
	void majBlogListeLesArticlesEtLesSauve() throws Exception {
		Parametre p = preparer();
		ecrireArticle(p, "Premier article", "Chapitre un");
		ecrireArticle(p, "Second article", "Chapitre deux");

		JTable table = ouvrirEditeur("Maj Blog à partir Odt").pannelOdt.jTableReferentiel;
		assertEquals(List.of("Premier article", "Second article"), titres(table));
		// Columns follow the order in Odt: 1 category, 2 first publication date, 3 visible; the
		// test expects INCONUE, today and true for a new article.
		for (int i = 0; i < 2; i++) {
			assertEquals("INCONUE", table.getValueAt(i, 1).toString());
			assertEquals(JOUR.format(new Date()), JOUR.format((Date) table.getValueAt(i, 2)));
			assertEquals(Boolean.TRUE, table.getValueAt(i, 3));
		}

		// A fresh start through Voir referentiel must list the same titles, which shows that the
		// first run saved them.
		fermerFenetres();
		assertEquals(List.of("Premier article", "Second article"),
				titres(ouvrirEditeur("Voir referentiel").pannelOdt.jTableReferentiel));

		fermerFenetres();
		// Rewriting an existing file under the same title must update that article rather than add
		// a row; the new service rereads its saved first heading.
		ecrireArticle(p, "Premier article", "Chapitre refait");
		table = ouvrirEditeur("Maj Blog à partir Odt").pannelOdt.jTableReferentiel;
		assertEquals(List.of("Premier article", "Second article"), titres(table));
		Odt premier = new ServiceReferentielBlog().getarticlesOdt().stream()
				.filter(o -> o.getTitre(Langue.Français).equals("Premier article")).findFirst().get();
		assertEquals("Chapitre refait", premier.getContenue(Langue.Français).getTexte().getTitres().get(0).getTexte());
	}

	@Test
	void voirReferentielModifieCategoriesEtArticles() throws Exception {
		Parametre p = preparer();
		ecrireArticle(p, "Article", "Chapitre");
		ouvrirEditeur("Maj Blog à partir Odt");
		fermerFenetres();

		FenetreModifReferentielBlog editeur = ouvrirEditeur("Voir referentiel");
		JTable categories = editeur.pannelCategorie.jTableReferentiel;
		cliquer(bouton(editeur.pannelCategorie, "Ajouter"));
		cliquer(bouton(editeur.pannelCategorie, "Ajouter"));
		assertEquals(3, categories.getRowCount());
		surEDT(() -> categories.setValueAt("cuisine", 1, 0));
		assertEquals("CUISINE", categories.getValueAt(1, 0));

		// un nom deja pris est refuse et signale
		surEDT(() -> categories.setValueAt("CUISINE", 2, 0));
		// The refused row keeps its generated name, CATEGORIE NUMERO 2 for row 2, and its control
		// result flags the duplicate, which makes the global control fail.
		assertEquals("CATEGORIE NUMERO 2", categories.getValueAt(2, 0));
		assertEquals(ResultatControl.ResultatDoublonAnnule, editeur.getReferentielBlog().getCategories(2).getResultatControl());
		assertFalse(editeur.getReferentielBlog().getResultatControlGlobal().isOk());

		surEDT(() -> categories.setRowSelectionInterval(2, 2));
		cliquer(bouton(editeur.pannelCategorie, "supprimer"));
		// The deletion is expected to be saved at once: a fresh service reads back only INCONUE
		// and CUISINE.
		assertEquals(List.of("INCONUE", "CUISINE"),
				new ServiceReferentielBlog().getCategories().stream().map(Categorie::getName).collect(Collectors.toList()));

		JTable articles = editeur.pannelOdt.jTableReferentiel;
		// The category cell takes a Categorie, since Odt.setValueAt casts the value; a String
		// would throw ClassCastException.
		surEDT(() -> articles.setValueAt(editeur.getReferentielBlog().getCategories(1), 0, 1));
		// The date goes through the real cell editor: editCellAt installs the spinner, and
		// stopCellEditing commits the typed text and returns true for a valid date.
		surEDT(() -> {
			articles.editCellAt(0, 2);
			((JSpinner.DefaultEditor) ((JSpinner) articles.getEditorComponent()).getEditor()).getTextField().setText("03/02/2024");
			assertTrue(articles.getCellEditor().stopCellEditing());
		});
		surEDT(() -> articles.setValueAt(false, 0, 3));
		surEDT(() -> articles.setValueAt(true, 0, 4));

		// A fresh service shows that each edit reached the saved referential, not only the table.
		Odt relu = new ServiceReferentielBlog().getarticlesOdt(0);
		assertEquals("CUISINE", relu.getCategorieArticle().getName());
		assertEquals("03/02/2024", JOUR.format(relu.getDatePremierePublication()));
		assertFalse(relu.isVisible());
		assertTrue(relu.isAtraduire());
	}

	@Test
	void monterEtDescendreDeplacentLArticle() throws Exception {
		Parametre p = preparer();
		ecrireArticle(p, "Alpha", "Chapitre");
		ecrireArticle(p, "Beta", "Chapitre");
		FenetreModifReferentielBlog editeur = ouvrirEditeur("Maj Blog à partir Odt");
		cliquer(bouton(editeur.pannelCategorie, "Ajouter"));
		ServiceReferentielBlog referentiel = editeur.getReferentielBlog();
		JTable articles = editeur.pannelOdt.jTableReferentiel;
		String second = referentiel.getarticlesOdt(1).getTitre(Langue.Français);

		surEDT(() -> articles.setRowSelectionInterval(1, 1));
		// Monter on row 1 must bring that article to index 0 of the referential; Descendre on row
		// 0 below sends it back.
		cliquer(bouton(editeur.pannelOdt, "Monter"));
		assertEquals(second, referentiel.getarticlesOdt(0).getTitre(Langue.Français));
		assertEquals(List.of("INCONUE", "CATEGORIE NUMERO 1"),
				referentiel.getCategories().stream().map(Categorie::getName).collect(Collectors.toList()));

		surEDT(() -> articles.setRowSelectionInterval(0, 0));
		cliquer(bouton(editeur.pannelOdt, "Descendre"));
		assertEquals(second, referentiel.getarticlesOdt(1).getTitre(Langue.Français));
		assertEquals("INCONUE", referentiel.getCategories(0).getName());

		// un filtre qui cache une ligne ne laisse pas la selection sur une ligne fausse
		Boolean[] filtreTitre = { true, false, false, false, false, false, false };
		// Row 1 is selected, then the filter against article 0 leaves a single row; the selection
		// must be cleared to -1.
		surEDT(() -> articles.setRowSelectionInterval(1, 1));
		surEDT(() -> ((ModeleModfifReferentiel) articles.getModel()).filtre(filtreTitre, referentiel.getarticlesOdt(0)));
		assertEquals(1, articles.getRowCount());
		assertEquals(-1, articles.getSelectedRow());
	}

	@Test
	void deuxArticlesEnDoubleSontSignalesSansEnPerdreUn() throws Exception {
		Parametre p = preparer();
		ecrireArticle(p, "Alpha", "Chapitre");
		ouvrirEditeur("Maj Blog à partir Odt");
		fermerFenetres();
		Path csv = p.getPathDossierSaveReferentiel().resolve("Odt.csv");
		List<String> lignes = Files.readAllLines(csv);
		// Appending a copy of the last line of Odt.csv gives two lines for the same article.
		Files.write(csv, Stream.concat(lignes.stream(), Stream.of(lignes.get(lignes.size() - 1))).collect(Collectors.toList()));

		ServiceReferentielBlog referentiel = ouvrirEditeur("Voir referentiel").getReferentielBlog();
		assertEquals(2, referentiel.getarticlesOdt().size());
		for (Odt odt : referentiel.getarticlesOdt()) {
			assertEquals(ResultatControl.ResultatDoublonAnnule, odt.getResultatControl());
		}
	}

	@Test
	void annulerToutesLesModificationsRemontreLeReferentiel() throws Exception {
		Parametre p = preparer();
		ecrireArticle(p, "Alpha", "Chapitre");
		ecrireArticle(p, "Beta", "Chapitre");
		ouvrirEditeur("Maj Blog à partir Odt");
		fermerFenetres();

		FenetreModifReferentielBlog editeur = ouvrirEditeur("Voir referentiel");
		JTable articles = editeur.pannelOdt.jTableReferentiel;
		JTable categories = editeur.pannelCategorie.jTableReferentiel;
		surEDT(() -> articles.setRowSelectionInterval(0, 0));
		cliquer(bouton(editeur.pannelOdt, "supprimer"));
		cliquer(bouton(editeur.pannelCategorie, "Ajouter"));
		// One article deleted and one category added: one article row and two category rows.
		assertEquals(1, articles.getRowCount());
		assertEquals(2, categories.getRowCount());

		// Cancelling restores both tables, and a fresh service still reads two articles, so the
		// deletion is not left in the saved referential.
		cliquer(bouton(editeur, "annuler toutes les modifications"));
		assertEquals(List.of("Alpha", "Beta"), titres(articles));
		assertEquals(List.of("INCONUE"), titres(categories));
		assertEquals(2, new ServiceReferentielBlog().getarticlesOdt().size());
	}

	@Test
	void genererBlogEcritLeSite() throws Exception {
		Parametre p = preparer();
		ecrireArticle(p, "Article visible", "Introduction", "Suite");
		ecrireArticle(p, "Article cache", "Unique");
		// un titre de niveau 2 dans une section, et un article sans titre
		ecrireOdt(p.getPathQuabeMexArticle().resolve("Sections.odt"), "<text:p>Le résumé</text:p><text:section>"
				+ "<text:h text:outline-level=\"1\">Partie</text:h><text:h text:outline-level=\"2\">Sous partie</text:h>"
				+ "<text:p text:style-name=\"P1\">Centré</text:p></text:section>", false);
		// With no heading, no chapter is opened, so Odt.toHtml writes a single page, expected at
		// sans-titre/0.html.
		ecrireOdt(p.getPathQuabeMexArticle().resolve("Sans titre.odt"), "<text:p>Tout le texte</text:p>", false);

		FenetreModifReferentielBlog editeur = ouvrirEditeur("Maj Blog à partir Odt");
		JTable articles = editeur.pannelOdt.jTableReferentiel;
		// ligne finds the hidden article by its title; setting column 3 to false must keep it out
		// of each listing checked at the end.
		surEDT(() -> articles.setValueAt(false, ligne(articles, "Article cache"), 3));
		// The click is not waited on; fermerMessage then closes the message that the generation
		// shows.
		cliquerPlusTard(bouton(editeur.pannelOdt, "generer BLog"));
		fermerMessage();

		Path www = p.getPathDossierGerationBlog();
		// The English page 1.html exists for the untranslated article because toHtml still splits
		// the French text, through ecrireHtmlAvecDecoupageNonTraduit.
		for (String fichier : List.of("index.html", "fr/index.html", "en/index.html", "fr/index_INCONUE.html",
				"en/index_INCONUE.html", "fr/Rss.xml", "en/Rss.xml", "css/main.css", "test.sh", "favicon.ico",
				"partage/partage.txt", "save.zip", "en/ArticleDeBLOG/article-visible/1.html")) {
			assertTrue(Files.exists(www.resolve(fichier)), fichier);
		}
		Path article = www.resolve("fr/ArticleDeBLOG/article-visible");
		String chapitre0 = lire(article.resolve("0.html"));
		// Chapters are numbered from 0: the summary and Introduction are on 0.html, and Suite is
		// alone on 1.html.
		assertTrue(chapitre0.contains("Texte de Introduction") && chapitre0.contains("Résumé de Article visible"));
		String chapitre1 = lire(article.resolve("1.html"));
		assertTrue(chapitre1.contains("Texte de Suite") && !chapitre1.contains("Texte de Introduction"));
		// l'image du texte et la couverture sont ecrites a cote des pages
		try (Stream<Path> images = Files.list(article)) {
			assertEquals(2, images.filter(f -> f.toString().endsWith(".png")).count());
		}
		assertTrue(lire(www.resolve("fr/index.html")).contains("/" + p.getPathRelativeDossierGerationArticleBlog(article)));
		// chaque titre ouvre un chapitre, son niveau donne la balise
		String sections = lire(www.resolve("fr/ArticleDeBLOG/sections/1.html"));
		// Partie opens chapter 0 and Sous partie chapter 1; the P1 paragraph must come out
		// centred, its style read from content.xml.
		assertTrue(sections.contains("<h2>Sous partie</h2>") && sections.contains("<p style=\"text-align: center;\">"));
		assertTrue(lire(www.resolve("fr/ArticleDeBLOG/sans-titre/0.html")).contains("Tout le texte"));
		assertTrue(lire(www.resolve("en/ArticleDeBLOG/article-visible/0.html")).contains(Langue.English.getMessageNonTraduit()));
		assertTrue(lire(www.resolve("fr/recomendation/recomendation.html")).contains("Lisez ces livres"));
		String index = lire(www.resolve("index.html"));
		assertTrue(index.contains("Bienvenue sur le blog") && !index.contains("Titreprincipal"));

		// le flux est du XML dont le resume HTML est le texte de la description
		Document rss = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(www.resolve("fr/Rss.xml").toFile());
		// The summary's <p> is found in the text content, so in the file it is escaped or in CDATA
		// rather than parsed as an element.
		assertTrue(rss.getElementsByTagName("description").item(1).getTextContent().contains("<p>"));

		// Each French listing, including the INCONUE index and the feed, shows the visible article
		// and not the hidden one.
		for (String page : List.of("fr/index.html", "fr/index_INCONUE.html", "fr/Rss.xml")) {
			String contenu = lire(www.resolve(page));
			assertTrue(contenu.contains("Article visible") && !contenu.contains("Article cache"), page);
		}
	}
}
