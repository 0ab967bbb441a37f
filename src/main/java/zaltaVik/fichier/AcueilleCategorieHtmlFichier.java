/*
 * Builds the listing page for one category: the super call names the file from the category, then
 * the constructor appends that category's article list and the download block to the caller's
 * buffer and hands it to rajoutPartieComune with a title made of blog title, language indicator
 * and category name.
 */
package zaltaVik.fichier;

import java.nio.file.Path;

import referentiel.ServiceReferentielBlog;
import referentiel.donnee.referentielElement.Categorie;

import traduction.Langue;

public class AcueilleCategorieHtmlFichier extends AcueilleHtml
{

    public AcueilleCategorieHtmlFichier(Path pathAbosluDossier, Langue langue, StringBuilder contenu,
                                        Categorie categorie, ServiceReferentielBlog serviceReferentielBlog)
    {
        super(pathAbosluDossier, parametre.getNameSansExtensionIndex(categorie), langue, serviceReferentielBlog);


        contenu.append(getListArticle(langue, categorie));
        contenu.append(getDowload());
        rajoutPartieComune(contenu, langue, false, parametre.getTitreBlog() + " - " + langue.getIndicateur() + " - " + categorie.getName());
    }

    /**
     * Feeds the shared list builder only the articles the service returns for this category.
     */
    protected StringBuilder getListArticle(Langue langue, Categorie categorie)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(getListArticle(langue, serviceReferentielBlog.getarticlesOdt(categorie)));

        return sb;
    }
}
