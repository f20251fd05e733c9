/*
 * Sorts a TableHelper's column descriptors by their value and serves them as parallel arrays
 * (names, editable flags, types, renderers), so index i of each array is the descriptor with value
 * i. It also keeps, as given, two lists of model indices to hide. Each getter builds a new array
 * on every call.
 */
package Utils.TableHelpers;

import java.util.Arrays;
import java.util.Comparator;

import javax.swing.table.TableCellRenderer;

/**
 * The columns of a TableHelper, in the order of their value, and the model column indices to hide
 * in edit mode and in view mode (ascending, as hideTableColumns needs them).
 */
public class TableHelperColumns {

    private final TableHelperColEnum[] columns;
    private final int[] columnsToHideEdit;
    private final int[] columnsToHideView;

    public TableHelperColumns(TableHelperColEnum[] columns, int[] columnsToHideEdit, int[] columnsToHideView) {
        // The array is sorted as a clone, so the caller's array keeps its order. For example,
        // TableHelperTest passes values 2, 0, 1, 3 and gets Código, Descripción, Importe, Nota.
        this.columns = columns.clone();
        Arrays.sort(this.columns, Comparator.comparingInt(TableHelperColEnum::getValue));
        // The hide lists are kept without a copy, so later changes by the caller show through.
        this.columnsToHideEdit = columnsToHideEdit;
        this.columnsToHideView = columnsToHideView;
    }

    public String[] getNames() {
        return Arrays.stream(columns).map(TableHelperColEnum::getName).toArray(String[]::new);
    }

    /**
     * Filled by a loop because streams have no boolean mapping.
     */
    public boolean[] getEditables() {
        boolean[] res = new boolean[columns.length];
        for (int i = 0; i < columns.length; i++) {
            res[i] = columns[i].isEditable();
        }
        return res;
    }

    public Class[] getColumnTypes() {
        return Arrays.stream(columns).map(TableHelperColEnum::getType).toArray(Class[]::new);
    }

    public TableCellRenderer[] getRenderers() {
        return Arrays.stream(columns).map(TableHelperColEnum::getRenderer).toArray(TableCellRenderer[]::new);
    }

    public int[] getColumnsToHideEdit() {
        return columnsToHideEdit;
    }

    public int[] getColumnsToHideView() {
        return columnsToHideView;
    }
}
