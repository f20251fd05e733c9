/*
 * Static helpers for Swing forms: description lookups that pass fixed table and field codes to
 * OpusBasicController, simple id checks, exchange-rate retrieval, help pickers that fill an id and
 * description field pair, and dialogs that report a failed check and move focus back to a
 * component. The IsValidMethod and GetDescMethod strategies wrap the checks and lookups so
 * getDescDeIdValido, showStandardHelp and checkComponentAndShowDialog can take them as arguments.
 * processStndOutput turns a StndOutput into a warning dialog, then an OpusLogicException for
 * errors, then password prompts.
 */
package Common;

import Utils.StrategyMethods.GetDescMethod;
import Utils.StrategyMethods.IsValidMethod;

import java.beans.PropertyChangeEvent;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import opus.domain.ErrorMessage;
import opus.domain.OpusParameters;
import opus.domain.PasswordAsk;
import opus.domain.WarningMessage;
import opus.domain.cash.TiposCambio;
import opus.domain.helps.Records;
import opus.domain.invoicing.StndOutput;
import opus.exception.OpusLogicException;
import opus.ui.components.JOpusCalendar;
import opus.ui.tools.OpusMsgDialog;
import opus.ui.tools.OpusPasswordDialog;
import opus.ui.tools.StandardHelp;
import opus.ws.persistence.OpusBasicController;
import opus.ws.persistence.OpusCashController;

import utiles.StrUtils;

public class CommonFunctions {
    /**
     * Day, month and four-digit year with no separators; getTipoCambio formats the current date
     * with it for the exchange-rate query.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
    /**
     * Slash-separated day pattern that fechaDesdeHastaValidation uses to round-trip calendar
     * values, so that only whole days are compared.
     */
    public static final SimpleDateFormat showDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Obtiene la descripción larga de la cuenta pasada como parámetro
     * @param cuenta, es un String que es el código de la cuenta
     * a obtener su descripción larga de la base de datos
     * @param ctrlBasic
     * @return descripción larga de la cuenta
     * @throws Exception 
     */
    public static String getDescripcionDeCuenta(String cuenta, 
            OpusBasicController ctrlBasic )
    throws Exception {
        return ctrlBasic.getDescripcionDeClave(
                "MAE",cuenta,"MAE","0001");        
    }
    
    public static String getDescripcionDeDiario(String idDiario, 
            OpusBasicController ctrlBasic) {
        return "descripción de diario";
    }
    
    public static String getDescripcionMoneda(String idMoneda, 
            OpusBasicController ctrlBasic)
    throws Exception {
        return ctrlBasic.getDescripcionDeClave(
                "MON",idMoneda,"MON","0001");
    }
    
    public static boolean cuentaValida(String cuenta) {
        // Only the eight-zero code is rejected; any other string passes, including an empty one,
        // and a null cuenta throws NullPointerException.
        return !cuenta.equals("00000000");
    }
    
    public static boolean documValido(String docum) {
        return !docum.equals("000000");
    }
    
    public static boolean tipoDocValido(String tipoDocum) {
        return true;
    }
    
    public static boolean diarioValido(String diario) {
        return !diario.equals("00000000");
    }
    
    public static boolean ordenValida(String orden) {
        return true;
    }
    
    public static boolean monedaValida(String id) {
        return true;
    }
  
    public static boolean cajaValida(String caja) {
        return true;
    }

// Return the given id description if it's valid
    public static String getDescDeIdValido(String id, IsValidMethod isValidMethod,
            GetDescMethod descMethod, OpusBasicController ctrlBasic) throws Exception {        
        // Validity is tested before emptiness, so isValid receives empty ids too. The lookup runs
        // only when both tests pass. For example, with IsValidMethodCuenta the id "00000000"
        // returns "" without querying the controller.
        return (isValidMethod.isValid(id) && !id.equals("")) ? descMethod.getDesc(id, ctrlBasic) : "";
    }
// Returns 0 for yes button, 1 for cancel button
    public static int ShowYesNoDialog(String msg) {        
        Object[] options = { "Continuar", "Cancelar" };
        // Cancelar (options[1]) is the default button; closing the window instead returns
        // JOptionPane.CLOSED_OPTION, which is -1.
        return JOptionPane.showOptionDialog(null, msg + "\n¿Desea continuar?" ,
            "Info", JOptionPane.YES_NO_OPTION,
            JOptionPane.QUESTION_MESSAGE,
            null, options, options[1]);
    }
    
