/*
 * Builds the starter's small window, with a status line above a progress bar. updateProgress and
 * setProgress both hand their changes to the event thread, so any thread may call them. Closing
 * the window ends the whole program.
 */
package starter.application;

import java.awt.BorderLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public final class Mainframe extends JFrame {

    /**
     * Starts as a single space so the north row keeps a line's height before any text arrives.
     */
    private final JLabel label = new JLabel(" ");
    private final JProgressBar progressBar = new JProgressBar();

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Show a small centred window with a line of text and a progress bar.
     */
    public Mainframe() {
        setDefaultCloseOperation(EXIT_ON_CLOSE);
        // Draws the percentage inside the bar, e.g. 40% after setProgress(40), given the default
        // range of 0 to 100.
        progressBar.setStringPainted(true);
        add(label, BorderLayout.NORTH);
        add(progressBar, BorderLayout.SOUTH);
        // Fixed size instead of pack; the centring that follows depends on it.
        setSize(320, 90);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Set the text.
     */
    public final void updateProgress(final String text) {
        SwingUtilities.invokeLater(() -> label.setText(text));
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Set the progress bar in percent.
     */
    public final void setProgress(final int percent) {
        // JProgressBar clamps values outside its 0 to 100 default range, so 150 shows as 100.
        SwingUtilities.invokeLater(() -> progressBar.setValue(percent));
    }
}
