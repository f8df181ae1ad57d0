/*
 * Boots the first-stage program: it resets logging, sets up the layout and the app data folder,
 * and opens a progress window. Then, on a background thread, it makes sure a current launcher jar
 * is on disk and starts it. Whether the jar is current is decided by comparing the local file's
 * MD5 checksum with one read from a remote info file; a missing file, a failed check or a mismatch
 * all lead to a fresh download. The launcher runs in a child JVM whose standard output is watched,
 * and this process exits once the child prints -1 or its output cannot be read or parsed.
 */
package starter.support;

import crypt.CryptMD5;

import exception.checked.TextException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.LogManager;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import shared.data.DataLocator;
import shared.data.FileConstants;
import shared.dialog.popup.MessagePopup;

import starter.application.Mainframe;
import starter.data.Data;

import text.StringManipulate;

import txt.Node;
import txt.ReaderTxt;

final class Starter extends shared.support.Starter implements FileConstants {

    /**
     * Both addresses are fixed when this class initializes, from the URL_GITHUB value already read
     * by FileConstants.
     */
    public static final String URL_LIST = URL_GITHUB + "/main/program/starter_info.txt";
    public static final String URL_PROGRAM_LAUNCHER = URL_GITHUB + "/main/program/" + FILE_PROGRAM_LAUNCHER;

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
        logManager.reset();

        // Init layout.
        initializeLayout();

        // Initialize app folder.
        final boolean pathInitialized = DataLocator.initializeAppDataPath();
        if (!pathInitialized) {
            System.exit(0); return;
        }

        // Create mainframe.
        Data.mainframe = new Mainframe();

