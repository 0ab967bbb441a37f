/*
 * Builds a static multilingual blog into an output folder from the content held by the
 * ServiceReferentielBlog passed to the constructor. All folder and file paths come from the one
 * Parametre instance. ecrireBlog is the public entry point and runs the steps in a fixed order:
 * empty the output folder, copy shared assets and the avatar, and write CSS and a test file. It
 * then writes the French root index and, for each language, the category pages, the all-articles
 * home, every article chapter, the recommendation page and the RSS feed. Last, it builds a
 * downloadable zip from a temporary folder that it creates and then deletes.
 */
package zaltaVik;

import zaltaVik.fichier.AcueilleCategorieHtmlFichier;
import zaltaVik.fichier.AcueilleToutHtmlFichier;
import zaltaVik.fichier.ArticleHtmlFichier;
import zaltaVik.fichier.FichierTest;
import zaltaVik.fichier.HtmlFichier;
import zaltaVik.fichier.RSSFichier;
import zaltaVik.fichier.RecomendationHtmlFichier;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import main.Parametre;

import referentiel.ServiceReferentielBlog;
import referentiel.donnee.Chapitre;
import referentiel.donnee.referentielElement.Categorie;
import referentiel.donnee.referentielElement.Odt;

import traduction.Langue;

public class ServiceZaltaVik {
	ServiceReferentielBlog serviceReferentielBlog;
	/**
	 * Built with the instance, so every path used by the methods below comes from this single
	 * object.
	 */
	Parametre parametre = new Parametre();

	public ServiceZaltaVik(ServiceReferentielBlog serviceReferentielBlog) {
		this.serviceReferentielBlog = serviceReferentielBlog;
	}

	public void ecrireBlog() {
		Path pathDossierGerationBlog = parametre.getPathDossierGerationBlog();
		try {
			// Emptying the output folder first keeps pages from a removed article or chapter out
			// of the new blog; the folder itself is kept, and if it is missing the
			// IllegalArgumentException is not caught here. A failure stops the generation.
			viderDossier(pathDossierGerationBlog);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}

		// The shared folder lands inside the output folder under its own name, for example partage
		// becomes output/partage, rather than having its contents merged into the root. A missing
		// source throws IllegalArgumentException, which stops the generation.
		copyDossier(parametre.getPathDossierPartage(), parametre.getPathDossierGerationBlog());
		// The avatar is copied straight into the output root; if the file is missing this throws
		// before any page is written.
		copyFileToDirectory(parametre.getPathImageAvatar(), parametre.getPathDossierGerationBlog());
		ReferentielCSS referentielCSS = new ReferentielCSS(serviceReferentielBlog);
		referentielCSS.ecrireCss();
		FichierTest fichierTest = new FichierTest(serviceReferentielBlog);
		fichierTest.ecrireFichier();

		// Written only once, in French and with the root flag true, outside the per-language loop
		// below.
		ecrireIndex();
		for (Langue langue : Langue.values()) {
			// acceuil catégorie
			for (Categorie categorie : serviceReferentielBlog.getCategories()) {
				ecrireAcueilleCategorie(langue, categorie);
			}
			ecrireAcueilleTout(langue);
			ecrireArticlesOdt(langue);
			ecrireRecomendation(langue);
			ecrireFichierRss(langue);
		}

		// Runs after all the pages are written; it uses its own temporary folder and download
		// path, not the output folder.
		ecrireSaveDowload();
	}

	/**
	 * Copies the article folder into the temporary zip folder. It then writes one save page per
	 * article and per language into that language's temporary subfolder, zips the whole temporary
	 * folder to the download path and removes the temporary folder.
	 */
	private void ecrireSaveDowload() {
		copyDossier(parametre.getPathQuabeMexArticle(), parametre.getPathAboslueTempsZip());
		for (int indexArticle = 0; indexArticle < serviceReferentielBlog.getarticlesOdt().size(); indexArticle++) {
			for (Langue langue : Langue.values()) {
				HtmlFichier f = new HtmlFichier(parametre.getPathAboslueTempsZip(langue),
						serviceReferentielBlog.getarticlesOdt().get(indexArticle).getNameSansExentionOdt(), langue,
						serviceReferentielBlog);
				f.setContenu(serviceReferentielBlog.getarticlesOdt().get(indexArticle)
						.toHtmlSave(parametre.getPathAboslueTempsZip(), langue));

				f.ecrireFichier();
			}
		}

		// A zip failure is only printed, and the temporary folder is still deleted below, so no
		// download file may be left.
		try {
			zipFolder(parametre.getPathAboslueTempsZip(), parametre.getPathAbsolueDowload());
		} catch (IOException e) {
			e.printStackTrace();
		}
		supprimerDossier(parametre.getPathAboslueTempsZip());
	}

