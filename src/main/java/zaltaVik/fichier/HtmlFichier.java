/*
 * Assembles a complete HTML page for the blog by wrapping caller-supplied main content in a shared
 * frame. The frame has a head with stylesheets and inline script functions, a header with the blog
 * title, contact links, a language selector and a category navigation bar, and a footer with a
 * licence badge and size and theme buttons. The page content is set only when a subclass calls
 * rajoutPartieComune after its super call, as the recommendation page does. Settings and paths
 * come from parametre, and the used categories come from serviceReferentielBlog.
 */
package zaltaVik.fichier;

import java.nio.file.Path;
import java.util.ArrayList;

import referentiel.ServiceReferentielBlog;
import referentiel.donnee.referentielElement.Categorie;

import traduction.Langue;

public class HtmlFichier extends Fichier {
	private static final String extension = "html";

	public HtmlFichier(Path pathAbosluDossier, String nomSansExtension, Langue langue,
			ServiceReferentielBlog serviceReferentielBlog) {
		super(pathAbosluDossier, nomSansExtension, extension, langue, serviceReferentielBlog);

	}

	/**
	 * Builds the page in document order: doctype, head, header, main, footer, then the script that
	 * runs the init functions. That script has to follow the footer, because initControleTaille
	 * looks up the footer buttons. acueille=true makes the language links point to each language's
	 * index instead of the current article, and contenuHtml is inserted into main as-is.
	 */
	protected void rajoutPartieComune(StringBuilder contenuHtml, Langue langue, boolean acueille, String titre) {
		StringBuilder sb = new StringBuilder();
		sb.append("<!DOCTYPE html>" + newline);
		// The indicator is repeated on both sides of the dash, so an indicator "fr" gives
		// lang="fr-fr".
		String l = langue.getIndicateur() + "-" + langue.getIndicateur();
		sb.append("<html lang=\"" + l + "\">" + newline);

		sb.append(getHead(titre) + newline);
		sb.append("<body> " + newline);
		sb.append(getHeader(langue, acueille) + newline);

		// The inline 20px matches tailleDefaut in initControleTaille, which then applies the size
		// stored in localStorage, if any.
		sb.append("<main style=\"font-size: 20px\">" + newline);
		sb.append(contenuHtml + newline);

		sb.append("</main>" + newline);
		sb.append(getFooter() + newline);

		// The functions are only defined in the head. They are run here on DOMContentLoaded, so
		// every element they look up already exists.
		sb.append("<script>" + newline);

		sb.append("document.addEventListener(\"DOMContentLoaded\", () => {" + newline);

		sb.append("    initControleTaille();" + newline);

		sb.append("    initTheme();" + newline);

		sb.append("    initAccueil();" + newline);
		sb.append("	});" + newline);

		sb.append("</script>" + newline);
		sb.append("</body>" + newline);
		sb.append("</html>" + newline);

		// Replaces any content held so far with the full page.
		super.setContenu(sb);
	}

	/**
	 * Builds the navigation list in a fixed order: a "tout" link to the language index, one link
	 * per used category in the order the service returns them, and a final recommendation link.
	 * Each href gets a leading "/", so the relative paths from parametre become site-root
	 * absolute.
	 */
	private StringBuilder getBarreNBavigation(Langue langue) {
		StringBuilder sb = new StringBuilder();
		ArrayList<Categorie> categories = serviceReferentielBlog.getCategoriesUtilise();
		sb.append("<ul id=\"liste-categories\">" + newline);

		sb.append("<li>" + newline);

		// For indicator "en" this gives href="/en/index.html".
		sb.append("<a href=\"/" + langue.getIndicateur()
				+ "/index.html\" class=\"recomendation\">tout</a>" + newline);
		sb.append("</li>" + newline);

		for (int i = 0; i < categories.size(); i++) {

			sb.append("<li>" + newline);
			String Url = parametre.getPathRelatifIndexCategorie(langue, categories.get(i)).toString();

			sb.append("<a href=\"/" + Url + "\" >"
					+ categories.get(i).getName() + "</a>" + newline);
			sb.append("</li>" + newline);
		}

		sb.append("<li>" + newline);
		// The file name matches the one RecomendationHtmlFichier generates.
		sb.append("<a href=\"/" + langue.getIndicateur()
				+ "/recomendation/recomendation.html\" class=\"recomendation droite\">Recommandation</a>"
				+ newline);
		sb.append("</li>" + newline);

		sb.append("</ul>" + newline);
		return sb;

	}

