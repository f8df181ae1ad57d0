/*
 * Brings the local app folder in line with a file list on the server. downloadFileList fetches and
 * parses that list into the static files field and leaves the field unchanged on any failure, so
 * it stays empty at first. synchronizeFiles then walks the list, hashes each existing local copy,
 * and downloads the file when it is absent or its hash differs. Each path is reported to the
 * launcher window as it goes. The two calls must run in that order, and Data.mainframe must be set
 * before the second.
 */
package launcher.data;

import crypt.CryptMD5;

import java.io.File;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import shared.data.DataLocator;
import shared.data.FileConstants;

import txt.Node;
import txt.ReaderTxt;

public final class FileSynchronize implements FileConstants {

    /**
     * Listed files are fetched from the same base, as /main/ followed by each entry's path.
     */
    private static final String URL_FILE_LIST = URL_GITHUB + "/main/program/file_list.txt";

    /**
     * Each node is a block whose path and md5 subnodes describe one file; downloadFileList
     * replaces the whole list.
     */
    private static ArrayList<Node> files = new ArrayList<>();

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Download the server's file list; keep it empty when it cannot be had.
     */
    public static final void downloadFileList() {
        try (final InputStream in = new URI(URL_FILE_LIST).toURL().openStream()) {
            // Splits on any line break, so lists with LF or CRLF endings parse the same.
            final String[] lines = new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R");
            // The URL is passed only so a parse error names it; a TextException falls into the
            // catch and the old list stays.
            files = new ReaderTxt(URL_FILE_LIST).parseElements(lines, new AtomicInteger(0));
        } catch (Exception e) { }
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Download each listed file that is missing or whose MD5 differs.
     */
    public static final void synchronizeFiles() {
        for (final Node file : files) {
            final String path = getValue(file, "path");
            Data.mainframe.updateProgress("Synchronizing " + path);
            try {
                final File local = new File(DataLocator.pathToAppFolder(), path);
                // Skips the entry when the local hashes match, leaving that file untouched. When
                // the file exists but has no md5 entry, equals is called on null and the catch
                // skips the entry.
                if (local.exists() && getValue(file, "md5").equals(CryptMD5.getMD5Checksum(local.getPath()))) { continue; }
                // Creates the folders named in the path first, e.g. data for data/hero.txt;
                // existing folders are fine.
                local.getParentFile().mkdirs();
                // REPLACE_EXISTING lets an outdated copy be overwritten; any download error is
                // swallowed and the loop goes on to the next file.
                try (final InputStream in = new URI(URL_GITHUB + "/main/" + path).toURL().openStream()) { Files.copy(in, local.toPath(), StandardCopyOption.REPLACE_EXISTING); }
            } catch (Exception e) { }
        }
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Get the value of a file's subnode by name.
     */
    private static final String getValue(final Node file, final String name) {
        // The first subnode with a matching name wins, so later duplicates are ignored.
        for (final Node info : file.getSubnodes()) { if (name.equals(info.getName())) { return info.getValue(); } }
        // Null when no subnode has the name, e.g. an entry without md5.
        return null;
    }
}
