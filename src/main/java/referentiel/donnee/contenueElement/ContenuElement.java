/*
 * Abstract base for one content element of an article, identified by a UUID and numbered by
 * numero. An element's save file name is the zero-padded numero, an underscore and the UUID.
 * nameFichicheirSaveSansextension builds that name, and MajInfoIdentifier, getNumero and getUUID
 * parse it back. The class also resolves the subfolders where images and GIFs are saved and
 * escapes stray angle brackets while keeping a small set of HTML tags. It supplies defaults for
 * the CSV line, word count and translation, which subclasses with text replace.
 */
package referentiel.donnee.contenueElement;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import braraDor.LigneCSV;

import referentiel.donnee.Donnee;

import traduction.Langue;

abstract public class ContenuElement extends Donnee{
	
	protected char separateur = ';';
	protected String newline = System.getProperty("line.separator");
	/**
	 * The element's position number; it is written into save file names and read back from them.
	 */
	protected int numero = 0;

	
	public ContenuElement(UUID identifiantUnique) {
       this.identifiantUnique = identifiantUnique;
    }
    
    public ContenuElement() {
     }
    
    
    public int getNumero() {return numero;}
    
    public void setNumero(int numero) {this.numero = numero;}
    
    
    /**
     * The subfolder of the article folder for images, named after ImageContenuElement's
     * typeContenu.
     */
    protected Path getPathDossierSaveImage (Path  pathDossierSaveArticle) {
    	return pathDossierSaveArticle.resolve(ImageContenuElement.typeContenu.name());
    }
    
    protected Path getPathDossierSaveGIF (Path  pathDossierSaveArticle) {
    	return pathDossierSaveArticle.resolve(GifContenuElement.typeContenu.name());
    }
    
    
    protected void creeDossier (Path pathDossier) {

		if(!Files.exists(pathDossier))
			try {
				Files.createDirectories(pathDossier);
			} catch (IOException e) {e.printStackTrace();}

	}
    
    /**
     * Returns the text after the last dot, e.g. "png" for "img/photo.png". It returns "" when
     * there is no dot, or when the last dot belongs to a folder, as in "v1.2/photo".
     */
    public static String getFileExtension(Path pathFile) {
        String path = pathFile.toString();
        if (path == null || path.lastIndexOf('.') == -1) {
            return "";
        }

        int lastDotIndex = path.lastIndexOf('.');

        int lastSeparatorIndex = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));

        if (lastDotIndex < lastSeparatorIndex) {
            return "";
        }

        return path.substring(lastDotIndex + 1);
    }
    
    protected String nameFichicheirSaveSansextension() {
    	// Example: numero 42 gives "0000000042_" followed by the UUID. The fixed ten-digit width
    	// makes the name sort of listFilesInFolder follow numero order for non-negative numbers.
    	return String.format("%010d", numero)+"_"+identifiantUnique.toString();
    }
    
    protected void MajInfoIdentifier(String nameFichicheirSaveSansextension) {
        // Splits at the first underscore, which is safe because a UUID string uses only hyphens. A
        // non-numeric prefix raises NumberFormatException and a malformed UUID raises
        // IllegalArgumentException.
        int underscoreIndex = nameFichicheirSaveSansextension.indexOf('_');
        if (underscoreIndex == -1) {
        	throw new IllegalArgumentException("Format invalide : underscore manquant");
        }

        String numeroStr = nameFichicheirSaveSansextension.substring(0, underscoreIndex);
        String identifiantUnique = nameFichicheirSaveSansextension.substring(underscoreIndex + 1);

        this.numero = Integer.parseInt(numeroStr);
        this.identifiantUnique = UUID.fromString(identifiantUnique);
    }
    
    /**
     * A lenient static form: a name without an underscore gives 0 instead of an exception.
     */
    public static int getNumero(String nameFichicheirSaveSansextension) {
    	int retour = 0;
        int underscoreIndex = nameFichicheirSaveSansextension.indexOf('_');
        if (underscoreIndex != -1) {    	
        	String numeroStr = nameFichicheirSaveSansextension.substring(0, underscoreIndex);
        	retour = Integer.parseInt(numeroStr);
        }
        return retour;
    }
    
    /**
     * A name without an underscore gives a fresh random UUID, so it cannot match any existing
     * element.
     */
    public static UUID getUUID(String nameFichicheirSaveSansextension) {
    	UUID retour = UUID.randomUUID();
        int underscoreIndex = nameFichicheirSaveSansextension.indexOf('_');
        if (underscoreIndex != -1) {    	
        	String identifiantUnique = nameFichicheirSaveSansextension.substring(underscoreIndex + 1);
        	retour =  UUID.fromString(identifiantUnique);
        }
        return retour;
    }
    
    protected String escapeHtmlChevrons(String input) {
        if (input == null) return null;
        // Matches opening, closing or self-closing a, p, li, ul, u, img, span, em and strong tags,
        // with any attributes and in any case.
        Pattern pattern = Pattern.compile("</?(a|p|li|ul|u|img|span|em|strong)(\\s[^>]*)?\\s*/?>", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(input);
        List<String> preservedTags = new ArrayList<>();
        StringBuffer sb = new StringBuffer();
        int index = 0;
        // Each kept tag is swapped for a numbered placeholder, so the escaping below cannot touch
        // it. Example: "<p>1 < 2</p><script>" becomes "<p>1 &lt; 2</p>&lt;script&gt;".
        while (matcher.find()) {
            preservedTags.add(matcher.group());
            matcher.appendReplacement(sb, "###TAG" + index + "###");
            index++;
        }
        matcher.appendTail(sb);
        String escaped = sb.toString()
                .replace("<", "&lt;")
                .replace(">", "&gt;");
        
        // Puts each kept tag back in place of its placeholder, in the order the tags were found.
        for (int i = 0; i < preservedTags.size(); i++) {
            escaped = escaped.replace("###TAG" + i + "###", preservedTags.get(i));
        }

        return escaped;
    }
    
    /**
     * La ligne CSV de l'element ; par defaut, son seul identifiant.
     */
    public LigneCSV toLigneCSV() {
    	ArrayList<String> listString = new ArrayList<String>();
    	listString.add(identifiantUnique.toString());
    	return new LigneCSV(listString);
    }
    
    /**
     * Le nombre de mots a traduire ; un element sans texte (une image) n'en a aucun.
     */
    public int getTotalWordsTraduire() {
    	return 0;
    }
    
    /**
     * Traduit le texte de l'element ; un element sans texte (une image) n'a rien a traduire.
     */
    public void traduire(Langue langueDestination) throws Exception {
    }
    
    /**
     * Trims the text and splits on runs of whitespace, so "  deux   mots " counts 2 and blank text
     * counts 0. A null argument raises NullPointerException.
     */
    protected static int CompterMots (String phrase) {
    	String texte = phrase.trim();
    	if (texte.isEmpty()) {
    		return 0;
    	}
    	String[] mots = texte.split("\\s+");
    	return mots.length;
    }
	
}
