/*
 * Tree element of the text format: a name with either a value, from a name = value line, or child
 * nodes, from a name { ... } block. ReaderTxt builds leaves with an empty child list and blocks
 * with a null value. Walking getSubnodes on the reader's nodes therefore never needs a null check,
 * while getValue on a block returns null.
 */
package txt;

import java.util.ArrayList;

public final class Node {

    private final String name;
    private final String value;
    /**
     * Returned as is by getSubnodes, so changes made to that list reach this node.
     */
    private final ArrayList<Node> subnodes;

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Create a node: a leaf with its value, or a block with its subnodes.
     */
    public Node(final String name, final String value, final ArrayList<Node> subnodes) {
        this.name = name;
        // Null for blocks built by the reader.
        this.value = value;
        this.subnodes = subnodes;
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Get the name.
     */
    public final String getName() {
        return name;
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Get the value.
     */
    public final String getValue() {
        return value;
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Get the subnodes.
     */
    public final ArrayList<Node> getSubnodes() {
        return subnodes;
    }
}
