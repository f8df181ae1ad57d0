package shared.support;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public abstract class Starter implements Runnable {

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Run the starter, then tell the parent process that this program is up.
     */
    public static final void start(final Starter starter) throws Exception {
        SwingUtilities.invokeAndWait(starter);
        System.out.println("-1");
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Entry point of each program.
     */
    @Override
    public abstract void run();

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Use the system look and feel.
     */
    protected final void initializeLayout() {
        try { UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName()); } catch (Exception e) { }
    }
}
