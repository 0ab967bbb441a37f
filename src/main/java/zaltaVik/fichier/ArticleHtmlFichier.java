/*
 * Builds the page of one article chapter: the chapter's content plus a navigation block with
 * previous and next buttons and a chapter menu, finished by rajoutPartieComune with a title made
 * of article name, chapter name, blog title and language indicator. The navigation is built once
 * by getSelecteurChapitre and the same builder is reused for every place it appears.
 */
package zaltaVik.fichier;

import java.nio.file.Path;
import java.util.ArrayList;

import referentiel.ServiceReferentielBlog;
import referentiel.donnee.Chapitre;

import traduction.Langue;

public class ArticleHtmlFichier extends HtmlFichier
{
    public ArticleHtmlFichier(Path pathDossierArticle, Langue langue,
                              String nomSansExtension,
                              Chapitre chapitre,
                              ArrayList<Chapitre> sommaire,
                              Path pathRelatifArticlePrecedent,
                              Path pathRelatifArticleSuivant,
                              ServiceReferentielBlog serviceReferentielBlog,
                              String nameArticle)
    {
        super(pathDossierArticle, nomSansExtension, langue, serviceReferentielBlog);

        StringBuilder html = new StringBuilder();

        StringBuilder divSelectionCHapitre = getSelecteurChapitre(nameArticle, sommaire, langue, nomSansExtension,
                chapitre, pathRelatifArticlePrecedent, pathRelatifArticleSuivant);

        // Appending copies the chapter text into a new buffer, so the insertion below leaves the
        // chapter's own content untouched.
        html.append(chapitre.getContenu());

        // La navigation est insérée à l'emplacement prévu dans le contenu, puis ajoutée en fin de page
        int position = html.indexOf(parametre.getTextEmplacementDivNavigation());
        if (position != -1)
        {
            html.insert(position, divSelectionCHapitre);
        }

        html.append(divSelectionCHapitre);

        rajoutPartieComune(html, langue, false, nameArticle + " - " +chapitre.getNameChapter() + " - " + parametre.getTitreBlog() +" - " +
                langue.getIndicateur());
    }

    /**
     * Produces one div whose parts depend on the inputs: a back button when the previous path is
     * non-null, a chapter menu when the table of contents has at least two chapters, and a forward
     * button when the next path is non-null. A one-chapter article with no neighbours gives an
     * empty div.
     */
    protected StringBuilder getSelecteurChapitre(String nameArticle,
                                                 ArrayList<Chapitre> sommaire,
                                                 Langue langue,
                                                 String nomSansExtension,
                                                 Chapitre chapitre,
                                                 Path pathRelatifArticlePrecedent,
                                                 Path pathRelatifArticleSuivant)
    {
        String NameChapterEc = chapitre.getNameChapter();
        StringBuilder sb = new StringBuilder();
        sb.append("<div id=\"div-navigation\" class=\"div-navigation original-nav\"" + " " +
                " style=\" margin-top: 10px;margin-bottom: 10px;  \">");

        if (pathRelatifArticlePrecedent != null)
        {
            sb.append(" <button id=\"btn-prev\" class=\"div-navigation\"" +
                    " title=\"Chapitre précédent ou article précédent\">");

            sb.append("<a href=\"/" + pathRelatifArticlePrecedent.toString() + "\">" +
                    "&lt;- " + "</a>");
            sb.append("</button> ");
        }

        if (sommaire.size() > 1)
        {
            sb.append("<div id=\"navigation-chapitre\" class=\"navigation-chapitre\">    ");
            sb.append("<details>");
            sb.append("<summary>");
            sb.append(NameChapterEc);
            sb.append("</summary>");

            sb.append(" <ul>");
            // Menu links are built by parametre from the article name and the index i, not from
            // the Chapitre objects, so entry i of sommaire must match the chapter stored at index
            // i; only the link text comes from the chapter name.
            for (int i = 0; i < sommaire.size(); i++)
            {
                sb.append("<li id=\"chap_sommaire\" class=\"chap_sommaire\" >");

                String Url = parametre.getPathRelatifCHapitre(langue, nameArticle, i).toString();
                String name = sommaire.get(i).getNameChapter();
                sb.append("<a href=\"/" + Url + "\" >" + name + "</a>");

                sb.append("</li>");
            }
            sb.append("</ul>");

            sb.append("</details>");

            sb.append("</div>");
        }

        if (pathRelatifArticleSuivant != null)
        {
            sb.append(" <button id=\"btn-next\" class=\"div-navigation\"" +
                    " title=\"Chapitre suivant ou article suivant\"> ");

            sb.append("<a href=\"/" + pathRelatifArticleSuivant.toString() + "\">" +
                    " -&gt; " + "</a>");
            sb.append("</button> ");
        }

        sb.append("</div>");
        return sb;
    }
}
