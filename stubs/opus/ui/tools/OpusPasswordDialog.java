// Plain stand-in for the outside library's password check, written from this project's callers:
// a password prompt checked against the controller's data, key PWD|enterprise|PWD|id.
package opus.ui.tools;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import opus.ws.persistence.OpusBasicController;

public class OpusPasswordDialog {

    /** True only when OK is pressed with the password stored for the enterprise and id; false when none is stored. */
    public static boolean confirmPassword(String enterprise, String id, OpusBasicController ctrlBasic) {
        JPasswordField campo = new JPasswordField(12);
        return JOptionPane.showConfirmDialog(null, campo, "Contraseña " + id, JOptionPane.OK_CANCEL_OPTION,
                JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION
                && ctrlBasic.getRegistrosData("PWD", enterprise, "PWD", id).getRegistro().stream()
                        .anyMatch(guardada -> guardada.getValor().equals(new String(campo.getPassword())));
    }
}