	/**
	 * Puts the licence badge, which opens in a new tab with rel="noopener", above the size and
	 * theme control buttons.
	 */
	private StringBuilder getFooter() {
		StringBuilder sb = new StringBuilder();
		sb.append("<footer>" + newline);
		sb.append("<div class=\"creativecomon\">" + newline);
		sb.append("<a href=\"https://creativecommons.org/licenses/by-nc-sa/4.0/\" target=\"_blank\" rel=\"noopener\">"
				+ newline);
		sb.append(
				"<img src=\"https://upload.wikimedia.org/wikipedia/commons/1/12/Cc-by-nc-sa_icon.svg\" alt=\"Licence Creative Commons BY-NC-SA\"  width=\"287\" height=\"100\">"
						+ newline);
		sb.append("<br>" + newline);

		sb.append("Licence Creative Commons By-NC-SA" + newline);

		sb.append("</a>" + newline);
		sb.append("</div>" + newline);
		sb.append(getBoton() + newline);

		sb.append("</footer>" + newline);
		return sb;
	}

	/**
	 * The ids here must match the ones the head script looks up. If any size-control id is
	 * missing, initControleTaille warns and binds nothing. The panel starts with class
	 * controle-taille-cache, which the gear button toggles.
	 */
	private StringBuilder getBoton() {
		StringBuilder sb = new StringBuilder();
		sb.append("<div class=\"controle-taille-wrapper\">" + newline);

		sb.append("	<button id=\"toggleTaille\">⚙️</button>" + newline);
		sb.append("	<div id=\"controleTaille\" class=\"controle-taille-cache\">" + newline);
		sb.append("		<button id=\"btnAugmenterTaille\">+</button>" + newline);
		sb.append("		<button id=\"toggleTheme\" title=\"Basculer thème\">\uD83C\uDF19</button>" + newline);
		sb.append("		<button id=\"btnDiminuerTaille\">-</button>" + newline);
		sb.append("	</div>" + newline);
		sb.append("</div>" + newline);
		return sb;
	}