        // Check launcher version.
        new Thread(() -> checkLauncher()).start();
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Check the launcher and download if outdated.
     */
    private static final void checkLauncher() {
        Data.mainframe.updateProgress("Checking optimizer version");
        final String launcherPath = DataLocator.pathToProgramFile(FILE_PROGRAM_LAUNCHER);
        // The loop body runs at most once. Every path either returns after starting a matching
        // launcher or reaches a break, which falls through to the download. For example, a present
        // file whose checksum differs from the remote md5 breaks out and is replaced.
        while (true) {
            if (new File(launcherPath).exists()) {
               final String md5 = checkLauncherVersion();
               if (md5 != null) {
                   String currentMD5;
                   // A checksum failure counts as outdated and triggers a fresh download rather
                   // than ending the program.
                   try { currentMD5 = CryptMD5.getMD5Checksum(launcherPath); } catch (Exception e) { break; }
                   if (md5.equals(currentMD5)) { startLauncher(launcherPath); return;}
                }
            }
            break;
        }
        final boolean download = downloadLauncher();
        // A failed download ends the process; the error popup has already been shown inside
        // downloadLauncher.
        if (!download) { System.exit(0); }
        startLauncher(launcherPath);
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Check the version of the launcher.
     */
    private static final String checkLauncherVersion() {
        // Any failure here, whether from the network, from parsing or from a node with too few
        // subnodes, is swallowed and yields null, which the caller treats as outdated.
        try (final BufferedReader in = new BufferedReader(new InputStreamReader(new URI(URL_LIST).toURL().openStream()))) {
            final ArrayList<String> list = new ArrayList<>();
            String line;
            while ((line = in.readLine()) != null) {
                line = StringManipulate.removeSpaces(line);
                list.add(line);
            }
            final ArrayList<Node> nodes = new ReaderTxt(null).parseElements(list.toArray(new String[list.size()]), new AtomicInteger(0));
            // Nodes are scanned last to first. A launcher_message placed after the launcher node
            // is therefore shown before the md5 returns, while one placed before it is never
            // reached once a valid md5 is found.
            for (int i = nodes.size() - 1; i >= 0; i--) {
                final Node node = nodes.get(i);
                final String name = node.getName();
                if ("launcher".equals(name)) {
                    final ArrayList<Node> data = node.getSubnodes();
                    final Node info = data.get(0);
                    // A launcher node whose first subnode is not named md5 is passed over, and the
                    // scan continues with earlier nodes.
                    if ("md5".equals(info.getName())) { return info.getValue(); }
                } else if ("launcher_message".equals(name)) {
                    final ArrayList<Node> data = node.getSubnodes();
                    // A message node needs at least three subnodes, read by position as title
                    // text, body text and a flag.
                    final String text1 = data.get(0).getValue();
                    final String text2 = data.get(1).getValue();
                    final String value = data.get(2).getValue();
                    // The warning blocks this thread until the popup call returns on the event
                    // thread; a flag of 0 then ends the process, and any other flag lets the scan
                    // continue.
                    try { SwingUtilities.invokeAndWait(() -> new MessagePopup(JOptionPane.WARNING_MESSAGE, Data.mainframe, text1, text2)); } catch (Exception e) { System.exit(0); }
                    if ("0".equals(value)) { System.exit(0); }
                }
            }
        } catch (Exception e) { }
        return null;
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Download the launcher.
     */
    private static boolean downloadLauncher() {
        Data.mainframe.updateProgress("Downloading optimizer");
        // The size comes from a separate HEAD request and is used only for the progress
        // percentage.
        final int size = getLauncherSize();
        // FileOutputStream writes the jar at the same path that checkLauncher later starts from,
        // replacing any existing file.
        try (final InputStream in = new URI(URL_PROGRAM_LAUNCHER).toURL().openStream();
             final OutputStream out = new FileOutputStream(DataLocator.pathToProgramFile(FILE_PROGRAM_LAUNCHER))) {
            final byte[] buffer = new byte[8192];
            long done = 0;
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                // done is a long, so 100 * done cannot overflow for large files; for example,
                // 500,000 of 2,000,000 bytes gives 25.
                Data.mainframe.setProgress((int) (100 * done / size));
            }
            return true;
        } catch (Exception e) {
            // The popup runs on the Swing event thread; a failure to show it is ignored, and false
            // is still returned.
            try { SwingUtilities.invokeAndWait(() -> new MessagePopup(Data.mainframe, "Error downloading the optimizer.", e.getMessage())); } catch (Exception e2) { }
            return false;
        }
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Get the launcher file size.
     */
    private static int getLauncherSize() {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URI(URL_PROGRAM_LAUNCHER).toURL().openConnection();
            connection.setRequestMethod("HEAD");
            // getContentLength yields -1 when the server sends no length or the length exceeds the
            // int range, and any exception also maps to -1.
            return connection.getContentLength();
        } catch (Exception e) { return -1; }
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Start the launcher.
     */
    private final static void startLauncher(final String launcherPath) {

        // This is set here as well because a launcher that already matched skips the download
        // loop, which is what otherwise moves the bar.
        Data.mainframe.setProgress(100);

        // Launch launcher.
        Data.mainframe.updateProgress("Starting optimizer");
        try {

            // Find java path.
            final String javaHome = System.getProperty("java.home");
            if (javaHome == null) { throw new TextException("Cannot find the java home path."); } // Shouldn't normally happen.
            final String javaPath = javaHome + File.separator + "bin" + File.separator + "java";

            // Launch the launcher.
            final ProcessBuilder processBuilder = new ProcessBuilder(javaPath, "-jar", launcherPath, "wor-launcher");
            final Process process = processBuilder.start();

            // Listen for launcher termination.
            new Thread(() -> {
                try (final BufferedReader stdInput = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String status;
                    while ((status = stdInput.readLine()) != null) {
                        // Every output line must be an integer: a non-numeric line throws, which
                        // the catch turns into an exit. Only -1 acts; other numbers are read and
                        // dropped, and end of stream simply ends the thread.
                        final int percent = Integer.parseInt(status);
                        if (percent == -1) { System.exit(0); }
                    }
                } catch (Exception e) {
                    System.exit(0);
                }
            }).start();

        } catch (Exception e) {
            final String text1 = "Error starting the optimizer.";
            final String text2 = e.getMessage();
            try {
                // This blocks until the popup call finishes on the event thread, and the process
                // then exits regardless.
                SwingUtilities.invokeAndWait(() -> { new MessagePopup(Data.mainframe, text1, text2); });
            } catch (Exception e2) {
                System.exit(0);
            }
            System.exit(0);
        }
    }

}
