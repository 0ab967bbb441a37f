/*
 * Represents one generated file as folder, base name, extension, language and a text buffer, and
 * writes that buffer to disk. Subclasses fill the buffer and then call ecrireFichier, which
 * creates the folder if needed and overwrites the file in UTF-8. The Parametre instance and the
 * line separator are static, so all files share them.
 */
package zaltaVik.fichier;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import main.Parametre;

import referentiel.ServiceReferentielBlog;

import traduction.Langue;

public class Fichier
{
    protected static Parametre parametre = new Parametre();
    protected Path pathAbosluDossier;
    protected String nomSansExtension = "";
    protected String extension = "";
    protected Langue langue = Langue.Français;
    protected StringBuilder contenu = new StringBuilder();
    protected static String newline = System.getProperty("line.separator");
    protected ServiceReferentielBlog serviceReferentielBlog;

    public Fichier(Path pathAbosluDossier,
                   String nomSansExtension, String extension,
                   Langue langue, StringBuilder contenu,
                   ServiceReferentielBlog serviceReferentielBlog)
    {
        this.pathAbosluDossier = pathAbosluDossier;
        this.nomSansExtension = nomSansExtension;
        this.extension = extension;
        this.langue = langue;
        this.contenu = contenu;
        this.serviceReferentielBlog = serviceReferentielBlog;
    }

    /**
     * Leaves contenu as the empty buffer from its field initializer, so a caller using this
     * constructor must fill it through getContenu or setContenu before writing.
     */
    public Fichier(Path pathAbosluDossier,
                   String nomSansExtension, String extension,
                   Langue langue,
                   ServiceReferentielBlog serviceReferentielBlog)
    {
        this.pathAbosluDossier = pathAbosluDossier;
        this.nomSansExtension = nomSansExtension;
        this.extension = extension;
        this.langue = langue;
        this.serviceReferentielBlog = serviceReferentielBlog;
    }


    /**
     * Joins base name and extension with a dot and resolves the result in the folder: folder /out,
     * name index and extension html give /out/index.html; an empty extension leaves a trailing
     * dot.
     */
    public Path getAbsoluePathFile()
    {
        Path pathFile = pathAbosluDossier.resolve(nomSansExtension + "." + extension);
        return pathFile;
    }

    /**
     * Asks parametre for this file's path as seen from language l, given the current language and
     * this file's absolute path.
     */
    protected Path getPathRelatifArticleSiChangeLangue(Langue l)
    {
        return parametre.getPathRelatifArticleSiChangeLangue(langue, l, getAbsoluePathFile());
    }

    public Path getPathDossier()
    {
        return pathAbosluDossier;
    }

    public void setPathDossier(Path pathDossier)
    {
        this.pathAbosluDossier = pathDossier;
    }

    public String getNomSansExtension()
    {
        return nomSansExtension;
    }

    public void setNomSansExtension(String nomSansExtension)
    {
        this.nomSansExtension = nomSansExtension;
    }

    public String getExtension()
    {
        return extension;
    }

    public void setExtension(String extension)
    {
        this.extension = extension;
    }

    public StringBuilder getContenu()
    {
        return contenu;
    }

    public void setContenu(StringBuilder contenu)
    {
        this.contenu = contenu;
    }

    /**
     * createDirectories also builds any missing parent folders; a failure is only printed here, so
     * it surfaces when the write that follows tries to open the file.
     */
    protected void creeDossier()
    {
        if (!Files.exists(pathAbosluDossier))
        {
            try
            {
                Files.createDirectories(pathAbosluDossier);
            } catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }

    public void ecrireFichier()
    {
        if (!Files.exists(pathAbosluDossier))
        {
            creeDossier();
        }

        if (!Files.isDirectory(pathAbosluDossier))
        {
            System.out.println("Le chemin n'est pas un dossier : " + pathAbosluDossier);
        }

        Path pathfichier = getAbsoluePathFile();
        // CREATE with TRUNCATE_EXISTING makes a new file or empties an existing one, so each call
        // replaces the whole file with the buffer's current text.
        try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(Files.newOutputStream(pathfichier, StandardOpenOption.CREATE, StandardOpenOption.TRUNCATE_EXISTING), StandardCharsets.UTF_8)))
        {
            writer.write(contenu.toString());
        } catch (IOException e)
        {
            // The page is missing: the generation stops instead of going on as if it was written.
            throw new UncheckedIOException(e);
        }
    }
}
