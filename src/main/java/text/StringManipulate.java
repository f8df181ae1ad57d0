package text;

public final class StringManipulate {

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Remove the spaces and tabs at both ends of a line.
     */
    public static final String removeSpaces(final String line) {
        return line.replaceAll("^[ \\t]+|[ \\t]+$", "");
    }
}