    public static String fillWIthCeros(String str, int length) {        
        // Prepends StrUtils.dupeString("0", n) with n = length - str.length(); for ("42", 6), n is
        // 4.
        return StrUtils.dupeString("0",length-str.length())+str;
    }
    
    public static String getMonedaCuenta(String cuenta, OpusBasicController ctrlBasic)
            throws Exception {
        // Same MAE lookup as getDescripcionDeCuenta, but with field code "0327" in place of
        // "0001".
        return ctrlBasic.getDescripcionDeClave(
                "MAE",cuenta,"MAE","0327");     
    }
    
    public static String getDesCortaTipoDoc(String tipo, OpusBasicController ctrlBasic) throws Exception {
        return ctrlBasic.getDescripcionDeClave("CTO", tipo, "CTO", "0021");
    }
    
    public static String getSimboloMoneda(String idMoneda, OpusBasicController ctrlBasic) throws Exception {
        // Same MON lookup as getDescripcionMoneda, but with field code "0021".
        return ctrlBasic.getDescripcionDeClave(
                "MON",idMoneda,"MON","0021");
    }
    
    public static Double getTipoCambio(String idMoneda, OpusCashController cashCtrl) throws Exception {
        // Id "00" returns 1.0 without a query. Any other id asks the cash controller for the rate
        // at the current date in ddMMyyyy form and returns its exchange value.
        if (idMoneda.equals("00")) return 1.0;
        TiposCambio tipoCambio = cashCtrl.getTipoCambio(idMoneda, dateFormat.format(new Date()));
        return tipoCambio.getExchange().getValor();
    }
    
    public static String getDescripcionDeCaja(String caja, OpusBasicController ctrlBasic) throws Exception {
        return ctrlBasic.getDescripcionDeClave("NCJS", caja, "nnJ", "0001");
    }
    
    public static void showStandardHelp(String tabla, String mascara, 
            GetDescMethod descMethod, JTextField idField, JTextField dscField, 
            OpusParameters params, OpusBasicController ctrlBasic) throws Exception {
        // A null result leaves both fields untouched; ayuda returns null when the selector throws
        // or selects nothing. Otherwise res[0] fills the id field, and the description is res[1],
        // or a fresh descMethod lookup of res[0] when descMethod is given.
        String[] res = ayuda(tabla, params);
        if (res!=null) {
            idField.setText(res[0]);
            dscField.setText(descMethod==null?res[1]:descMethod.getDesc(res[0], ctrlBasic));
        }
    }
    
    public static String[] ayuda(String tabla, OpusParameters params) {
        String[] clave = null;
        try{
            // Any exception from the selector is shown in an error dialog and swallowed, so
            // callers only ever see null for it.
            clave = StandardHelp.getSelection(null, true, params,tabla, 0, 0, "0");
        } catch(Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
        }
        return clave;
    }
    
