/*
 * Describes one table column: its model index, header name, value class, cell renderer and whether
 * it is editable.
 */
package Utils.TableHelpers;

import javax.swing.table.TableCellRenderer;

public class TableHelperColEnum {

    /**
     * The model column index; TableHelper.updateRow passes it to setValueAt.
     */
    int value;
    String name;
    Class type;
    TableCellRenderer renderer;
    boolean editable;

    public TableHelperColEnum(int value, String name, Class type, TableCellRenderer renderer, boolean editable) {
        this.value = value;
        this.name = name;
        this.type = type;
        this.renderer = renderer;
        this.editable = editable;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public Class getType() {
        return type;
    }

    public TableCellRenderer getRenderer() {
        return renderer;
    }

    public boolean isEditable() {
        return editable;
    }
}
