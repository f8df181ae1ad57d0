package image;

import java.awt.Image;

import javax.swing.ImageIcon;

public final class ImageLoader {

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Load an image from the resources beside the class and scale it.
     */
    public static final ImageIcon loadIconFromResourceAndScale(final String path, final int width, final int height, final Class<?> c) {
        return new ImageIcon(new ImageIcon(c.getResource(path)).getImage().getScaledInstance(width, height, Image.SCALE_SMOOTH));
    }
}
