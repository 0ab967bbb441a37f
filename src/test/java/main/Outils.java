package main;

import static org.junit.jupiter.api.Assertions.fail;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.function.Predicate;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import traduction.GPTTranslator;

/**
 * Outils des tests : un dossier de travail neuf sous user.home (que surefire place sous target/),
 * des fichiers ODT faits a la main, et la conduite des fenetres Swing.
 */
public class Outils {

	public static final String NS = "xmlns:office=\"urn:oasis:names:tc:opendocument:xmlns:office:1.0\""
			+ " xmlns:text=\"urn:oasis:names:tc:opendocument:xmlns:text:1.0\""
			+ " xmlns:style=\"urn:oasis:names:tc:opendocument:xmlns:style:1.0\""
			+ " xmlns:fo=\"urn:oasis:names:tc:opendocument:xmlns:xsl-fo-compatible:1.0\""
			+ " xmlns:draw=\"urn:oasis:names:tc:opendocument:xmlns:drawing:1.0\""
			+ " xmlns:xlink=\"http://www.w3.org/1999/xlink\"";

	/**
	 * Vide le dossier de configuration et cree les dossiers et fichiers que l'utilisateur fournit.
	 */
	public static Parametre preparer() throws IOException {
		fermerFenetres();
		supprimer(Paths.get(System.getProperty("user.home"), ".save_Gestion_BLOG_V2"));
		Parametre p = new Parametre();
		p.getPathQuabeMexArticle();
		p.getPathDossierPartage();
		Files.write(p.getPathImageAvatar(), image());
		Files.writeString(p.getPathDossierPartage().resolve("partage.txt"), "partage");
		ecrireOdt(p.getPathOdtPresentation(), "<text:p>Bienvenue sur le blog</text:p>", false);
		ecrireOdt(p.getPathOdtRecomendation(), "<text:p>Lisez ces livres</text:p>", false);
		return p;
	}

	/**
	 * Un article : un resume, puis un titre par chapitre avec son paragraphe.
	 */
	public static Path ecrireArticle(Parametre p, String nom, String... chapitres) throws IOException {
		StringBuilder corps = new StringBuilder("<text:p>Résumé de " + nom + "</text:p>");
		for (String chapitre : chapitres) {
			corps.append("<text:h text:outline-level=\"1\">").append(chapitre).append("</text:h>")
					.append("<text:p>Texte de ").append(chapitre).append("</text:p>");
		}
		return ecrireOdt(p.getPathQuabeMexArticle().resolve(nom + ".odt"), corps.toString(), true);
	}

