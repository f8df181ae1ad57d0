/*
 * Checks the text reader: nested blocks close at their own bracket, names and values lose
 * surrounding whitespace, and a line it cannot parse raises a TextException naming the file.
 */
package txt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import exception.checked.TextException;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

final class ReaderTxtTest {

    @Test
    void blocksEndAtTheirBracketAndValuesAreTrimmed() throws Exception {
        // b closes at the first bracket and a at the second, so c = 1 becomes the second top-level
        // node; the blank line is skipped.
        final String[] lines = { "a {", "", "b {", "\ttext1 =  A new version. ", "}", "}", "c = 1" };
        final ArrayList<Node> nodes = new ReaderTxt(null).parseElements(lines, new AtomicInteger(0));
        // The tab-indented line splits at the first = and both sides are trimmed, leaving "A new
        // version.".
        assertEquals("A new version.", nodes.get(0).getSubnodes().get(0).getSubnodes().get(0).getValue());
        assertEquals("c", nodes.get(1).getName());
    }

    @Test
    void lineThatIsNoneNamesTheFile() {
        // oops has neither = nor a trailing bracket, so the reader throws with the path given to
        // its constructor in the message.
        final String[] lines = { "a {", "oops" };
        assertTrue(assertThrows(TextException.class, () -> new ReaderTxt("list.txt").parseElements(lines, new AtomicInteger(0))).getMessage().contains("list.txt"));
    }
}
