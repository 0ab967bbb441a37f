/*
 * Builds the listing page of every article the service returns: appends the shared article list
 * and the download block to the caller's buffer, then passes it to rajoutPartieComune with a title
 * of blog title and language indicator, forwarding the acueille flag unchanged.
 */
package zaltaVik.fichier;

import java.nio.file.Path;

import referentiel.ServiceReferentielBlog;

import traduction.Langue;

public class AcueilleToutHtmlFichier extends AcueilleHtml
{

    public AcueilleToutHtmlFichier(Path pathAbosluDossier, Langue langue,
                                   StringBuilder contenu, ServiceReferentielBlog serviceReferentielBlog, boolean acueille)
    {
        super(pathAbosluDossier, parametre.getNameSansExtensionIndex(), langue, serviceReferentielBlog);

        contenu.append(getListArticle(langue));
        contenu.append(getDowload());
        rajoutPartieComune(contenu, langue, acueille, parametre.getTitreBlog()+ " - " + langue.getIndicateur());
    }

    protected StringBuilder getListArticle(Langue langue)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(getListArticle(langue, serviceReferentielBlog.getarticlesOdt()));

        return sb;
    }
}