    public static void processStndOutput(StndOutput cpd, OpusParameters params, OpusBasicController ctrlBasic) 
    throws  OpusLogicException, Exception {
        /* Procesar todos los warnings que haya. */
        String msgw="";
        // All warnings are joined one per line and shown in a single dialog, even when errors
        // follow and the method then throws.
        for(WarningMessage wm: cpd.getMsgWarnings()) {
            msgw+=wm.getText()+"\n";
        }
        if(!msgw.equals("")) {
            OpusMsgDialog.showWarningMessageDialog("Información",msgw);            
        }  
        /* Procesar todos los errores existentes. */
        String msg="";
        // Error texts are concatenated with no separator into one exception message.
        for(ErrorMessage em: cpd.getMsgErrors()) {
            msg+=em.getText();
        }
        // Throwing here means pending passwords are only asked for when there are no errors.
        if(!msg.equals("")) throw new OpusLogicException(msg);
        /* Si existen contraseñas pendientes mostrarlas al usuario. */
        for(PasswordAsk pa: cpd.getAskPasswords()){
            // Passwords are confirmed in list order; the first failure throws, and later passwords
            // are not asked.
            boolean paso = OpusPasswordDialog
                    .confirmPassword(params.getEnterprise(), pa.getId(), ctrlBasic);
            if(!paso)throw new OpusLogicException("Contraseña incorrecta");
        }
    }   
    /* Requests the focus later on the event dispatch thread */
    public static void requestLocalFocus(final JComponent t) {
        // Queued rather than run directly, so the focus request runs after events already waiting
        // on the event dispatch thread.
        SwingUtilities.invokeLater(new Runnable() {
            @Override public void run() { t.requestFocus(); }
        });        
    }
    
    public static void showDialogAndRequestFocus(String message, JComponent focusedComponent) {
        JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
        requestLocalFocus(focusedComponent);
    }
    
    public static boolean checkAndShowDialog(boolean condition,
            String message, JComponent focusedComponent) {
        // The condition is returned unchanged so callers can chain checks; the dialog and focus
        // request happen only when it is false.
        if (!condition) {
            CommonFunctions.showDialogAndRequestFocus(message, focusedComponent);
        }
        return condition;
    }
    
    public static boolean checkComponentAndShowDialog(String id, IsValidMethod isValidMethod,
            String message, JComponent focusedComponent) {
        // Here emptiness is tested first, so isValid never sees an empty id; for example "" fails
        // without calling isValid.
        boolean condition = !id.equals("") && isValidMethod.isValid(id);
        return checkAndShowDialog(condition, message, focusedComponent);
    }
    
    public static boolean esCuentaCheques(String cuenta, OpusBasicController ctrl) throws Exception {        
        // The account counts as a cheque account only when at least two records come back, the
        // first with value "N" and the second with "S". A null result or fewer than two records
        // gives false.
        Records rc = ctrl.getRegistrosData("MEPA",cuenta,"CMP","","","",
        "","","","","30","52","","","","","","","","");
        return (rc!=null && rc.getRegistro().size()>1 && rc.getRegistro().get(0).getValor().equals("N") &&
                    rc.getRegistro().get(1).getValor().equals("S"));
    }
    
    public static void fechaDesdeHastaValidation(JOpusCalendar desde, JOpusCalendar hasta, PropertyChangeEvent evt, boolean isDesde) throws Exception {
        // Reacts only to the calendar's "date" property and skips events with no old value.
        if (evt.getPropertyName().equals("date")) {                
            if (evt.getOldValue()!=null) {
                String mensaje = isDesde ? "La fecha de inicio debe ser menor o igual que la fecha de fin" : "La fecha de fin debe ser mayor o igual que la fecha de inicio";
                String fecha = CommonFunctions.showDateFormat.format((Date) evt.getNewValue());
                // Both dates are formatted and reparsed through showDateFormat, so the time of day
                // is dropped. The new value stands in for whichever side was edited. For example,
                // if desde is set one day after hasta, after() is true and the condition is false.
                boolean condition = !(CommonFunctions.showDateFormat.parse(isDesde ? fecha : CommonFunctions.showDateFormat.format(desde.getDate()))
                        .after(CommonFunctions.showDateFormat.parse(isDesde ? CommonFunctions.showDateFormat.format(hasta.getDate()) : fecha)));
                // The else binds to the inner if. On failure, the edited calendar is reset to the
                // other calendar's date.
                if (!condition) if(isDesde) desde.setDate(hasta.getDate()); else hasta.setDate(desde.getDate());
                // Focus is requested on desde whichever side changed, and only when the check
                // fails.
                checkAndShowDialog(condition, mensaje, desde);
            }        
        }  
    }
    
}
