// Stand-in for the outside library's message dialogs, written from this project's callers.
package opus.ui.tools;

import javax.swing.JOptionPane;

public class OpusMsgDialog {
    public static void showWarningMessageDialog(String title, String text) {
        JOptionPane.showMessageDialog(null, text, title, JOptionPane.WARNING_MESSAGE);
    }
}
