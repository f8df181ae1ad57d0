/*
 * Checked exception carrying one message; ReaderTxt throws it when a line is neither a bracket, a
 * block opener nor a name = value pair.
 */
package exception.checked;

public final class TextException extends Exception {

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Create the exception with its message.
     */
    public TextException(final String message) {
        super(message);
    }
}
