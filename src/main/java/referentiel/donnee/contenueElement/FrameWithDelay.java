/*
 * One animation frame: an image and its display delay in hundredths of a second, which
 * getDelayInMs converts, e.g. 7 to 70 ms.
 */
package referentiel.donnee.contenueElement;

import java.awt.image.BufferedImage;

public class FrameWithDelay {
    public BufferedImage image;
    public int delayTimeCs;
    
    public FrameWithDelay() {
	}

    public FrameWithDelay(BufferedImage image, int delayTimeCs) {
        this.image = image;
        this.delayTimeCs = delayTimeCs;
    }

    public int getDelayInMs() {
        return delayTimeCs * 10;
    }
}
