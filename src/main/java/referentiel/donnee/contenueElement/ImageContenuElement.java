/*
 * Holds one raster image decoded through ImageIO from a byte array, a file, a PNG named after its
 * base name in a save folder, or a zip entry under "Pictures/", and writes it back as PNG. Each
 * byte source goes through convert, which checks the dimensions and subsamples very large images
 * before decoding. Decoding errors in constructors are printed and leave the 1×1 placeholder in
 * content. save resolves its target with getPathSave, so the file written and the path returned
 * are the same.
 */
package referentiel.donnee.contenueElement;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class ImageContenuElement extends ContenuElement {

    /**
     * Placeholder kept when a constructor fails to decode, so in that case getContent returns a
     * 1×1 image rather than null; the BufferedImage constructor can still store null.
     */
    private BufferedImage content = new BufferedImage(1,1, BufferedImage.TYPE_INT_RGB);
	private final String extensionSave ="png";
	public static final TypeContenu typeContenu = TypeContenu.image;
	// Au-delà de ce nombre de pixels, l'image est sous-échantillonnée pour éviter OOM
	private static final long MAX_PIXELS = 4000 * 4000;

	public ImageContenuElement(BufferedImage content) {
		this.content = content;
	}

	
	public ImageContenuElement(byte[] imageContent) {
		try {
			this.content = convert(imageContent);
		} catch (IOException e) {
			e.printStackTrace();
		}
	
	}
	
	
	public ImageContenuElement(Path path) {
		byte[] imageContent = null;
		try {
			imageContent = lireImageEnBytes(path);
			this.content = convert(imageContent);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	public ImageContenuElement(String nameSansExtentionImageCouverture,
			Path pathDossierSaveImage){
		// The identity comes from the base name through the inherited getUUID, and the file read
		// is that name plus ".png": for example "couverture" reads couverture.png in the folder.
		super(ImageContenuElement.getUUID(nameSansExtentionImageCouverture));

		Path pathFile =pathDossierSaveImage.resolve(nameSansExtentionImageCouverture+"."+extensionSave);
		byte[] imageContent = null;
		try {
			imageContent = lireImageEnBytes(pathFile);
			this.content = convert(imageContent);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	/**
	 * Lit une image située sous "Pictures/" dans une archive zip.
	 */
	public ImageContenuElement(Path pathImageCouverture, ZipFile zipFile) {
		try {
			// getEntry returns null for an absent name; the exception that follows is caught below
			// and printed, leaving the placeholder.
			ZipEntry entry = zipFile.getEntry(pathImageCouverture.toString());
			// Only entries under "Pictures/" are decoded; any other entry leaves the placeholder
			// image.
			if (entry.getName().startsWith("Pictures/")) {
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				try (InputStream is = zipFile.getInputStream(entry)) {
			// The entry is copied into memory in 4096-byte chunks, since convert needs the whole
			// image as a byte array.
			byte[] buffer = new byte[4096];
			int len;
			while ((len = is.read(buffer)) > 0) {
				baos.write(buffer, 0, len);
			}
				}
			byte[] imageContent = baos.toByteArray();
			this.content = convert(imageContent);
			}
		}catch(Exception e) {
			e.printStackTrace();
		}
		
	}

	
	/**
	 * Lis le fichier sous Path et le place dans byte[].
	 */
	public  byte[] lireImageEnBytes(Path path) throws IOException {
		File fichier = new File(path.toString());
		// The buffer is sized from the file length cast to int, and a single read must fill it; a
		// shorter read throws IOException.
		byte[] donnees = new byte[(int) fichier.length()];

		try (FileInputStream fis = new FileInputStream(fichier)) {
			int lu = fis.read(donnees);
			if (lu != donnees.length) {
				throw new IOException("Lecture incomplete du fichier : " + path.toString());
			}
		}

		return donnees;
	}

	

    /**
     * Convertit un tableau de bytes en BufferedImage.
     */
    private BufferedImage convert(byte[] imageData) throws IOException {
        BufferedImage image = null;
        // This turns off ImageIO's disk cache for every later stream in the JVM, so streams stay
        // in memory.
        ImageIO.setUseCache(false);

        try (ByteArrayInputStream bais = new ByteArrayInputStream(imageData);
             ImageInputStream iis = ImageIO.createImageInputStream(bais)) {

            if (iis == null) {
                throw new IOException("Impossible de créer un ImageInputStream");
            }

            Iterator<ImageReader> it = ImageIO.getImageReaders(iis);
            if (!it.hasNext()) {
                throw new IOException("Aucun ImageReader disponible pour ce format");
            }

            ImageReader reader = it.next();
            try {
                // Seek-forward-only and ignore-metadata let the reader skip metadata and not
                // buffer earlier stream positions.
                reader.setInput(iis, true, true);

                // Lire les dimensions avant de lire l'image complète
                int w = reader.getWidth(0);
                int h = reader.getHeight(0);

                // Vérification manuelle de la taille raisonnable
                if (w <= 0 || h <= 0 || (long) w * h > Integer.MAX_VALUE / 4) {
                    throw new IOException("Dimensions d'image invalides: " + w + "x" + h);
                }

                int subsampleX = 1;
                int subsampleY = 1;

                // Si l'image est très grande, on la réduit pour éviter OOM
                while ((long) (w / subsampleX) * (h / subsampleY) > MAX_PIXELS) {
                    subsampleX <<= 1;
                    subsampleY <<= 1;
                }

                ImageReadParam param = reader.getDefaultReadParam();
                if (subsampleX > 1 || subsampleY > 1) {
                    param.setSourceSubsampling(subsampleX, subsampleY, 0, 0);
                }

                BufferedImage img = reader.read(0, param);
                if (img == null) {
                    throw new IOException("Lecture d'image échouée");
                }
                image = img;

            } finally {
                // Disposing in finally frees the reader even when reading throws.
                reader.dispose();
            }
        }

        return image;
    }
    
    
    public String getExtension(Path path) {
        String filePath = path.toString();

        if (filePath == null || filePath.isEmpty()) {
            return "";
        }

        // The dot must come after the last / or \ separator: "img.png" gives "png",
        // "dir.v2/readme" gives "", and "name." gives an empty string.
        int lastDotIndex = filePath.lastIndexOf('.');
        int lastSeparatorIndex = Math.max(filePath.lastIndexOf('/'), filePath.lastIndexOf('\\'));

        // Si le point est après le dernier séparateur ==> vraie extension
        if (lastDotIndex > lastSeparatorIndex && lastDotIndex != -1) {
            return filePath.substring(lastDotIndex + 1);
        }

        return "";
    }

	
	public Path getPathSave(Path pathDossierSaveImage) {
		return pathDossierSaveImage.resolve(this.nameFichicheirSaveSansextension()+"."+extensionSave);
	}
	
	/**
	 * Creates the folder, then writes content as PNG to getPathSave. Every failure, including
	 * ImageIO.write returning false when no writer is found, is only printed, and the target path
	 * is returned either way.
	 */
	public Path save(Path pathDossierSaveImage) {
		Path pathFile = getPathSave(pathDossierSaveImage);
		try {
			Files.createDirectories(pathDossierSaveImage);
			if (content != null && extensionSave != null && !extensionSave.isEmpty()) {
				File outputFile = pathFile.toFile();
				boolean result = ImageIO.write(content, extensionSave, outputFile);
				if (!result) {
					System.err.println("Échec de l'enregistrement de l'image : format non supporté ?");
				}
			} else {
				if(content==null) {
					System.out.println("content == null");
				}
				if(extensionSave.isEmpty()) {
					System.out.println("extensionSave.isEmpty()");
				}
				// This exception is caught just below, so it is printed like the other errors.
				throw new IllegalStateException("L'image ou l'extension est invalide : "+pathFile);
			}
		} catch (Exception e) {
			System.err.println("Erreur lors de l'enregistrement de l'image : " + e.getMessage());
			e.printStackTrace();
		}
		return pathFile;
	}
	public BufferedImage getContent() {
		return content;
	}

	public void setContent(BufferedImage content) {
		this.content = content;
	}
}
