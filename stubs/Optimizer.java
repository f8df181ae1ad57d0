// Stand-in for the optimizer, which is not this project's: it reports that it is up and shows a window naming the argument it got.

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

public final class Optimizer {

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Print -1 for the launcher, then show the window.
     */
    public static final void main(final String[] args) {
        System.out.println("-1");
        SwingUtilities.invokeLater(() -> {
            final JFrame frame = new JFrame("Optimizer stand-in");
            frame.add(new JLabel("Started with: " + String.join(" ", args)));
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.setSize(480, 120);
            frame.setLocationRelativeTo(null);
            frame.setVisible(true);
        });
    }
}
