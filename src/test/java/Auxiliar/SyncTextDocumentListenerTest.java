/*
 * Checks that a SyncTextDocumentListener on one field's document copies each change of its text,
 * clearing included, into a second field.
 */
package Auxiliar;

import static org.junit.Assert.assertEquals;

import javax.swing.JTextField;

import org.junit.Test;

public class SyncTextDocumentListenerTest {

    @Test
    public void typingIntoTheSourceUpdatesTheTarget() {
        JTextField desde = new JTextField(), hacia = new JTextField();
        desde.getDocument().addDocumentListener(new SyncTextDocumentListener(desde, hacia));
        desde.setText("0100");
        assertEquals("0100", hacia.getText());
        // Clearing must reach the target too, not only insertions.
        desde.setText("");
        assertEquals("", hacia.getText());
    }
}