	private void ecrireFichierRss(Langue langue) {
		RSSFichier f = new RSSFichier(langue, serviceReferentielBlog);
		f.ecrireFichier();
	}

	/**
	 * Only the first chapter of the presentation document is used; if toHtml returns an empty
	 * list, get(0) throws IndexOutOfBoundsException.
	 */
	private void ecrireIndex() {
		Path pathDossier = parametre.getPathDossierGerationBlog();
		Odt odtEc = serviceReferentielBlog.getPresentationOdt();
		ArrayList<Chapitre> sommaire = odtEc.toHtml(Langue.Français);
		AcueilleToutHtmlFichier index = new AcueilleToutHtmlFichier(pathDossier, Langue.Français,
				sommaire.get(0).getContenu(), this.serviceReferentielBlog, true);
		index.ecrireFichier();
	}

	private void ecrireAcueilleTout(Langue langue) {
		Path pathDossier = parametre.getPathAbsolueDossierGerationBlog(langue);
		Odt odtEc = serviceReferentielBlog.getPresentationOdt();
		ArrayList<Chapitre> sommaire = odtEc.toHtml(langue);
		AcueilleToutHtmlFichier f = new AcueilleToutHtmlFichier(pathDossier, langue, sommaire.get(0).getContenu(),
				this.serviceReferentielBlog, false);
		f.ecrireFichier();
	}

	/**
	 * The presentation document is converted again on every call, once per category and per
	 * language.
	 */
	private void ecrireAcueilleCategorie(Langue langue, Categorie c) {
		Path pathDossier = parametre.getPathAbsolueDossierGerationBlog(langue);
		Odt odtEc = serviceReferentielBlog.getPresentationOdt();
		ArrayList<Chapitre> sommaire = odtEc.toHtml(langue);
		AcueilleCategorieHtmlFichier f = new AcueilleCategorieHtmlFichier(pathDossier, langue,
				sommaire.get(0).getContenu(), c, serviceReferentielBlog);
		f.ecrireFichier();
	}

	/**
	 * Each chapter becomes its own page, named by its index as a string ("0", "1", …), inside a
	 * folder named after the article file without its extension.
	 */
	private void ecrireArticlesOdt(Langue langue) {
		for (int indexArticle = 0; indexArticle < serviceReferentielBlog.getarticlesOdt().size(); indexArticle++) {
			Odt odtEc = serviceReferentielBlog.getarticlesOdt(indexArticle);
			Path pathDossierArticle = parametre.getPathAbsoluDossierArticle(langue, odtEc.getNameSansExentionOdt());

			ArrayList<Chapitre> sommaire = odtEc.toHtml(langue);
			for (int indexChapitre = 0; indexChapitre < sommaire.size(); indexChapitre++) {
				// The previous and next links are worked out per chapter, so the first and last
				// chapters of an article link across to neighbouring articles.
				Path pathRelatifArticlePrecedent = this.getArticlePrecedent(indexArticle, indexChapitre, langue,
						sommaire);
				Path pathRelatifArticleSuivant = this.getArticleSuivant(indexArticle, indexChapitre, langue, sommaire);

				ArticleHtmlFichier f = new ArticleHtmlFichier(pathDossierArticle, langue,
						String.valueOf(indexChapitre), sommaire.get(indexChapitre), sommaire,
						pathRelatifArticlePrecedent, pathRelatifArticleSuivant, serviceReferentielBlog,
						odtEc.getNameSansExentionOdt());
				f.ecrireFichier();
			}
		}
	}

