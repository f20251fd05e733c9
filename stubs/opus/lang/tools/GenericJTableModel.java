// Stand-in for the outside library's table model, written from this project's callers:
// cells editable and column classes as the given arrays say.
package opus.lang.tools;

import javax.swing.table.DefaultTableModel;

public class GenericJTableModel extends DefaultTableModel {
    private final boolean[] editables;
    private final Class[] types;

    public GenericJTableModel(Object[][] data, String[] names, boolean[] editables, Class[] types) {
        super(data, names);
        this.editables = editables;
        this.types = types;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return editables[column];
    }

    @Override
    public Class<?> getColumnClass(int column) {
        return types[column];
    }
}
