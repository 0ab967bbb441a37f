/*
 * Holds the HTML fragments shared by the listing pages, an article list and a download button,
 * each returned as a new StringBuilder for the subclasses to append to their page buffer.
 */
package zaltaVik.fichier;

import java.nio.file.Path;
import java.util.ArrayList;

import referentiel.ServiceReferentielBlog;
import referentiel.donnee.referentielElement.Odt;

import traduction.Langue;

public class AcueilleHtml extends HtmlFichier
{
    public AcueilleHtml(Path pathAbosluDossier, String nomSansExtension, Langue langue, ServiceReferentielBlog serviceReferentielBlog)
    {
        super(pathAbosluDossier, nomSansExtension, langue, serviceReferentielBlog);
    }

    /**
     * Returns a heading and a ul with one li per article that passes the filter, in the list's
     * order; an empty list, or one where no article passes, still yields the heading and an empty
     * ul.
     */
    protected StringBuilder getListArticle(Langue langue, ArrayList<Odt> odts)
    {
        StringBuilder sb = new StringBuilder();
        sb.append("");
        sb.append("<h1>Blog Posts</h1>").append(newline);
        sb.append("<ul class=\"postBlog listeArticle\" id=\"ul_listeArticle\">").append(newline);

        for (Odt odt : odts)
        {
            // An article shows only if visible and, outside French, only if translated: a visible
            // but untranslated article appears on the French page and on no other.
            if (odt.isVisible() && (odt.isTraduit() || langue.equals(Langue.Français)))
            {
                sb.append("<li class=\"postBlog\">").append(newline);
                // Cover image and title both link to the article's page for this language; the
                // leading slash makes each path root-relative.
                sb.append("<a href=\"/" + odt.getPathRelatifHtmhl(langue).toString() + "\" class=\"lien-image\">").append(newline);
                sb.append("<img src=\"/" + odt.getPathImageCouvertureHtmhl(langue).toString() + "\" width=\"100\" height=\"150\">").append(newline);
                sb.append("</a>").append(newline);
                sb.append("<div>").append(newline);
                sb.append("<a class=\"cliquable\" href=\"/" + odt.getPathRelatifHtmhl(langue).toString() +"\">" + odt.getTitre(langue) + "</a>").append(newline);
                sb.append("<div class=\"abstract\">").append(newline);
                sb.append(odt.getResumeHtml(langue)).append(newline);
                sb.append("</div>").append(newline);
                sb.append("<p>Date première publication : " + odt.getDateAfichablePremierePublication() + "&nbsp;&nbsp;&nbsp;&nbsp;/&nbsp;&nbsp;&nbsp;&nbsp; " + "Date dernière modification : " + odt.getDateAfichableDerniereModifOdt() + "</p>").append(newline);
                sb.append(" <p>Categorie : " +  odt.getCategorieArticle().getName()+"</p>").append(newline);
                sb.append("</div>").append(newline);
                sb.append("</li>").append(newline);
            }
        }
        sb.append("</ul>").append(newline);
        return sb;
    }

    protected StringBuilder getDowload()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("<div class=\"telecharger-wrapper\">");
        sb.append(" <a id=\"telecharger-article\" class=\"download-btn\" href=\"/");
        // The anchor has no text and an empty download attribute, so the browser saves the target
        // of the configured download path instead of opening it.
        sb.append(parametre.getPathRelatifDowload().toString());
        sb.append("\" download=\"\"></a>  ");
        sb.append("</div>");

        return sb;
    }


}