	/**
	 * Inside an article this points to the chapter before. On chapter 0 it points to chapter 0 of
	 * the article at index + 1. With three articles, article 1 chapter 0 gives article 2 chapter
	 * 0, and article 2 chapter 0 gives null, meaning no link.
	 */
	private Path getArticlePrecedent(int indexArticle, int indexChapitre, Langue langue, ArrayList<Chapitre> sommaire) {
		Path retour = null;
		if (indexChapitre == 0) {
			if (indexArticle < serviceReferentielBlog.getarticlesOdt().size() - 1) {
				retour = parametre.getPathRelatifCHapitre(langue,
						serviceReferentielBlog.getarticlesOdt(indexArticle + 1).getNameSansExentionOdt(), 0);
			}
		} else {
			retour = parametre.getPathRelatifCHapitre(langue,
					serviceReferentielBlog.getarticlesOdt(indexArticle).getNameSansExentionOdt(), indexChapitre - 1);
		}
		return retour;
	}

	/**
	 * Inside an article this points to the chapter after. On the last chapter it points to chapter
	 * 0 of the article at index − 1. With a three-chapter article at index 1, chapter 2 gives
	 * article 0 chapter 0; at index 0 the last chapter gives null.
	 */
	private Path getArticleSuivant(int indexArticle, int indexChapitre, Langue langue, ArrayList<Chapitre> sommaire) {
		Path retour = null;
		Odt odtEc = serviceReferentielBlog.getarticlesOdt(indexArticle);
		if (indexChapitre == sommaire.size() - 1) {
			if (indexArticle > 0) {
				retour = parametre.getPathRelatifCHapitre(langue,
						serviceReferentielBlog.getarticlesOdt(indexArticle - 1).getNameSansExentionOdt(), 0);
			}
		} else {
			retour = parametre.getPathRelatifCHapitre(langue, odtEc.getNameSansExentionOdt(), indexChapitre + 1);
		}
		return retour;
	}

	/**
	 * Written in a subfolder of the language folder named after the recommendation document
	 * without its extension, using only its first chapter.
	 */
	private void ecrireRecomendation(Langue langue) {
		Path pathDossier = parametre.getPathAbsolueDossierGerationBlog(langue);
		Odt odtEc = serviceReferentielBlog.getRecomendationOdt();
		Path pathDossierEc = pathDossier.resolve(odtEc.getNameSansExentionOdt());
		ArrayList<Chapitre> sommaire = odtEc.toHtml(langue);
		RecomendationHtmlFichier f = new RecomendationHtmlFichier(pathDossierEc, langue,
				sommaire.get(0).getContenu(), serviceReferentielBlog);
		f.ecrireFichier();
	}

