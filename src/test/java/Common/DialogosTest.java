/*
 * Drives the modal dialogs that CommonFunctions opens. Before each blocking call, a test starts
 * RespondeDialogo.responder, which answers the dialog from the background so the call returns. Its
 * future gives the dialog's labels for the assertions. A call made without a responder is expected
 * to open no dialog.
 */
package Common;

import static Auxiliar.RespondeDialogo.buscar;
import static Auxiliar.RespondeDialogo.responder;
import static org.junit.Assert.*;

import Utils.StrategyMethods.IsValidMethodImpl;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.concurrent.Future;

import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import opus.domain.ErrorMessage;
import opus.domain.OpusParameters;
import opus.domain.PasswordAsk;
import opus.domain.WarningMessage;
import opus.domain.invoicing.StndOutput;
import opus.exception.OpusLogicException;
import opus.ui.components.JOpusCalendar;
import opus.ws.persistence.OpusBasicController;

public class DialogosTest {
    /**
     * A dialog that is never answered would block the test thread, so the limit turns a hang into
     * a failure.
     */
    @Rule
    public Timeout limite = Timeout.seconds(30);

    @Test
    public void yesNoGivesZeroToContinueAndOneToCancel() throws Exception {
        // Started before the call, since ShowYesNoDialog does not return until the dialog closes.
        Future<String> visto = responder("Continuar", d -> { });
        assertEquals(0, CommonFunctions.ShowYesNoDialog("Hay cambios"));
        assertEquals("Hay cambios\n¿Desea continuar?\n", visto.get());
        // Its labels are not checked again, so the future is dropped.
        responder("Cancelar", d -> { });
        assertEquals(1, CommonFunctions.ShowYesNoDialog("Hay cambios"));
    }

    @Test
    public void standardHelpFillsThePickedRowAndCancelLeavesTheFields() throws Exception {
        // The stub StandardHelp lists the MAE rows sorted by key, so row 1 is 02 Banco.
        OpusParameters params = new OpusParameters("E1", CommonFunctionsTest.datos("MAE|01|MAE|0001=Caja\nMAE|02|MAE|0001=Banco"));
        JTextField id = new JTextField(), dsc = new JTextField();
        responder("OK", d -> buscar(d, JTable.class).get(0).setRowSelectionInterval(1, 1));
        // With no description function, the description field gets the help row's own text.
        CommonFunctions.showStandardHelp("MAE", "", null, id, dsc, params, null);
        assertEquals("02 Banco", id.getText() + " " + dsc.getText());
        responder("OK", d -> buscar(d, JTable.class).get(0).setRowSelectionInterval(0, 0));
        // With a function, the description field gets the function's result for the chosen key
        // ("#01") instead of "Caja".
        CommonFunctions.showStandardHelp("MAE", "", (clave, ctrl) -> "#" + clave, id, dsc, params, null);
        assertEquals("01 #01", id.getText() + " " + dsc.getText());
        responder("Cancel", d -> buscar(d, JTable.class).get(0).setRowSelectionInterval(1, 1));
        CommonFunctions.showStandardHelp("MAE", "", null, id, dsc, params, null);
        // Cancel must leave both fields as the previous call set them.
        assertEquals("01 #01", id.getText() + " " + dsc.getText());
        Future<String> error = responder("OK", d -> { });
        // CTO has no rows, so the stub's getSelection throws. ayuda is expected to return null and
        // show the table name in a dialog.
        assertNull(CommonFunctions.ayuda("CTO", params));
        assertTrue(error.get().contains("CTO"));
    }

