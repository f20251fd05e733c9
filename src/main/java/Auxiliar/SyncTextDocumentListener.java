/*
 * Mirrors one text field into another: registered on the source field's document, each insert,
 * remove or attribute change copies the source's full text into the target field.
 */
package Auxiliar;

import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SyncTextDocumentListener implements DocumentListener {
    private final JTextField toSync;
    private final JTextField fromSync;
    
    public SyncTextDocumentListener(JTextField fromSync, JTextField toSync) {
        this.fromSync = fromSync;
        this.toSync = toSync;
    }
            
    @Override
    public void removeUpdate(DocumentEvent e) {
        sync(e);
    }

    /**
     * The event is ignored and the whole target text is replaced, so after each call the target is
     * an exact copy of the source.
     */
    private void sync(DocumentEvent e) {
        toSync.setText(fromSync.getText());
    }

    @Override
    public void insertUpdate(DocumentEvent e) {
        sync(e);
    }

    @Override
    public void changedUpdate(DocumentEvent e) {
        sync(e);
    }    
}
