/*
 * Boots the launcher process: it resets JDK logging, makes sure the app data folder exists, shows
 * a main frame with a splash icon, and then, on a background thread, syncs the data files before
 * starting the optimizer jar in a child JVM. After the child starts, a listener thread reads its
 * standard output and ends this process when the child prints -1 or when its output fails. A
 * separate thread animates a progress text in the meantime. Data.mainframe is set in run before
 * the worker thread starts, so the threads that update it can rely on it.
 */
package launcher.support;

import crypt.CryptMD5;

import exception.checked.TextException;

import image.ImageLoader;

import java.awt.Dimension;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.logging.LogManager;

import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import launcher.application.Mainframe;
import launcher.data.Data;
import launcher.data.FileSynchronize;

import misc.Device;

import shared.data.DataLocator;
import shared.data.FileConstants;
import shared.dialog.popup.MessagePopup;

final class Starter extends shared.support.Starter implements FileConstants {

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Start the program.
     */
    public static final void main(final String[] args) throws Exception { start(new Starter()); }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Entry point from shared.support.Starter.
     */
    @Override
    public final void run() {

        // Clear the log manager.
        final LogManager logManager = LogManager.getLogManager();
        // Reset removes every handler, so library log output is dropped for the rest of the
        // process.
        logManager.reset();

        // Initialize app folder.
        final boolean pathInitialized = DataLocator.initializeAppDataPath();
        // If the data folder cannot be set up, the process quits before any window exists.
        if (!pathInitialized) {
            System.exit(0); return;
        }

        // Get splash image scaled to a third of the screen size (screen size at least 192x108).
        final Dimension dim = Device.calculateMainScreenDimension();
        // The clamp keeps the splash at least 64x36: a 1920x1080 screen gives 640x360, while a
        // reported 100x50 is raised to 192x108 and gives 64x36.
        dim.width = Math.max(dim.width, 192);
        dim.height = Math.max(dim.height, 108);
        final ImageIcon splashIcon = ImageLoader.loadIconFromResourceAndScale("icon/splash.png", dim.width / 3, dim.height / 3, Data.class);

        // Create mainframe.
        Data.mainframe = new Mainframe(splashIcon);

        // Synchronize files.
        new Thread(() -> synchronizeFilesAndStartOptimizer()).start();
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Synchronize data files and start optimizer.
     */
    private final void synchronizeFilesAndStartOptimizer() {

        // Download & synchronize.
        FileSynchronize.downloadFileList();
        // The file list is fetched first and then synced; the optimizer below starts only after
        // both calls return.
        FileSynchronize.synchronizeFiles();

        // Waiting thread.
        new Thread(() -> {
            // This cycles the suffix from one to five dots every 250 ms. The counter tracks the
            // dot count, and when it reaches 6 both reset, so the texts run ".", "..", ... "....."
            // and repeat. The loop has no exit and swallows every exception, including interrupts,
            // so it stops only when the process ends.
            String dots = ".";
            int counter = 1;
            while (true) {
                try {
                    Data.mainframe.updateProgress("Starting optimizer" + dots);
                    counter += 1; dots += "."; if (counter == 6) { counter = 1; dots = "."; }
                    Thread.sleep(250);
                } catch (Exception e) { }
            }
        }).start();

        // Launch optimizer.
        try {

            // Find java path (shouldn't normally happen).
            final String javaHome = System.getProperty("java.home");
            if (javaHome == null) { throw new TextException("Cannot find the java home path."); }
            final String javaPath = javaHome + File.separator + "bin" + File.separator + "java";

            // Start the optimizer.
            final String optimizerPathExe = DataLocator.pathToProgramFile(FILE_PROGRAM_OPTIMIZER);
            // The child gets the MD5 checksum of the optimizer file as its only program argument;
            // computing it can throw, which lands in the error branch below.
            final ProcessBuilder processBuilder = new ProcessBuilder(javaPath, "-jar", DataLocator.pathToProgramFolder() + File.separator + FILE_PROGRAM_OPTIMIZER, CryptMD5.getMD5Checksum(optimizerPathExe));
            final Process process = processBuilder.start();

            // Listen for optimizer termination.
            new Thread(() -> {
                try {
                    try (final BufferedReader stdInput = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                        String status;
                        while ((status = stdInput.readLine()) != null) {
                            // Only the exact line -1 ends this process. Other lines are read and
                            // ignored, and end of stream just ends this thread without exiting.
                            if ("-1".equals(status)) { System.exit(0); }
                        }
                    }
                } catch (Exception e) {
                    System.exit(0);
                }
            }).start();

        } catch (Exception e) {
            final String text1 = "Error starting the optimizer.";
            final String text2 = e.getMessage();
            try {
                // invokeAndWait runs the popup on the Swing event thread and blocks this worker
                // until that returns; the process exits afterwards either way.
                SwingUtilities.invokeAndWait(() -> { new MessagePopup(Data.mainframe, text1, text2); });
            } catch (Exception e2) {
                System.exit(0);
            }
            System.exit(0);
        }
    }
}
