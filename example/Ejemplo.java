// Example: loads the sample data of stubs/ into the stand-ins and prints what a few jobs give.
import Common.CommonFunctions;
import Utils.StrategyMethods.GetDescMethodImpl;
import Utils.StrategyMethods.IsValidMethodImpl;
import Utils.TableHelpers.TableHelper;
import Utils.TableHelpers.TableHelperColEnum;
import Utils.TableHelpers.TableHelperColumns;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import opus.ws.persistence.OpusBasicController;
import opus.ws.persistence.OpusCashController;

/**
 * Prints a few CommonFunctions results and fills a JTable from the sample file.
 */
public class Ejemplo {

    /** Rows of accounts: the account and its description. */
    static class CuentasHelper extends TableHelper<String> {
        /**
         * Two read-only String columns, with no column hidden in either mode.
         */
        CuentasHelper() {
            super(new TableHelperColumns(new TableHelperColEnum[] {
                new TableHelperColEnum(0, "Cuenta", String.class, null, false),
                new TableHelperColEnum(1, "Descripción", String.class, null, false) }, new int[0], new int[0]));
        }

        @Override
        public Object[] getRowFrom(String cuenta, OpusBasicController ctrlBasic) throws Exception {
            // An exception from the description lookup is passed up to the caller.
            return new Object[] { cuenta, CommonFunctions.getDescripcionDeCuenta(cuenta, ctrlBasic) };
        }

        @Override
        public String getFromRow(TableModel mgd, int row) {
            // Column 0 holds the account itself, so it is the item.
            return (String) mgd.getValueAt(row, 0);
        }

        @Override
        public boolean isDuplicate(TableModel mgd, Object[] row, int index) {
            // Rows are duplicates when their accounts are equal; the description is not compared.
            return row[0].equals(mgd.getValueAt(index, 0));
        }

        @Override
        public boolean isDuplicate(TableModel mgd, int row, int otherRow) {
            return mgd.getValueAt(row, 0).equals(mgd.getValueAt(otherRow, 0));
        }

        @Override
        public String getMsgDuplicateRow(Object[] row) {
            return "La cuenta " + row[0] + " ya está en la tabla";
        }

        @Override
        public double totalizar(double amount, TableModel mgd) {
            // The amount is returned unchanged, since this table has no amounts to add.
            return amount;
        }
    }

    public static void main(String[] args) throws Exception {
        // The path is relative to the working directory, so run from the project root.
        OpusBasicController ctrl = new OpusBasicController(Files.newBufferedReader(Path.of("stubs/datos.properties")));
        // These strategies are inner classes, so each needs an outer instance first.
        System.out.println("Cuenta 01000000: " + CommonFunctions.getDescDeIdValido("01000000",
                new IsValidMethodImpl().new IsValidMethodCuenta(), new GetDescMethodImpl().new GetDescCuenta(), ctrl));
        // Padded on the left to width 6, giving 000042.
        System.out.println("Documento 42: " + CommonFunctions.fillWIthCeros("42", 6));
        // The cash controller reads the TC rows from the same loaded data.
        System.out.println("Tipo de cambio de la moneda 02 hoy: " + CommonFunctions.getTipoCambio("02", new OpusCashController(ctrl)));
        System.out.println("¿02000000 es cuenta de cheques? " + CommonFunctions.esCuentaCheques("02000000", ctrl));
        JTable tabla = new JTable();
        // View mode adds one row per account, with its description from ctrl.
        new CuentasHelper().setModelToTable(tabla, new ArrayList<>(List.of("01000000", "02000000")), ctrl, false);
        for (int i = 0; i < tabla.getRowCount(); i++) {
            // No column is hidden, so view column 1 is the description.
            System.out.println("Fila " + i + ": " + tabla.getValueAt(i, 0) + " | " + tabla.getValueAt(i, 1));
        }
    }
}
