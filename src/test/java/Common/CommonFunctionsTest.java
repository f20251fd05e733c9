/*
 * Tests the lookup and rule helpers of CommonFunctions on an in-memory OpusBasicController. The
 * controller loads lines shaped "TABLA|clave|tablaCampo|campo=valor", and each test passes only
 * the rows it needs.
 */
package Common;

import static org.junit.Assert.*;

import Utils.StrategyMethods.GetDescMethodImpl;
import Utils.StrategyMethods.IsValidMethodImpl;

import java.io.StringReader;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;

import opus.ws.persistence.OpusBasicController;
import opus.ws.persistence.OpusCashController;

public class CommonFunctionsTest {

    /**
     * The rows are newline-separated property lines. DialogosTest builds its data with this too.
     */
    static OpusBasicController datos(String filas) throws Exception {
        return new OpusBasicController(new StringReader(filas));
    }

    @Test
    public void describesMasterData() throws Exception {
        // Only these fields are loaded. Each expected value therefore pins the row a helper reads;
        // for example, "US$" exists only under MON|02|MON|0021.
        OpusBasicController ctrl = datos("MAE|01000000|MAE|0001=Caja\nMAE|01000000|MAE|0327=02\n"
                + "MON|02|MON|0001=Dólar\nMON|02|MON|0021=US$\nCTO|FA|CTO|0021=Fact.\nNCJS|01|nnJ|0001=Caja chica");
        assertEquals("Caja", CommonFunctions.getDescripcionDeCuenta("01000000", ctrl));
        assertEquals("02", CommonFunctions.getMonedaCuenta("01000000", ctrl));
        assertEquals("Dólar", CommonFunctions.getDescripcionMoneda("02", ctrl));
        assertEquals("US$", CommonFunctions.getSimboloMoneda("02", ctrl));
        assertEquals("Fact.", CommonFunctions.getDesCortaTipoDoc("FA", ctrl));
        assertEquals("Caja chica", CommonFunctions.getDescripcionDeCaja("01", ctrl));
        // No diario row is loaded, yet this fixed text is expected.
        assertEquals("descripción de diario", CommonFunctions.getDescripcionDeDiario("01", ctrl));
    }

    @Test
    public void idRulesRejectOnlyAllZeroAccountDocumentAndJournal() {
        // The account and journal ids have 8 characters and the document id 6. For each, the test
        // expects only the all-zero id to be refused.
        assertFalse(CommonFunctions.cuentaValida("00000000"));
        assertTrue(CommonFunctions.cuentaValida("01000000"));
        assertFalse(CommonFunctions.documValido("000000"));
        assertTrue(CommonFunctions.documValido("000001"));
        assertFalse(CommonFunctions.diarioValido("00000000"));
        assertTrue(CommonFunctions.diarioValido("00000001"));
        // The all-zero two-character ids are accepted for document type, order, currency and cash.
        assertTrue(CommonFunctions.tipoDocValido("00") && CommonFunctions.ordenValida("00")
                && CommonFunctions.monedaValida("00") && CommonFunctions.cajaValida("00"));
    }

    @Test
    public void describesOnlyValidNonEmptyIds() throws Exception {
        OpusBasicController ctrl = datos("MAE|01000000|MAE|0001=Caja");
        IsValidMethodImpl.IsValidMethodCuenta valida = new IsValidMethodImpl().new IsValidMethodCuenta();
        GetDescMethodImpl.GetDescCuenta desc = new GetDescMethodImpl().new GetDescCuenta();
        assertEquals("Caja", CommonFunctions.getDescDeIdValido("01000000", valida, desc, ctrl));
        // No row exists for 00000000, and the stub's getDescripcionDeClave would throw for it. The
        // test still expects "", as for the empty id.
        assertEquals("", CommonFunctions.getDescDeIdValido("00000000", valida, desc, ctrl));
        assertEquals("", CommonFunctions.getDescDeIdValido("", valida, desc, ctrl));
    }

    @Test
    public void padsWithZerosOnlyWhenShorter() {
        assertEquals("000042", CommonFunctions.fillWIthCeros("42", 6));
        // A longer value comes back whole, not truncated.
        assertEquals("1234567", CommonFunctions.fillWIthCeros("1234567", 6));
    }

    @Test
    public void exchangeRateIsTheLatestUpToToday() throws Exception {
        // Currency 00 is expected to give 1.0 without using the controller, which is null here.
        assertEquals(1.0, CommonFunctions.getTipoCambio("00", null), 0);
        DateTimeFormatter f = DateTimeFormatter.BASIC_ISO_DATE;
        LocalDate hoy = LocalDate.now();
        // The keys are yyyyMMdd dates. Currency 02 has 3.1 nine days back, 3.4 today and 9.9
        // tomorrow. Expecting 3.4 means the future rate and currency 03 are ignored.
        OpusBasicController ctrl = datos("TC|02|" + f.format(hoy.minusDays(9)) + "=3.1\nTC|02|" + f.format(hoy)
                + "=3.4\nTC|02|" + f.format(hoy.plusDays(1)) + "=9.9\nTC|03|" + f.format(hoy) + "=4.2");
        assertEquals(3.4, CommonFunctions.getTipoCambio("02", new OpusCashController(ctrl)), 0);
    }

    @Test
    public void checkingAccountNeedsNThenS() throws Exception {
        // Field 30 must be N and field 52 must be S. Account 2 has them reversed, and account 3
        // lacks field 52.
        OpusBasicController ctrl = datos("MEPA|1|CMP|30=N\nMEPA|1|CMP|52=S\nMEPA|2|CMP|30=S\nMEPA|2|CMP|52=N\nMEPA|3|CMP|30=N");
        assertTrue(CommonFunctions.esCuentaCheques("1", ctrl));
        assertFalse(CommonFunctions.esCuentaCheques("2", ctrl));
        assertFalse(CommonFunctions.esCuentaCheques("3", ctrl));
    }
}