    @Test
    public void serverOutputShowsWarningsThrowsErrorsAndAsksPasswords() throws Exception {
        // The stub's confirmPassword compares the typed text with this row, keyed by enterprise E1
        // and request id P1.
        OpusBasicController ctrl = CommonFunctionsTest.datos("PWD|E1|PWD|P1=secreto");
        OpusParameters params = new OpusParameters("E1", ctrl);
        StndOutput conAvisos = new StndOutput();
        conAvisos.getMsgWarnings().add(new WarningMessage("Aviso 1"));
        conAvisos.getMsgWarnings().add(new WarningMessage("Aviso 2"));
        Future<String> visto = responder("OK", d -> { });
        CommonFunctions.processStndOutput(conAvisos, params, ctrl);
        // Both warnings are expected in one dialog, in list order.
        assertEquals("Aviso 1\nAviso 2\n", visto.get());

        StndOutput conErrores = new StndOutput();
        conErrores.getMsgErrors().add(new ErrorMessage("Error 1."));
        conErrores.getMsgErrors().add(new ErrorMessage("Error 2."));
        // No responder runs here, so any dialog would block until the time limit. The error texts
        // are expected joined with no separator into the exception message.
        assertEquals("Error 1.Error 2.", assertThrows(OpusLogicException.class,
                () -> CommonFunctions.processStndOutput(conErrores, params, ctrl)).getMessage());

        StndOutput conClave = new StndOutput();
        conClave.getAskPasswords().add(new PasswordAsk("P1"));
        // The right password must pass without an exception.
        responder("OK", d -> buscar(d, JPasswordField.class).get(0).setText("secreto"));
        CommonFunctions.processStndOutput(conClave, params, ctrl);
        // A wrong password with OK, and any Cancel, must both give the same exception.
        for (String boton : new String[] { "OK", "Cancel" }) {
            responder(boton, d -> buscar(d, JPasswordField.class).get(0).setText("otra"));
            assertEquals("Contraseña incorrecta", assertThrows(OpusLogicException.class,
                    () -> CommonFunctions.processStndOutput(conClave, params, ctrl)).getMessage());
        }
    }

    @Test
    public void invalidOrEmptyIdShowsTheMessage() throws Exception {
        IsValidMethodImpl.IsValidMethodCuenta valida = new IsValidMethodImpl().new IsValidMethodCuenta();
        JTextField campo = new JTextField();
        for (String cuenta : new String[] { "", "00000000" }) {
            Future<String> visto = responder("OK", d -> { });
            // Empty and all-zero accounts must both fail and show the given message as the
            // dialog's only label.
            assertFalse(CommonFunctions.checkComponentAndShowDialog(cuenta, valida, "Cuenta no válida", campo));
            assertEquals("Cuenta no válida\n", visto.get());
        }
        // No responder runs here, so a valid account must show no dialog.
        assertTrue(CommonFunctions.checkComponentAndShowDialog("01000000", valida, "Cuenta no válida", campo));
    }

    @Test
    public void fromDateAfterToDateIsSetBack() throws Exception {
        JOpusCalendar desde = new JOpusCalendar(), hasta = new JOpusCalendar();
        // The check runs on each change of desde's date. Checked exceptions are wrapped because a
        // property listener cannot throw them.
        desde.addPropertyChangeListener("date", evt -> {
            try {
                CommonFunctions.fechaDesdeHastaValidation(desde, hasta, evt, true);
            } catch (Exception ex) {
                throw new IllegalStateException(ex);
            }
        });
        // hasta is still unset and no responder runs, so this first date must pass without a
        // dialog.
        desde.setDate(dia(20, 9));
        Date diez = dia(10, 9);
        hasta.setDate(diez);
        Future<String> visto = responder("OK", d -> { });
        // The 15th is after hasta's 10th, so the message is expected and desde is set back to
        // hasta's date.
        desde.setDate(dia(15, 9));
        assertEquals("La fecha de inicio debe ser menor o igual que la fecha de fin\n", visto.get());
        assertEquals(diez, desde.getDate());
        Date tarde = dia(10, 18);
        // The same day as hasta but at 18:00 instead of 9:00. With true passed, it is expected to
        // be kept with no dialog.
        desde.setDate(tarde);
        assertEquals(tarde, desde.getDate());
    }

    static Date dia(int dia, int hora) {
        // GregorianCalendar months start at 0, so 11 is December.
        return new GregorianCalendar(2026, 11, dia, hora, 0).getTime();
    }
}
