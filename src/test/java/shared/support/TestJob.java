package shared.support;

import com.sun.net.httpserver.HttpServer;

import java.lang.ProcessBuilder.Redirect;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.spi.ToolProvider;

/** Test helper: a file server on localhost, this class as a jar that records its arguments and prints -1, and a Starter run as its own process. */
public final class TestJob {

    /** The fake launcher or optimizer. */
    public static void main(final String[] args) throws Exception {
        Files.writeString(Path.of(System.getProperty("user.home"), "args.txt"), String.join(" ", args));
        System.out.println("-1");
    }

    /** This class as a runnable jar. */
    public static byte[] jar() throws Exception {
        ToolProvider.findFirst("jar").get().run(System.out, System.err, "cfe", "target/fake.jar", TestJob.class.getName(), "-C", "target/test-classes", "shared/support/TestJob.class");
        return Files.readAllBytes(Path.of("target/fake.jar"));
    }

    /** The MD5 of the bytes as lowercase hex. */
    public static String md5(final byte[] bytes) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(bytes));
    }

    /** Serves the files by URL path on localhost, 404 for any other. */
    public static HttpServer serve(final Map<String, byte[]> files) throws Exception {
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            final byte[] body = files.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) { exchange.getResponseBody().write(body); }
            exchange.close();
        });
        server.start();
        return server;
    }

    /** Runs a Starter against the server with the given home: its output, or null when it did not end. */
    public static String run(final String starter, final HttpServer server, final Path home) throws Exception {
        final ProcessBuilder builder = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes", starter);
        builder.environment().put("URL_GITHUB", "http://127.0.0.1:" + server.getAddress().getPort());
        builder.environment().put("JAVA_TOOL_OPTIONS", "-Duser.home=" + home);
        final Process process = builder.redirectOutput(home.resolve("out.txt").toFile()).redirectError(Redirect.INHERIT).start();
        final boolean ended = process.waitFor(60, TimeUnit.SECONDS);
        server.stop(0);
        if (!ended) { process.destroyForcibly(); return null; }
        return Files.readString(home.resolve("out.txt")).trim();
    }
}
