package txt;

import exception.checked.TextException;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReaderTxt {

    private final String path;

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Create a reader for the lines of the file at the given path.
     */
    public ReaderTxt(final String path) {
        this.path = path;
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Parse the lines from the index on, up to the closing bracket of the block or the end.
     */
    public final ArrayList<Node> parseElements(final String[] lines, final AtomicInteger index) throws TextException {
        final ArrayList<Node> nodes = new ArrayList<>();
        while (index.get() < lines.length) {
            final String line = lines[index.getAndIncrement()].trim();
            final int equals = line.indexOf('=');
            if (line.isEmpty()) { continue; }
            if ("}".equals(line)) { return nodes; }
            if (line.endsWith("{")) { nodes.add(new Node(line.substring(0, line.length() - 1).trim(), null, parseElements(lines, index))); continue; }
            if (equals < 0) { throw new TextException("Invalid line " + index.get() + " in " + path + ": " + line); }
            nodes.add(new Node(line.substring(0, equals).trim(), line.substring(equals + 1).trim(), new ArrayList<>()));
        }
        return nodes;
    }
}