	/**
	 * Un fichier ODT : content.xml avec ce corps, et une image sous Pictures/ quand avecImage.
	 */
	public static Path ecrireOdt(Path path, String corps, boolean avecImage) throws IOException {
		String image = avecImage ? "<text:p><draw:frame><draw:image xlink:href=\"Pictures/image.png\"/></draw:frame></text:p>" : "";
		String contenu = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><office:document-content " + NS
				+ "><office:automatic-styles><style:style style:name=\"P1\" style:family=\"paragraph\">"
				+ "<style:paragraph-properties fo:text-align=\"center\"/></style:style></office:automatic-styles>"
				+ "<office:body><office:text>" + corps + image + "</office:text></office:body></office:document-content>";
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(path))) {
			zip.putNextEntry(new ZipEntry("content.xml"));
			zip.write(contenu.getBytes(StandardCharsets.UTF_8));
			if (avecImage) {
				zip.putNextEntry(new ZipEntry("Pictures/image.png"));
				zip.write(image());
			}
		}
		return path;
	}

	public static byte[] image() throws IOException {
		ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", sortie);
		return sortie.toByteArray();
	}

	public static void supprimer(Path dossier) throws IOException {
		if (Files.exists(dossier)) {
			try (Stream<Path> chemins = Files.walk(dossier)) {
				for (Path chemin : (Iterable<Path>) chemins.sorted(Comparator.reverseOrder())::iterator) {
					Files.delete(chemin);
				}
			}
		}
	}

	public static String lire(Path fichier) throws IOException {
		return Files.readString(fichier, StandardCharsets.UTF_8);
	}

	// ----- fenetres -----

	public static void surEDT(Runnable action) {
		try {
			SwingUtilities.invokeAndWait(action);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Clique sans attendre la fin, pour un clic qui ouvre une boite modale.
	 */
	public static void cliquerPlusTard(AbstractButton bouton) {
		SwingUtilities.invokeLater(bouton::doClick);
	}

	public static void cliquer(AbstractButton bouton) {
		surEDT(bouton::doClick);
	}

	@SuppressWarnings("unchecked")
	public static <T extends Window> T fenetre(Class<T> classe) {
		return (T) attendre(w -> classe.isInstance(w), "fenetre " + classe.getSimpleName());
	}

	public static Window attendre(Predicate<Window> critere, String quoi) {
		long fin = System.currentTimeMillis() + 120_000;
		while (System.currentTimeMillis() < fin) {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && critere.test(w)) {
					return w;
				}
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				break;
			}
		}
		fail("pas de " + quoi);
		return null;
	}

	/**
	 * Ferme la boite de message qui s'ouvre et retourne son texte.
	 */
	public static String fermerMessage() {
		JDialog dialogue = (JDialog) attendre(w -> w instanceof JDialog && trouver(w, JOptionPane.class, c -> true) != null,
				"boite de message");
		String message = String.valueOf(trouver(dialogue, JOptionPane.class, c -> true).getMessage());
		surEDT(dialogue::dispose);
		return message;
	}

	/**
	 * Choisit ce fichier dans le selecteur de fichier qui s'ouvre.
	 */
	public static void choisirFichier(File fichier) {
		JDialog dialogue = (JDialog) attendre(w -> w instanceof JDialog && trouver(w, JFileChooser.class, c -> true) != null,
				"selecteur de fichier");
		JFileChooser chooser = trouver(dialogue, JFileChooser.class, c -> true);
		surEDT(() -> {
			chooser.setSelectedFile(fichier);
			chooser.approveSelection();
		});
	}

	public static AbstractButton bouton(Container conteneur, String texte) {
		AbstractButton retour = trouver(conteneur, AbstractButton.class, b -> texte.equals(b.getText()));
		if (retour == null) {
			fail("pas de bouton " + texte);
		}
		return retour;
	}

	@SuppressWarnings("unchecked")
	public static <T extends Component> T trouver(Component c, Class<T> classe, Predicate<T> critere) {
		if (classe.isInstance(c) && critere.test((T) c)) {
			return (T) c;
		}
		if (c instanceof Container) {
			for (Component enfant : ((Container) c).getComponents()) {
				T retour = trouver(enfant, classe, critere);
				if (retour != null) {
					return retour;
				}
			}
		}
		return null;
	}

	public static void fermerFenetres() {
		surEDT(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	// ----- stand-in OpenAI -----

	/**
	 * Demarre le stand-in de stubs/ sur un port libre et y dirige GPTTranslator.
	 */
	public static Process demarrerServeurOpenAI() throws Exception {
		int port;
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		Process serveur = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"stubs/ServeurOpenAI.java", String.valueOf(port)).inheritIO().start();
		long fin = System.currentTimeMillis() + 60_000;
		while (true) {
			try (Socket s = new Socket("localhost", port)) {
				break;
			} catch (IOException e) {
				if (System.currentTimeMillis() > fin) {
					serveur.destroy();
					throw e;
				}
				Thread.sleep(100);
			}
		}
		System.setProperty(GPTTranslator.PROPRIETE_URL, "http://localhost:" + port + "/v1/chat/completions");
		return serveur;
	}

	public static void ecrire(OutputStream os, String texte) throws IOException {
		os.write(texte.getBytes(StandardCharsets.UTF_8));
	}
}
