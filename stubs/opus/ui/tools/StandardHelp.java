// Stand-in for the outside library's standard help lookup, written from this project's callers:
// a modal list of the table's rows (each key with its field 0001).
package opus.ui.tools;

import java.awt.Component;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import opus.domain.OpusParameters;
import opus.exception.OpusLogicException;
import opus.lang.tools.GenericJTableModel;

public class StandardHelp {

    /** {clave, descripción} of the row chosen with OK; null on cancel or with no row chosen. */
    public static String[] getSelection(Component parent, boolean modal, OpusParameters params,
            String tabla, int x, int y, String filtro) throws Exception {
        TreeMap<String, String> filas = params.getCtrlBasic().getFilas(tabla);
        if (filas.isEmpty()) throw new OpusLogicException("La tabla " + tabla + " no tiene registros");
        Object[][] datos = new Object[filas.size()][];
        int i = 0;
        for (Map.Entry<String, String> fila : filas.entrySet()) {
            datos[i++] = new Object[] { fila.getKey(), fila.getValue() };
        }
        JTable lista = new JTable(new GenericJTableModel(datos, new String[] { "Clave", "Descripción" },
                new boolean[2], new Class[] { String.class, String.class }));
        int opcion = JOptionPane.showConfirmDialog(parent, new JScrollPane(lista), "Ayuda de " + tabla,
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
        int elegida = lista.getSelectedRow();
        return opcion == JOptionPane.OK_OPTION && elegida >= 0
                ? new String[] { (String) datos[elegida][0], (String) datos[elegida][1] } : null;
    }
}
