/*
 * Reports the main screen's size in pixels from the default AWT toolkit.
 */
package misc;

import java.awt.Dimension;
import java.awt.Toolkit;

public final class Device {

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Get the size of the main screen.
     */
    public static final Dimension calculateMainScreenDimension() {
        // Wrapped in a new Dimension so callers may change the result freely.
        return new Dimension(Toolkit.getDefaultToolkit().getScreenSize());
    }
}
