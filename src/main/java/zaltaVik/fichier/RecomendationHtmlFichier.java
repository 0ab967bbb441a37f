/*
 * Builds the recommendation page for one language under the fixed name "recomendation", wrapping
 * the given content in the common frame with non-index language links.
 */
package zaltaVik.fichier;

import java.nio.file.Path;

import referentiel.ServiceReferentielBlog;

import traduction.Langue;

public class RecomendationHtmlFichier extends HtmlFichier {
	private static final String nomSansExtension = "recomendation";

	public RecomendationHtmlFichier(Path pathDossierEc, Langue langue, StringBuilder contenu, ServiceReferentielBlog serviceReferentielBlog) {
		super(pathDossierEc, nomSansExtension, langue, serviceReferentielBlog);


		// For blog title T and indicator "fr", the title is "T - Recomendation - fr".
		rajoutPartieComune(contenu, langue, false, parametre.getTitreBlog() + " - Recomendation" + " - " + langue.getIndicateur());

	}

}