	/**
	 * Links four stylesheets by site-root paths, sets the title, and defines the script functions
	 * that the end of the body calls.
	 */
	private StringBuilder getHead(String titre) {
		StringBuilder sb = new StringBuilder();
		sb.append("    <head>" + newline);

		sb.append("        <!-- Métadonnées de la page -->" + newline);
		sb.append("        <meta charset=\"utf-8\"> <!-- encodage UTF-8 -->" + newline);
		sb.append(
				"        <meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\"> <!-- compatibilité legacy -->"
						+ newline);
		sb.append(
				"        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\"> <!-- responsive design -->"
						+ newline);
		sb.append("        <link href=\"/css/stile commun.css\" rel=\"stylesheet\"> " + newline);
		sb.append("        <link href=\"/css/header.css\" rel=\"stylesheet\"> " + newline);
		sb.append("        <link href=\"/css/main.css\" rel=\"stylesheet\"> " + newline);
		sb.append("        <link href=\"/css/footer.css\" rel=\"stylesheet\"> " + newline);

		sb.append("<title>" + titre + "</title>");

		sb.append("<script>" + newline);

		// initControleTaille reads taillePolice from localStorage and falls back to 20 when it is
		// absent or not a number. "+" adds 2 with no upper limit, and "-" subtracts 2 only while
		// the size is above 12, so 20 steps down 18, 16, 14, 12 and then stops. initTheme defaults
		// to "clair" and saves each toggle. initAccueil binds only if the page has an element with
		// id btnAccueil. It sends /fr/ paths to the French index, /en/ paths to the English index,
		// and everything else to the French one.
		sb.append(String.join(newline, "function initControleTaille() {", "  const main = document.querySelector(\"main\");",
				"  const toggle = document.getElementById(\"toggleTaille\");",
				"  const panneau = document.getElementById(\"controleTaille\");",
				"  const plus = document.getElementById(\"btnAugmenterTaille\");",
				"  const moins = document.getElementById(\"btnDiminuerTaille\");", "  const tailleMin = 12;",
				"  const tailleDefaut = 20;", "  if (!main || !toggle || !panneau || !plus || !moins) {",
				"    console.warn(\"⚠️ Contrôles de taille non trouvés dans le footer injecté.\");", "    return;",
				"  }", "  let tailleActuelle = parseInt(localStorage.getItem(\"taillePolice\")) || tailleDefaut;",
				"  main.style.fontSize = tailleActuelle + \"px\";", "  function mettreAJourTaille(taille) {",
				"    tailleActuelle = taille;", "    main.style.fontSize = taille + \"px\";",
				"    localStorage.setItem(\"taillePolice\", taille);", "  }",
				"  toggle.addEventListener(\"click\", () => {",
				"    panneau.classList.toggle(\"controle-taille-cache\");", "  });",
				"  plus.addEventListener(\"click\", () => mettreAJourTaille(tailleActuelle + 2));",
				"  moins.addEventListener(\"click\", () => {", "    if (tailleActuelle > tailleMin) {",
				"      mettreAJourTaille(tailleActuelle - 2);", "    }", "  });", "}", "function initTheme() {",
				"  const themeActuel = localStorage.getItem(\"theme\") || \"clair\";",
				"  if (themeActuel === \"sombre\") {", "    document.body.classList.add(\"mode-sombre\");", "  }",
				"  const boutonTheme = document.getElementById(\"toggleTheme\");", "  if (boutonTheme) {",
				"    boutonTheme.addEventListener(\"click\", () => {",
				"      document.body.classList.toggle(\"mode-sombre\");",
				"      const nouveauTheme = document.body.classList.contains(\"mode-sombre\") ? \"sombre\" : \"clair\";",
				"      localStorage.setItem(\"theme\", nouveauTheme);", "    });", "  }", "}",
				"function initAccueil() {", "  const boutonAccueil = document.getElementById(\"btnAccueil\");",
				"  if (boutonAccueil) {", "    boutonAccueil.addEventListener(\"click\", () => {",
				"      const path = window.location.pathname;", "      if (path.startsWith(\"/fr/\")) {",
				"        window.location.href = \"/fr/index.html\";",
				"      } else if (path.startsWith(\"/en/\")) {", "        window.location.href = \"/en/index.html\";",
				"      } else {", "        window.location.href = \"/fr/index.html\";", "      }", "    });",
				"  }", "}"));

		sb.append("</script>" + newline);
		sb.append("</head>  " + newline);
		return sb;
	}

