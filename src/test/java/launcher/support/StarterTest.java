/*
 * Starts the launcher as its own process against a local HTTP server and inspects a temporary home
 * folder afterwards. The cases cover downloading the listed files, leaving a matching file alone,
 * and starting the local optimizer when no list can be had. Every case also requires the launcher
 * to print -1 and the fake optimizer to record its arguments.
 */
package launcher.support;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import shared.support.TestJob;

final class StarterTest {

    /**
     * Fresh for each test and passed to the child process as user.home, so every app folder lands
     * here.
     */
    @TempDir
    Path home;

    /**
     * Runnable jar of TestJob; when started, it writes its arguments to args.txt in the home
     * folder and prints -1.
     */
    private final byte[] optimizer = TestJob.jar();
    private final byte[] hero = "name = hero".getBytes();

    /**
     * Declared only because the jar() field initializer can throw a checked exception.
     */
    StarterTest() throws Exception { }

    /** Runs the launcher against a server of the given files: it must report -1, end, and have started the optimizer with its MD5. */
    private void run(final Map<String, byte[]> files) throws Exception {
        // The launcher's trimmed output must be exactly -1; a run that did not end within 60
        // seconds yields null and fails here.
        assertEquals("-1", TestJob.run("launcher.support.Starter", TestJob.serve(files), home));
        // The optimizer must have received the MD5 of its own jar as its argument text.
        assertEquals(TestJob.md5(optimizer), Files.readString(home.resolve("args.txt")));
    }

    /** A server listing the optimizer and a data file. */
    private Map<String, byte[]> server() throws Exception {
        // Two blocks, each with the path and md5 subnodes that FileSynchronize looks up.
        final String list = "file {\n    path = program/optimizer.jar\n    md5 = " + TestJob.md5(optimizer) + "\n}\nfile {\n    path = data/hero.txt\n    md5 = " + TestJob.md5(hero) + "\n}\n";
        // Keys are URL paths: the list under /main/program, and each file as /main/ followed by
        // its listed path.
        return Map.of("/main/program/file_list.txt", list.getBytes(), "/main/program/optimizer.jar", optimizer, "/main/data/hero.txt", hero);
    }

    @Test
    void listedFilesArriveAndOptimizerStarts() throws Exception {
        run(server());
        assertArrayEquals(optimizer, Files.readAllBytes(home.resolve("wor_optimizer/program/optimizer.jar")));
        assertArrayEquals(hero, Files.readAllBytes(home.resolve("wor_optimizer/data/hero.txt")));
    }

    @Test
    void matchingFileIsNotDownloadedAgain() throws Exception {
        final Path local = Files.write(Files.createDirectories(home.resolve("wor_optimizer/data")).resolve("hero.txt"), hero);
        // Backdating to epoch 0 shows whether the file gets rewritten, since a download sets the
        // current time.
        Files.setLastModifiedTime(local, FileTime.fromMillis(0));
        run(server());
        // Still 0 means the matching hash made the synchronizer skip this file.
        assertEquals(0, Files.getLastModifiedTime(local).toMillis());
    }

    @Test
    void withoutListTheLocalOptimizerStarts() throws Exception {
        Files.write(Files.createDirectories(home.resolve("wor_optimizer/program")).resolve("optimizer.jar"), optimizer);
        // An empty map makes every request 404, so the list stays empty and only the jar written
        // beforehand can be started.
        run(Map.of());
    }
}
