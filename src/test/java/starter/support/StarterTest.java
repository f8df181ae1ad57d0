/*
 * Starts the starter as its own process over a launcher.jar already in the program folder. It
 * checks that the jar is replaced when its MD5 differs from the one in starter_info and left
 * untouched when it matches. In both cases the launcher must be started with the argument
 * wor-launcher.
 */
package starter.support;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import shared.support.TestJob;

final class StarterTest {

    @TempDir
    Path home;

    /** Runs the starter over a local launcher of the given bytes against a server of the fake launcher; the local launcher after. */
    private Path runOver(final byte[] local, final byte[] launcher) throws Exception {
        final Path path = Files.createDirectories(home.resolve("wor_optimizer/program")).resolve("launcher.jar");
        // Backdated to epoch 0 so a later rewrite shows up as a changed time.
        Files.setLastModifiedTime(Files.write(path, local), FileTime.fromMillis(0));
        final String list = "launcher {\n    md5 = " + TestJob.md5(launcher) + "\n}\n";
        // Only requires that the process ended, not what it printed.
        assertNotNull(TestJob.run("starter.support.Starter", TestJob.serve(Map.of("/main/program/starter_info.txt", list.getBytes(), "/main/program/launcher.jar", launcher)), home));
        assertEquals("wor-launcher", Files.readString(home.resolve("args.txt")));
        return path;
    }

    @Test
    void outdatedLauncherIsReplacedStartedAndStarterEnds() throws Exception {
        final byte[] launcher = TestJob.jar();
        // The bytes of "outdated" hash differently from the jar, so the server copy must replace
        // them.
        assertArrayEquals(launcher, Files.readAllBytes(runOver("outdated".getBytes(), launcher)));
    }

    @Test
    void matchingLauncherIsStartedWithoutDownload() throws Exception {
        final byte[] launcher = TestJob.jar();
        // Same bytes, same hash: the time staying 0 proves the jar was not rewritten.
        assertEquals(0, Files.getLastModifiedTime(runOver(launcher, launcher)).toMillis());
    }
}
