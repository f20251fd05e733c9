/*
 * Tests TableHelper through Filas, whose items are whole rows keyed by column 0. Its descriptors
 * are given out of order, and TableHelperColumns sorts them by value. The view hides columns 1 and
 * 3 and edit mode hides 3. modelo fills a fresh model through addRow, and the tests then check
 * display, updates, duplicate search and reading back.
 */
package Utils.TableHelpers;

import static Auxiliar.RespondeDialogo.responder;
import static org.junit.Assert.*;

import Auxiliar.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

import org.junit.Test;

import opus.lang.tools.GenericJTableModel;
import opus.ws.persistence.OpusBasicController;

public class TableHelperTest {
    /**
     * These descriptors are shared, so updateRow pairs can name columns and the renderer can be
     * checked by identity.
     */
    static final DefaultTableCellRenderer RENDERER = new DefaultTableCellRenderer();
    static final TableHelperColEnum CODIGO = new TableHelperColEnum(0, "Código", String.class, null, false);
    static final TableHelperColEnum IMPORTE = new TableHelperColEnum(2, "Importe", Double.class, RENDERER, true);

    /** Items are the rows {código, descripción, importe, nota}; the código is the key. */
    static class Filas extends TableHelper<Object[]> {
        Filas() {
            // Value 2 comes first on purpose, so the test depends on the sort.
            super(new TableHelperColumns(new TableHelperColEnum[] { IMPORTE, CODIGO,
                new TableHelperColEnum(1, "Descripción", String.class, null, true),
                new TableHelperColEnum(3, "Nota", String.class, null, true) }, new int[] { 3 }, new int[] { 1, 3 }));
        }

        @Override
        public Object[] getRowFrom(Object[] item, OpusBasicController ctrlBasic) {
            // Cloned so the model's row does not share the caller's array.
            return item.clone();
        }

        @Override
        public Object[] getFromRow(TableModel mgd, int row) {
            // Reads every model column, hidden ones included, since hiding only changes the view.
            Object[] res = new Object[mgd.getColumnCount()];
            for (int i = 0; i < res.length; i++) {
                res[i] = mgd.getValueAt(row, i);
            }
            return res;
        }

        @Override
        public boolean isDuplicate(TableModel mgd, Object[] row, int index) {
            return row[0].equals(mgd.getValueAt(index, 0));
        }

        @Override
        public boolean isDuplicate(TableModel mgd, int row, int otherRow) {
            // Reads the row first, so both overloads compare column 0 the same way.
            return isDuplicate(mgd, getFromRow(mgd, row), otherRow);
        }

        @Override
        public String getMsgDuplicateRow(Object[] row) {
            return "Código repetido: " + row[0];
        }

        @Override
        public double totalizar(double amount, TableModel mgd) {
            return amount;
        }
    }

    static GenericJTableModel modelo(Filas helper, String... codigos) {
        GenericJTableModel mgd = helper.getTableModel();
        for (String codigo : codigos) {
            // Each row is {codigo, "d"+codigo, 1.0, "n"}.
            helper.addRow(new Object[] { codigo, "d" + codigo, 1.0, "n" }, mgd);
        }
        return mgd;
    }

    @Test
    public void showsItemsWithTheirColumnsInEachMode() throws Exception {
        JTable tabla = new JTable();
        Filas helper = new Filas();
        // View mode hides model columns 1 and 3, leaving 0 and 2. That is why the view has two
        // columns and view column 1 is model column 2, with IMPORTE's renderer.
        helper.setModelToTable(tabla, new ArrayList<>(List.of(new Object[] { "A", "Uno", 1.0, "x" },
                new Object[] { "B", "Dos", 2.0, "y" })), null, false);
        TableModel mgd = tabla.getModel();
        assertEquals(2, mgd.getRowCount());
        assertEquals("B", mgd.getValueAt(1, 0));
        assertEquals("Importe", mgd.getColumnName(2));
        assertEquals(Double.class, mgd.getColumnClass(2));
        // Editable flags come from the descriptors: Código false, Descripción true.
        assertFalse(mgd.isCellEditable(0, 0));
        assertTrue(mgd.isCellEditable(0, 1));
        assertEquals(2, tabla.getColumnCount());
        assertEquals(2, tabla.getColumnModel().getColumn(1).getModelIndex());
        assertSame(RENDERER, tabla.getColumnModel().getColumn(1).getCellRenderer());
        // Edit mode with an empty list clears the rows and hides only column 3, giving three view
        // columns.
        helper.setModelToTable(tabla, new ArrayList<>(), null, true);
        assertEquals(0, tabla.getRowCount());
        assertEquals(3, tabla.getColumnCount());
        assertEquals("Importe", tabla.getColumnName(2));
    }

    @Test
    public void addsAndUpdatesRows() {
        Filas helper = new Filas();
        GenericJTableModel mgd = modelo(helper, "A");
        // An array shorter than the row is expected to write its first two cells and leave importe
        // and nota as they were.
        helper.updateRow(mgd, 0, new Object[] { "B", "Dos" });
        // Each pair writes at its descriptor's value, whatever the list order: 5.0 goes to column
        // 2 and "C" to column 0.
        helper.updateRow(mgd, 0, List.of(new Pair<>(IMPORTE, 5.0), new Pair<>(CODIGO, "C")));
        assertArrayEquals(new Object[] { "C", "Dos", 5.0, "n" }, helper.getFromRow(mgd, 0));
    }

    @Test
    public void findsDuplicatesButNotTheEditedRowItself() {
        Filas helper = new Filas();
        // Rows are A, B, A.
        GenericJTableModel mgd = modelo(helper, "A", "B", "A");
        assertTrue(helper.rowHasDuplicate(new Object[] { "B" }, mgd, false, -1));
        assertFalse(helper.rowHasDuplicate(new Object[] { "C" }, mgd, false, -1));
        // When editing row 1, that row is skipped, so "B" finds no other match. Editing row 0
        // still meets row 1.
        assertFalse(helper.rowHasDuplicate(new Object[] { "B" }, mgd, true, 1));
        assertTrue(helper.rowHasDuplicate(new Object[] { "B" }, mgd, true, 0));
        // Row 2 (A) repeats row 0, while row 1 (B) is unique.
        assertTrue(helper.rowHasDuplicate(2, mgd));
        assertFalse(helper.rowHasDuplicate(1, mgd));
    }

    @Test
    public void readsTheItemsBackInRowOrder() throws Exception {
        Filas helper = new Filas();
        // Items come back in row order, so index 1 is B.
        ArrayList<Object[]> items = helper.getFromTable(modelo(helper, "A", "B"));
        assertEquals(2, items.size());
        assertArrayEquals(new Object[] { "B", "dB", 1.0, "n" }, items.get(1));
    }

    @Test
    public void reportsTheDuplicatedRow() throws Exception {
        Future<String> visto = responder("OK", d -> { });
        new Filas().showMsgDuplicatedRow(new Object[] { "A" }, "No se puede agregar");
        // The dialog is expected to show the given heading, then getMsgDuplicateRow's text.
        assertEquals("No se puede agregar\nCódigo repetido: A\n", visto.get());
    }
}
