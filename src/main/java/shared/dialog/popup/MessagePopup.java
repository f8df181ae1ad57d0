package shared.dialog.popup;

import java.awt.Component;

import javax.swing.JOptionPane;

public final class MessagePopup {

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Show a modal message of the given JOptionPane type until the user closes it.
     */
    public MessagePopup(final int type, final Component owner, final String text1, final String text2) {
        JOptionPane.showMessageDialog(owner, new String[] { text1, text2 }, null, type);
    }

    /** ---------------------------------------------------------------------------------------------------------------------------------------------
     ** Show a modal error message until the user closes it.
     */
    public MessagePopup(final Component owner, final String text1, final String text2) {
        this(JOptionPane.ERROR_MESSAGE, owner, text1, text2);
    }
}
