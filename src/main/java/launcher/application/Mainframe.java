/*
 * Builds the launcher's splash window, with the image in the centre and a status label below it.
 * Other threads change the label's text through updateProgress.
 */
package launcher.application;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public final class Mainframe extends JFrame {

    /**
     * Starts as a single space so the label already has a line's height when pack sizes the
     * window.
     */
    private final JLabel label = new JLabel(" ");

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Show an undecorated centred window with the splash image and a line of text.
     */
    public Mainframe(final ImageIcon splash) {
        setUndecorated(true);
        add(new JLabel(splash), BorderLayout.CENTER);
        add(label, BorderLayout.SOUTH);
        // Sizes the window to the image plus label; centring must come after, as it uses this
        // size.
        pack();
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Set the text.
     */
    public final void updateProgress(final String text) {
        // Queued onto the event thread, so the synchronizing code may call it without touching
        // Swing directly.
        SwingUtilities.invokeLater(() -> label.setText(text));
    }
}
