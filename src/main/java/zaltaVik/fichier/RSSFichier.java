/*
 * Generates an RSS 2.0 feed for one language when the object is constructed. Channel metadata
 * comes from parametre. Each article that is visible and either translated or requested in
 * Français becomes one item. Each item links to chapter 0 of its article under the domain, and its
 * title and HTML summary are XML-escaped.
 */
package zaltaVik.fichier;

import referentiel.ServiceReferentielBlog;
import referentiel.donnee.referentielElement.Odt;

import traduction.Langue;

public class RSSFichier extends Fichier {
	private static final String nomSansExtension = "Rss";
	private static final String extension = "xml";

	public RSSFichier(Langue langue, ServiceReferentielBlog serviceReferentielBlog) {

		// Starts from an empty buffer because the feed can only be built after the super call
		// completes.
		super(parametre.getPathAbsolueDossierGerationBlog(langue), nomSansExtension, extension, langue,
				new StringBuilder(), serviceReferentielBlog);
		super.setContenu(getContenue(langue));
	}

	private StringBuilder getContenue(Langue langue) {
		StringBuilder sb = new StringBuilder();

		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>" + newline);
		sb.append("<rss version=\"2.0\">" + newline);
		sb.append("    <channel>" + newline);

		sb.append("        <title>" + parametre.getTitreBlog() + "</title>" + newline);
		sb.append("        <link>" + parametre.getDomaine() + "</link>" + newline);
		sb.append("        <description>" + parametre.getSousTitreBlog() + "</description>" + newline);
		sb.append("        <language>" + langue.getIndicateur() + "-" + langue.getIndicateur() + "</language>"
				+ newline);
		sb.append("        <lastBuildDate>" + "29 Oct 2024 11:00:00 GMT" + "</lastBuildDate>" + newline);

		sb.append("        <image>" + newline);
		sb.append("             <url>" + parametre.getUrlIcone() + " </url>" + newline);
		sb.append("            <title> icone blog</title>" + newline);
		sb.append("        </image>");

		for (int i = 0; i < serviceReferentielBlog.getarticlesOdt().size(); i++) {
			Odt odt = serviceReferentielBlog.getarticlesOdt(i);
			// A visible but untranslated article appears only in the Français feed.
			if (odt.isVisible() && (odt.isTraduit() || langue.equals(Langue.Français))) {

				String Url = parametre.getDomaine() + "/"
						+ parametre.getPathRelatifCHapitre(langue, odt.getNameSansExentionOdt(), 0);

				sb.append("<item>" + newline);
				sb.append("   <title>" + echapperXml(odt.getTitre(langue)) + "</title>" + newline);
				sb.append("   <link>" + Url + "</link>" + newline);
				sb.append("   <pubDate>" + odt.getDatePremierePublication().toString() + "</pubDate>" + newline);
				sb.append("   <description>" );
				
			
				// The HTML summary is escaped, so the feed reader gets it back as text.
				sb.append(echapperXml(odt.getResumeHtml(langue)) + newline);
				sb.append("</description>" + newline);
				sb.append("   <author>" + parametre.getDomaine() + "</author>" + newline);
				sb.append("   <category>" + odt.getCategorieArticle().getName() + "</category>" + newline);
				sb.append("</item>");

			}

		}

		sb.append("");
		sb.append("");
		sb.append("");

		sb.append("    </channel>" + newline);
		sb.append("</rss>");
		return sb;
	}

	/**
	 * "&" is replaced first so the "&" of "&lt;" and "&gt;" is not escaped again; for example,
	 * "a<b&c" becomes "a&lt;b&amp;c". A null text throws NullPointerException.
	 */
	private static String echapperXml(String texte) {
		return texte.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

}
