package referentiel.donnee.contenueElement;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageTypeSpecifier;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

import org.w3c.dom.NodeList;

public class GifContenuElement extends ContenuElement {
	
	public static final TypeContenu typeContenu = TypeContenu.gif;

	
	private ArrayList <FrameWithDelay> content = new ArrayList <FrameWithDelay>();
	private final String extensionSave = "gif";
	
    /**
     * Constructor that takes a list of frames with their delays.
     * @param content the list of frames with delays to save
     */
    public GifContenuElement(ArrayList<FrameWithDelay> content) {
        // The list is stored as given, not copied, so later changes by the caller show here.
        this.content = content;
    }
    

    public GifContenuElement(Path path) {
    	this.content = loadGifWithDelays(path);
    }
    public GifContenuElement(String nameSansExtension,Path pathDossierSave) {
    	super(GifContenuElement.getUUID(nameSansExtension));
    	Path pathFile =pathDossierSave.resolve(nameSansExtension+"."+extensionSave);
		this.content = loadGifWithDelays(pathFile);

	}

	public GifContenuElement(Path pathGifdansZIP, ZipFile zipFile) {
		try {
	        ZipEntry entry = zipFile.getEntry(pathGifdansZIP.toString());
	        // Only entries under "Pictures/" are read. A missing entry makes getName throw; that
	        // is caught below, and content stays the initial empty list.
	        if (entry.getName().startsWith("Pictures/")) {
	        	try (InputStream is = zipFile.getInputStream(entry);
	        			ImageInputStream stream = ImageIO.createImageInputStream(is)) {
	        		this.content  = loadGifWithDelays(stream);
	        	}
	        }
		}catch(Exception e) {
			e.printStackTrace();
		}
	}


	public Path  save(Path pathDossierSave) {
		
		Path pathFile =pathDossierSave.resolve(this.nameFichicheirSaveSansextension()+"."+extensionSave);
		
		try {
			saveGifFromFrames(pathFile, this.content);
		}catch(Exception e) {
			e.printStackTrace();
		}
		// The path is returned even when writing failed; the failure is only printed.
		return pathFile;
	}

	

	public ArrayList<FrameWithDelay>  getContent() {
		return content;
	}
	
	
	public void setContent(ArrayList<FrameWithDelay>  content) {
		this.content = content;
	}


	
	
	/**
     * Saves a list of frames with their delays to a GIF file at the specified output path.
     * @param outputPath the path where the GIF will be saved
     * @param frames list of frames and their associated delays
     * @throws IOException if an I/O error occurs during writing
     * @throws IllegalStateException if no GIF writer is available
     * @throws IllegalArgumentException if the frame list is empty
     */
    public void saveGifFromFrames(Path outputPath, List<FrameWithDelay> frames) throws IOException {
        // Checked before the output stream is opened, so an empty list never creates a file.
        if (frames == null || frames.isEmpty()) {
            throw new IllegalArgumentException("La liste de frames est vide.");
        }

        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName("gif");
        if (!writers.hasNext()) {
            throw new IllegalStateException("Aucun writer GIF disponible.");
        }
        ImageWriter writer = writers.next();

        File outputFile = new File(outputPath.toString());
        try (ImageOutputStream output = ImageIO.createImageOutputStream(outputFile)) {
            writer.setOutput(output);
            // The sequence must be opened before any writeToSequence and closed by
            // endWriteSequence, which writes the GIF trailer.
            writer.prepareWriteSequence(getStreamMetadata(writer));

            for (FrameWithDelay fwd : frames) {
                BufferedImage frame = fwd.image;
                int delayCs = fwd.delayTimeCs;

                // Frame metadata is built from each frame's own image type, so frames of different
                // types each get a matching header.
                IIOMetadata metadata = writer.getDefaultImageMetadata(new ImageTypeSpecifier(frame), null);
                metadata = updateGifMetadata(metadata, delayCs);

                IIOImage iioImage = new IIOImage(frame, null, metadata);
                writer.writeToSequence(iioImage, null);
            }

            writer.endWriteSequence();
        }
    }

    /**
     * Returns the default stream metadata for the GIF writer.
     * @param writer the GIF image writer
     * @return the stream metadata object
     * @throws IOException if an I/O error occurs
     */
    private IIOMetadata getStreamMetadata(ImageWriter writer) throws IOException {
        return writer.getDefaultStreamMetadata(null);
    }

