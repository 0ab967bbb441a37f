package main.option;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Static helpers for round-tripping a folder through a zip file. An archive produced by
 * exporterDossierVersZip is meant to be readable by importerZipVersDossier.
 */
public class ReferentielZipService
{
    /**
     * Used only by the import copy loop; the export writes whole files at once.
     */
    private static final int BUFFER_SIZE = 4096; // Taille du buffer pour la copie

    /**
     * Compresse un dossier en un fichier ZIP.
     *
     * @param cheminDossierReferentiel Le chemin vers le dossier à zipper
     * @param cheminFichierZipDestination Le chemin où le fichier ZIP sera créé
     * @throws IOException Si une erreur de lecture/écriture survient
     */
    public static void exporterDossierVersZip(Path cheminDossierReferentiel, String cheminFichierZipDestination) throws IOException {
        // The destination file is created or truncated before the walk starts. If a file fails
        // midway, the zip already holds the earlier entries and is closed by try-with-resources.
        try (ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(cheminFichierZipDestination))) {

            // Parcourir tous les fichiers et sous-dossiers du dossier source
            try (Stream<Path> fichiers = Files.walk(cheminDossierReferentiel)) {
                fichiers
                    .filter(file -> !Files.isDirectory(file)) // On ne garde que les fichiers (pas les dossiers vides)
                    .forEach(file -> {
                        try {
                            // Créer une entrée ZIP pour le fichier
                            ZipEntry zipEntry = new ZipEntry(
                                    cheminDossierReferentiel.relativize(file).toString() // Chemin relatif dans le ZIP
                            );
                            zos.putNextEntry(zipEntry);

                            // Copier le contenu du fichier dans le ZIP
                            byte[] bytes = Files.readAllBytes(file); // Lire tout le contenu du fichier
                            zos.write(bytes, 0, bytes.length); // Écrire dans le ZIP

                            zos.closeEntry();
                        } catch (IOException e) {
                            // The lambda inside forEach cannot throw a checked exception. The
                            // unchecked wrapper stops the walk and leaves exporterDossierVersZip
                            // unchecked rather than as an IOException.
                            throw new UncheckedIOException(e); // Convertir l'exception checked en unchecked
                        }
                    });
            }
        }
    }

    /**
     * Extrait un fichier ZIP dans un dossier cible.
     *
     * @param cheminFichierZipSource Le chemin du fichier ZIP à extraire
     * @param cheminDossierDestination Le chemin où les fichiers seront extraits
     * @throws IOException Si une erreur de lecture/écriture survient
     */
    public static void importerZipVersDossier(String cheminFichierZipSource, Path cheminDossierDestination) throws IOException {
        try (ZipInputStream zis = new ZipInputStream(new FileInputStream(cheminFichierZipSource))) {

            ZipEntry entry;
            // An entry that names a directory is created as a directory; every other entry is
            // written as a file, after its parent directories. Existing files with the same
            // relative path are overwritten.
            while ((entry = zis.getNextEntry()) != null) {
                // Construire le chemin complet du fichier de destination
                Path filePath = Paths.get(cheminDossierDestination.toString(), entry.getName());

                // Refuser les entrées qui sortiraient du dossier de destination
                if (!filePath.normalize().startsWith(cheminDossierDestination.normalize())) {
                    throw new IOException("Entree ZIP hors du dossier de destination : " + entry.getName());
                }

                if (entry.isDirectory()) {
                    Files.createDirectories(filePath);
                    continue;
                }

                // Créer les dossiers parents si nécessaire
                if (!Files.exists(filePath.getParent())) {
                    Files.createDirectories(filePath.getParent());
                }

                // Extraire le fichier
                try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath.toFile()))) {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int read;
                    // read returns -1 at the end of the current entry, not the end of the archive,
                    // so each file receives exactly its own bytes.
                    while ((read = zis.read(buffer)) != -1) {
                        bos.write(buffer, 0, read);
                    }
                }
                zis.closeEntry();
            }
        }
    }
}