	/**
	 * Copies one file into a folder and replaces any file of the same name. A bad source or a
	 * destination that is not a folder throws. Creation and copy failures are only printed, so the
	 * caller goes on without the file.
	 */
	protected void copyFileToDirectory(Path sourceFile, Path destinationDir) {
		if (!Files.exists(sourceFile) || !Files.isRegularFile(sourceFile)) {
			throw new IllegalArgumentException("Le fichier source n'existe pas ou n'est pas un fichier : " + sourceFile);
		}

		// Vérifier si le dossier de destination existe, sinon le créer
		if (!Files.exists(destinationDir)) {
			try {
				Files.createDirectories(destinationDir);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (!Files.isDirectory(destinationDir)) {
			throw new IllegalArgumentException(
					"Le chemin de destination n'est pas un dossier : " + destinationDir);
		}

		// Construire le chemin du fichier de destination
		Path targetFile = destinationDir.resolve(sourceFile.getFileName());

		try {
			// Copier le fichier
			Files.copy(sourceFile, targetFile, StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the whole tree under targetDir/<source folder name> and overwrites files that already
	 * exist. For example, /a/partage copied to /out fills /out/partage.
	 */
	protected void copyDossier(Path sourceDir, Path targetDir) {
		if (!Files.exists(sourceDir) || !Files.isDirectory(sourceDir)) {
			throw new IllegalArgumentException(
					"Le dossier source n'existe pas ou n'est pas un dossier : " + sourceDir);
		}

		Path rootTargetDir = targetDir.resolve(sourceDir.getFileName());
		try {
			if (!Files.exists(rootTargetDir)) {
				Files.createDirectories(rootTargetDir);
			}
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		try {
			// Files.walk visits the start folder first, whose relative path is empty and resolves
			// to rootTargetDir itself.
			try (Stream<Path> chemins = Files.walk(sourceDir)) {
			chemins.forEach(sourcePath -> {
				try {
					// Reconstruire le chemin cible relatif au dossier parent
					Path relativePath = sourceDir.relativize(sourcePath); // Calculer le chemin relatif
					Path targetPath = rootTargetDir.resolve(relativePath); // Résoudre dans le dossier cible

					if (Files.isDirectory(sourcePath)) {
						// Créer le sous-dossier si nécessaire
						if (!Files.exists(targetPath)) {
							Files.createDirectories(targetPath);
						}
					} else {
						// Copier le fichier
						Files.copy(sourcePath, targetPath, StandardCopyOption.REPLACE_EXISTING);
					}
				} catch (IOException e) {
					// The lambda cannot throw the checked IOException, so it is wrapped here. The
					// RuntimeException is not caught by the outer IOException handler and stops
					// the copy at that file.
					throw new RuntimeException(
							"Erreur lors de la copie : " + sourcePath + " → " + e.getMessage(), e);
				}
			});
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Files are deleted as they are visited, and each folder is deleted once its children are
	 * gone. The top folder is kept. Any delete failure throws at once and leaves the folder partly
	 * emptied.
	 */
	protected void viderDossier(Path pathDossier) throws IOException {
		// Vérifier si le chemin est un dossier valide
		if (!Files.isDirectory(pathDossier)) {
			throw new IllegalArgumentException("Le chemin spécifié n'est pas un dossier : " + pathDossier);
		}

		// Parcourir et supprimer tout contenu du dossier
		Files.walkFileTree(pathDossier, new SimpleFileVisitor<Path>() {
			@Override
			public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
				// Supprimer chaque fichier trouvé
				Files.delete(file);
				return FileVisitResult.CONTINUE;
			}

			@Override
			public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
				// Supprimer le dossier seulement s'il ne s'agit pas du dossier principal
				if (!dir.equals(pathDossier)) {
					Files.delete(dir);
				}
				return FileVisitResult.CONTINUE;
			}
		});

	}

	/**
	 * Each file becomes an entry named by its path relative to the source folder, for example
	 * tmp/fr/a.html becomes fr/a.html. Folders are skipped, so empty folders are not stored.
	 * Files.newOutputStream creates the zip or truncates an existing one.
	 */
	private void zipFolder(Path sourceFolderPath, Path zipPath) throws IOException {
		try (ZipOutputStream zipStream = new ZipOutputStream(Files.newOutputStream(zipPath))) {
			try (Stream<Path> chemins = Files.walk(sourceFolderPath)) {
			chemins.filter(path -> !Files.isDirectory(path)).forEach(path -> {
				ZipEntry zipEntry = new ZipEntry(sourceFolderPath.relativize(path).toString());
				try {
					zipStream.putNextEntry(zipEntry);
					Files.copy(path, zipStream);
					zipStream.closeEntry();
				} catch (IOException e) {
					// A failure on one file is printed and the walk goes on, so the zip can be
					// missing that entry.
					System.err.println("Erreur lors de l'ajout du fichier dans le ZIP : " + path);
					e.printStackTrace();
				}
			});
			}
		}
	}

	/**
	 * Unlike viderDossier, this also deletes the given folder itself. A delete failure ends the
	 * walk, and the error is only printed.
	 */
	private void supprimerDossier(Path dossier) {
		if (!Files.exists(dossier)) {
			return; // Si le dossier n'existe pas, rien à faire
		}

		try {
			Files.walkFileTree(dossier, new SimpleFileVisitor<Path>() {
				@Override
				public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
					Files.delete(file); // Supprime les fichiers
					return FileVisitResult.CONTINUE;
				}

				@Override
				public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
					Files.delete(dir); // Supprime les dossiers
					return FileVisitResult.CONTINUE;
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