    /**
     * Updates the metadata for a GIF frame to set the disposal method, input flag,
     * transparent color, and delay time.
     * @param metadata the initial metadata for the GIF frame
     * @param delayCs the delay time in centiseconds for the frame
     * @return the updated metadata object
     * @throws IOException if an I/O error occurs
     */
    private IIOMetadata updateGifMetadata(IIOMetadata metadata, int delayCs) throws IOException {
        String metaFormat = metadata.getNativeMetadataFormatName();

        IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(metaFormat);

        // 1. Nettoyer les anciennes GraphicControlExtension
        NodeList gceNodes = root.getElementsByTagName("GraphicControlExtension");
        for (int i = 0; i < gceNodes.getLength(); i++) {
            root.removeChild(gceNodes.item(i));
        }

        // 2. Ajouter une nouvelle GraphicControlExtension
        IIOMetadataNode gce = new IIOMetadataNode("GraphicControlExtension");
        // With "none", each frame is left in place and the next one is drawn over it.
        gce.setAttribute("disposalMethod", "none");
        gce.setAttribute("userInputFlag", "FALSE");
        gce.setAttribute("transparentColorFlag", "FALSE");
        // GIF delays are in hundredths of a second, e.g. 10 gives 100 ms between frames.
        gce.setAttribute("delayTime", Integer.toString(delayCs));
        gce.setAttribute("transparentColorIndex", "0");
        root.appendChild(gce);

        // 3. Nettoyer les anciennes ApplicationExtensions
        NodeList appExtensionsNodes = root.getElementsByTagName("ApplicationExtensions");
        for (int i = 0; i < appExtensionsNodes.getLength(); i++) {
            root.removeChild(appExtensionsNodes.item(i));
        }
        // 4. Ajouter NETSCAPE2.0 pour boucle infinie
        IIOMetadataNode appExtensions = new IIOMetadataNode("ApplicationExtensions");
        IIOMetadataNode appExtension = new IIOMetadataNode("ApplicationExtension");
        appExtension.setAttribute("applicationID", "NETSCAPE");
        appExtension.setAttribute("authenticationCode", "2.0");

        // NETSCAPE2.0 loop block: sub-block id 1, then a little-endian 16-bit loop count. A count
        // of 0 makes viewers repeat the animation forever.
        byte[] loopContinuously = {
            (byte) 0x1, // sub-block index
            (byte) 0, (byte) 0 // loop count: 0 = infini
        };
        appExtension.setUserObject(loopContinuously);

        appExtensions.appendChild(appExtension);
        root.appendChild(appExtensions);

        // Appliquer les métadonnées modifiées
        metadata.setFromTree(metaFormat, root);

        return metadata;
    }

    /**
     * Loads a GIF from a stream with all frames and their delay times.
     * @param stream the image input stream of the GIF
     * @return list of {@link FrameWithDelay} objects containing image and delay
     * @throws Exception if an error occurs during reading or parsing
     */
    public ArrayList<FrameWithDelay>  loadGifWithDelays(ImageInputStream stream) throws Exception {
        // Unlike the Path overload, read errors here propagate to the caller.
        ArrayList<FrameWithDelay>  frames = new ArrayList<FrameWithDelay> ();

        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("gif");
        if (!readers.hasNext()) {
            throw new RuntimeException("Aucun lecteur GIF trouve");
        }

        // The first registered GIF reader is used.
        ImageReader reader = readers.next();

        reader.setInput(stream);

        int numFrames = reader.getNumImages(true);

        for (int i = 0; i < numFrames; i++) {
            BufferedImage frame = reader.read(i);
            IIOMetadata metadata = reader.getImageMetadata(i);

            int delayCs = getDelayTimeFromMetadata(metadata); // en centièmes de seconde
            frames.add(new FrameWithDelay(frame, delayCs));
        }

        return frames;
    }

    /**
     * Loads a GIF file from the specified path and extracts all frames
     * with their associated delay times (in centiseconds).
     *
     * @param gifPath the path to the GIF file to be read
     * @return a list of {@link FrameWithDelay} objects containing each GIF frame and its delay
     * @throws RuntimeException if no {@link ImageReader} is available
     */
    public ArrayList<FrameWithDelay>  loadGifWithDelays(Path gifPath) {
    	ArrayList<FrameWithDelay >  retour = new ArrayList<FrameWithDelay> ();
    	ImageInputStream stream = null;
        try {
			 stream = ImageIO.createImageInputStream(gifPath.toFile());
		} catch (IOException e) {
			e.printStackTrace();
		}

        Iterator<ImageReader> readers = ImageIO.getImageReadersByFormatName("gif");
        if (!readers.hasNext()) {
            throw new RuntimeException("Aucun lecteur GIF trouve");
        }

        ImageReader reader = readers.next();
        reader.setInput(stream);

        int numFrames = 0;
		try {
			// Passing true makes the reader scan the whole stream to count frames. On failure,
			// or when the file could not be opened, numFrames stays 0 and an empty list is
			// returned.
			numFrames = reader.getNumImages(true);
		} catch (IOException | IllegalStateException e) {
			e.printStackTrace();
		}

        for (int i = 0; i < numFrames; i++) {
            BufferedImage frame = null;
			try {
				// A frame that fails to decode is still added, as null, so list positions match
				// frame indices in the file.
				frame = reader.read(i);
			} catch (IOException e) {
				e.printStackTrace();
			}
            IIOMetadata metadata = null;
			try {
				metadata = reader.getImageMetadata(i);
			} catch (IOException e) {
				e.printStackTrace();
			}
            int delayCs = getDelayTimeFromMetadata(metadata);
            retour.add(new FrameWithDelay(frame, delayCs));
        }

        reader.dispose();
        try {
        	if (stream != null) {
        		stream.close();
        	}
        } catch (IOException e) {
        	e.printStackTrace();
        }
        return retour;
    }

    /**
     * Extracts the delay time (in centiseconds) from the metadata of a GIF frame.
     * @param metadata image metadata for a frame
     * @return delay time in centiseconds, or 10 if not found
     */
    private int getDelayTimeFromMetadata(IIOMetadata metadata) {
        if (metadata == null) {
            return 10;
        }
        String metaFormat = metadata.getNativeMetadataFormatName();
        IIOMetadataNode root = (IIOMetadataNode) metadata.getAsTree(metaFormat);

        NodeList gceNodes = root.getElementsByTagName("GraphicControlExtension");
        if (gceNodes.getLength() > 0) {
            IIOMetadataNode gce = (IIOMetadataNode) gceNodes.item(0);
            String delayStr = gce.getAttribute("delayTime");
            try {
                return Integer.parseInt(delayStr);
            } catch (NumberFormatException e) {
                return 10; 
            }
        }
        // Frames without metadata or a GraphicControlExtension, or with an unparsable delay,
        // default to 10 cs (100 ms).
        return 10;
    }

}
