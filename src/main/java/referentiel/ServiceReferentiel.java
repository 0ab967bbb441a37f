package referentiel;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Comparator;

import main.Parametre;

import referentiel.donnee.referentielElement.ResultatControl;

/**
 * Base for the referential services: keeps one global control result that only ever gets worse
 * until mettreAok resets it.
 */
public abstract class ServiceReferentiel {
	
	protected ResultatControl resultatControlGlobal = ResultatControl.ResultatOK;
	protected Parametre parametre = new Parametre();
	
	
	public ServiceReferentiel() {
		resultatControlGlobal = ResultatControl.ResultatOK;
		parametre = new Parametre();
	}
	
	
	public ResultatControl getResultatControlGlobal() {
		return resultatControlGlobal;
	}



	public void setResultatControlGlobal(ResultatControl resultatControlGlobal) {
		// ne garde que la pire valeur recu
		if (resultatControlGlobal.getcodeErreur() < this.resultatControlGlobal.getcodeErreur()) {
			this.resultatControlGlobal = resultatControlGlobal;
		}
	}

	/**
	 * This is the only way to put the global result back to OK, since the setter only keeps the
	 * worse value.
	 */
	public void mettreAok() {
		resultatControlGlobal = ResultatControl.ResultatOK;
	}

	
	/**
	 * restaure le referentiel a son etat a sa derniere sauvegarde
	 */
	public abstract void restaurerReferentiel();
	
	/**
	 * vide un dossier
	 * @param pathDossier
	 * @throws IOException
	 */
	protected void viderDossier(Path pathDossier) throws IOException {
        // A missing path is rejected too, because isDirectory is false for a path that does not
        // exist.
        if (!Files.isDirectory(pathDossier)) {
            throw new IllegalArgumentException("Le chemin sp\u00E9cifi\u00E9 n'est pas un dossier : " + pathDossier);
        }

        // Deletes everything under the folder but keeps the folder itself.
        Files.walkFileTree(pathDossier, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                Files.delete(file); // Supprime le fichier
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
                // postVisitDirectory runs after its content is gone, so the directory is empty
                // here. The root is skipped so that it survives.
                if (!dir.equals(pathDossier)) {
                    Files.delete(dir); // Supprime le dossier vide
                }
                return FileVisitResult.CONTINUE;
            }
        });
    }
	
	/**
	 * supprime un dossier
	 * @param dossierEc
	 */
	protected void supprimerDossier(Path dossierEc) {
		// supprime le dossier spe
        try {
            if (Files.exists(dossierEc)) {
                // Reverse order sorts a child path after its parent, so files and subfolders are
                // deleted before the folder that holds them. A failure on one path is printed and
                // the rest are still tried.
                Files.walk(dossierEc)
                    .sorted(Comparator.reverseOrder())
                    .forEach(path -> {
                        try {
                            Files.delete(path);
                        } catch (IOException e) {
                            System.err.println("Erreur lors de la suppression de : " + path + " - " + e.getMessage());
                        }
                    });
                System.out.println("Dossier supprime : " + dossierEc);
            } else {
                System.out.println("Dossier inexistant : " + dossierEc);
            }
        } catch (IOException e) {
            System.err.println("Erreur lors de la suppression du dossier : " + e.getMessage());
        }
	}
	
	/**
	 * cree un dossier
	 * @param dossierEc
	 */
	protected void creerDossier(Path dossierEc) {
		// Errors are only printed, never thrown, so the caller cannot tell a failed creation from
		// a successful one.
		try {
	        // Verifie si le dossier existe deja
	        if (!Files.exists(dossierEc)) {
	            // Cree le dossier et ses sous-dossiers si necessaire
	            Files.createDirectories(dossierEc);
	            System.out.println("Dossier cree : " + dossierEc);
	        } else {
	            System.out.println("Le dossier existe dej\u00E0 : " + dossierEc);
	        }
	    } catch (IOException e) {
	        System.err.println("Erreur lors de la creation du dossier : " + e.getMessage());
	    }
	}
	
	/**
	 * renome un dossier
	 * @param dossierEc
	 * @param newName
	 */
	protected void renomerDossier(Path dossierEc, String newName) {
		try {
	        // Cree le nouveau chemin du dossier
	        if (Files.exists(dossierEc) && Files.isDirectory(dossierEc)) {
	            // newName is resolved against the parent, so the folder stays in the same place.
	            // The move is done without a replace option, so an existing target fails and the
	            // error is printed.
	            Path nouveauPath = dossierEc.resolveSibling(newName);

	            // Renomme le dossier
	            Files.move(dossierEc, nouveauPath);
	            System.out.println("Dossier renomme en : " + nouveauPath);
	        } else {
	            System.out.println("Le dossier \u00E0 renommer n'existe pas ou n'est pas un dossier : " + dossierEc);
	        }
	    } catch (IOException e) {
	        System.err.println("Erreur lors du renommage du dossier : " + e.getMessage());
	    }
	}
	
	
	/**
	 * echange deux elements d'une ArrayList en fonction de leurs indices.
	 *
	 * @param liste La liste dans laquelle echanger les elements.
	 * @param i L'indice du premier element a echanger.
	 * @param j L'indice du second element a echanger.
	 * @param <T> Le type des elements de la liste.
	 * @throws IndexOutOfBoundsException si un indice est hors limites.
	 * @throws IllegalArgumentException si la liste est null.
	 */
	protected <T> ArrayList<T> echangerElements(ArrayList<T> liste, int i, int j) {
	    // Verifier si la liste est null
	    if (liste == null) {
	        throw new IllegalArgumentException("La liste ne peut pas \ufffdtre null.");
	    }

	    // Verifier que les indices sont valides
	    if (i < 0 || j < 0 || i >= liste.size() || j >= liste.size()) {
	        throw new IndexOutOfBoundsException("Les indices sont hors limites.");
	    }

	    // echanger les elements
	    T temp = liste.get(i);
	    liste.set(i, liste.get(j)); // Remplacer l'element a l'indice i
	    liste.set(j, temp);        // Remplacer l'element a l'indice j
	    // The same list instance is returned, already modified.
	    return liste;
	}

	

}
