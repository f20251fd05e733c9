/*
 * Binds a Swing JTable to a list of domain objects; subclasses turn items into row arrays and
 * back, and decide what counts as a duplicate row. Column names, editability, types, renderers and
 * hidden columns all come from the column descriptor given to the constructor. setModelToTable
 * builds a fresh model, installs renderers, removes hidden columns and then appends one row per
 * item. getFromTable reads every model row back, and the duplicate checks scan the model rows
 * through the subclass isDuplicate methods.
 */
package Utils.TableHelpers;

import Auxiliar.Pair;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

import opus.lang.tools.GenericJTableModel;
import opus.ws.persistence.OpusBasicController;

/**
 *
 * @param <BaseType> Base type to manage in the table
 */
public abstract class TableHelper<BaseType> {

    /**
     * Source of the column names, editable flags, types, renderers and the hidden-column lists for
     * edit and view mode.
     */
    protected TableHelperColumns absColumns;

    public TableHelper(TableHelperColumns columns) {
        absColumns = columns;
    }

    public abstract double totalizar(double amount, TableModel mgd);

    public void showMsgDuplicatedRow(Object[] row, String msg) {
        JOptionPane.showMessageDialog(null, msg + "\n" + getMsgDuplicateRow(row), "Error", JOptionPane.ERROR_MESSAGE);
    }

    /**
     * The left of each pair gives the model column index through getValue, so the pairs can name
     * any columns in any order.
     */
    public void updateRow(TableModel mgd, int row, List<Pair<TableHelperColEnum, Object>> colValues) {
        for (Pair<TableHelperColEnum, Object> p : colValues) {
            mgd.setValueAt(p.getRight(), row, p.getLeft().getValue());
        }
    }

    /**
     * The model must be a GenericJTableModel, or the cast throws ClassCastException.
     */
    public void addRow(Object[] row, TableModel mgd) {
        ((GenericJTableModel) mgd).addRow(row);
    }

    /**
     * Element i goes to model column i, so an array shorter than the column count leaves the
     * remaining columns unchanged.
     */
    public void updateRow(TableModel mgd, int row, Object[] rowValues) {
        for (int i = 0; i < rowValues.length; i++) {

            mgd.setValueAt(rowValues[i], row, i);
        }
    }

    /**
     * With useSelected, row selectedRow is skipped so a row being edited is not matched against
     * itself; for example, useSelected true and selectedRow 2 compare rows 0, 1, 3 and onward. The
     * scan stops at the first match.
     */
    public boolean rowHasDuplicate(Object[] row, TableModel mgd, boolean useSelected, int selectedRow) {
        boolean hasDuplicate = false;
        for (int i = 0; i < mgd.getRowCount() && !hasDuplicate; i++) {
            if (!(useSelected && i == selectedRow) && isDuplicate(mgd, row, i)) {
                hasDuplicate = true;
            }
        }
        return hasDuplicate;
    }

    public abstract boolean isDuplicate(TableModel mgd, Object[] row, int index);

    public abstract boolean isDuplicate(TableModel mgd, int row, int otherRow);

    /**
     * A model with zero or one rows yields false, and the loop ends as soon as a match sets the
     * flag.
     */
    public boolean rowHasDuplicate(int rowID, TableModel mgd) {
        boolean hasDuplicate = false;
        for (int i = 0; i < mgd.getRowCount() && !hasDuplicate; i++) {
            if (i != rowID) {
                hasDuplicate = isDuplicate(mgd, i, rowID);
            }
        }
        return hasDuplicate;
    }

    public abstract BaseType getFromRow(TableModel mgd, int row) throws Exception;

    /**
     * Rows are converted in model order, and an exception from any row ends the call with no list
     * returned.
     */
    public ArrayList<BaseType> getFromTable(TableModel mgd) throws Exception {
        ArrayList<BaseType> res = new ArrayList<>();

        for (int i = 0; i < mgd.getRowCount(); i++) {
            res.add(getFromRow(mgd, i));
        }

        return res;
    }

    public abstract String getMsgDuplicateRow(Object[] row);

    public GenericJTableModel getTableModel() {
        return new GenericJTableModel(
                (Object[][]) null, absColumns.getNames(), absColumns.getEditables(), absColumns.getColumnTypes());
    }

    public void setModelToTable(JTable table, boolean edit) {
        table.setModel(getTableModel());
        table.getTableHeader().setReorderingAllowed(false);

        // Renderers are installed before columns are removed because setRenderers addresses
        // columns by position, and those positions shift once columns are removed.
        setRenderers(table);

        hideTableColumns(table, edit ? absColumns.getColumnsToHideEdit() : absColumns.getColumnsToHideView());
    }

    public void setRenderers(JTable table) {
        TableCellRenderer[] renderers = absColumns.getRenderers();
        for (int i = 0; i < renderers.length; i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(renderers[i]);
        }
    }

    /**
     * The indices must be model positions in ascending order; for example, for {1, 3} column 1 is
     * removed first, then the old column 3 is found at position 2.
     */
    public void hideTableColumns(JTable table, int[] colsToHide) {
        // each removal shifts the following columns one position to the left
        for (int i = 0; i < colsToHide.length; i++) {
            table.removeColumn(table.getColumnModel().getColumn(colsToHide[i] - i));
        }
    }

    public void setModelToTable(
            //tabla
            JTable jtblMP,
            //Datos a mostrar
            ArrayList<BaseType> items,
            OpusBasicController ctrlBasic,
            //Modo de la tabla
            boolean edit)
            throws Exception {

        // A new model replaces the previous one, so any rows already in the table are dropped
        // before items are added in list order.
        setModelToTable(jtblMP, edit);
        GenericJTableModel mgd = (GenericJTableModel) jtblMP.getModel();

        for (BaseType item : items) {
            mgd.addRow(getRowFrom(item, ctrlBasic));
        }
    }

    public abstract Object[] getRowFrom(BaseType item, OpusBasicController ctrlBasic) throws Exception;
}