	/**
	 * The summary shows the current language, and the list has one link per Langue value,
	 * including the current one.
	 */
	private StringBuilder getSelecteurlangue(Langue langue, boolean acueille) {
		StringBuilder sb = new StringBuilder();
		sb.append("<details class=\"lang-selector\">" + newline);
		sb.append("<summary class=\"lang-selected\" aria-label=\"Sélection de la langue\">"

				+ langue.getEmoticon() + " " + langue.toString() + "</summary>" + newline);
		sb.append("<ul class=\"lang-list\">" + newline);

		for (Langue l : Langue.values()) {
			Path pathRelatifArticle = getPathRelatifArticleSiChangeLangue(l);
			// On index pages the article-equivalent path computed just above is replaced by that
			// language's index path.
			if (acueille) {
				pathRelatifArticle = parametre.getPathRelatifIndex(l);
			}
			sb.append("<li class=\"lang-item\">" + newline);
			sb.append("<a href=\"/" + pathRelatifArticle.toString()
					+ "\" class=\"lang-link\" title=\"" + l.getIndicateur() + "\">"
					+ l.getEmoticon() + " " + l.toString() + "</a>" + newline);
			sb.append("</li>" + newline);
		}
		sb.append("</ul>" + newline);
		sb.append("</details>" + newline);
		return sb;
	}

	/**
	 * The header opens with a script that runs while the page is parsed. It adds mode-sombre to
	 * both html and body before the visible content, and the try/catch keeps the page light if
	 * localStorage throws. The flex row places the logo, the title block and the language selector
	 * side by side, with the navigation bar below.
	 */
	private StringBuilder getHeader(Langue langue, boolean acueille) {
		StringBuilder sb = new StringBuilder();

		sb.append("<header>" + newline);

		sb.append("	<script>" + newline);
		sb.append("		  (function () {" + newline);
		sb.append("			try {" + newline);
		sb.append("				const theme = localStorage.getItem(\"theme\");" + newline);
		sb.append("				if (theme === \"sombre\") {" + newline);
		sb.append("					document.documentElement.classList.add(\"mode-sombre\");" + newline);
		sb.append("					document.body.classList.add(\"mode-sombre\");" + newline);
		sb.append("				}" + newline);
		sb.append("			}" + newline);
		sb.append("			 catch (e) {" + newline);
		sb.append("				// Si localStorage échoue (rare), on reste en clair" + newline);
		sb.append("			}" + newline);
		sb.append("			})();" + newline);
		sb.append("	</script>" + newline);

		sb.append("" + newline);
		sb.append("" + newline);
		sb.append("<div style=\"display: flex; align-items: center; justify-content: space-between;\">" + newline);

		sb.append("" + newline);
		sb.append("  <div style=\" margin-top: 10px;margin-bottom: 10px;  \">" + newline);
		sb.append("				<img class=\"logo\"  src=\"/favicon.ico\" width=\"100\" height=\"150\">" + newline);

		sb.append("	</div>	" + newline);
		sb.append("				<div class=\"entete\">" + newline);
		sb.append("					<h1>");

		sb.append(parametre.getTitreBlog());
		sb.append("</h1>" + newline);
		sb.append("					<p class=\"subtitle\"> " + newline);
		sb.append("                       "
				+ parametre.getSousTitreBlog());
		sb.append("	                </p>" + newline);
		sb.append(getContact(langue));

		sb.append("				</div>" + newline);

		sb.append("			" + newline);

		sb.append("" + newline);
		sb.append(getSelecteurlangue(langue, acueille) + newline);

		sb.append("" + newline);
		sb.append("</div>	" + newline);

		sb.append(getBarreNBavigation(langue) + newline);
		sb.append("</header>" + newline);

		return sb;
	}

	/**
	 * Protected so subclasses can replace the contact block. It links the per-language RSS file in
	 * a new tab and adds a mailto with no recipient and a preset subject and body.
	 */
	protected StringBuilder getContact(Langue langue) {

		StringBuilder sb = new StringBuilder();
		sb.append("                    <div class=\"contact\">" + newline);

		String page = parametre.getPathRelatifRss(langue).toString();

		sb.append("                        <a href=\"/" + page
				+ "\" target=\"_blank\">📶</a>" + newline);

		sb.append(
				"                        <a href=\"mailto:?subject=avis sur blog&body=ton blog est le meilleur\">✉️</a>"
						+ newline);

		sb.append("                    </div>" + newline);
		return sb;
	}

}
