/*
 * Prepares a shell script named test.sh in the blog generation folder, with text fixed when the
 * class loads. The script starts Python's built-in HTTP server on port 8000 in the current
 * directory in the background, opens index.html in the default browser with xdg-open, and waits on
 * the server's process so that Ctrl+C stops it.
 */
package zaltaVik.fichier;

import java.nio.file.Path;

import referentiel.ServiceReferentielBlog;

import traduction.Langue;

public class FichierTest extends Fichier
{
    private static final Path pathDossier = parametre.getPathDossierGerationBlog();
    private static final String extension = "sh";
    private static final String nomSansExtension = "test";

    /**
     * The buffer is static, so every FichierTest shares and writes the same instance; its lines
     * are joined with the platform separator.
     */
    private static final StringBuilder contenu =
            new StringBuilder(String.join(newline,
                    "#!/bin/bash",
                    "# Par défaut on utilise le port 8000",
                    "PORT=8000",
                    "# Lancement du serveur dans le dossier courant",
                    "echo \"🔧 Démarrage du serveur local sur http://localhost:$PORT\"",
                    "echo \"📂 Dossier : $(pwd)\"",
                    "# Lancer le serveur en arrière-plan",
                    "python3 -m http.server \"$PORT\" &",
                    "# Sauver le PID du serveur pour pouvoir l’arrêter plus tard si besoin",
                    "PID=$!",
                    "# Petite pause pour que le serveur démarre",
                    "sleep 1",
                    "# Ouvrir dans le navigateur par défaut (Linux)",
                    "xdg-open \"http://localhost:$PORT/index.html\"",
                    "# Attendre que l'utilisateur appuie sur Ctrl+C pour arrêter",
                    "echo \"🛑 Appuie sur Ctrl+C pour arrêter le serveur.\"",
                    "wait $PID"
            ));

    public FichierTest(ServiceReferentielBlog serviceReferentielBlog)
    {
        super(pathDossier,
                nomSansExtension, extension,
                Langue.Français, contenu,
                serviceReferentielBlog);
    }
}
