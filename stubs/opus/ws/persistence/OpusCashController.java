// Stand-in for the outside library's cash service, written from this project's callers.
// Reads the rates from the basic controller's data: key TC|moneda|yyyyMMdd, value the rate.
package opus.ws.persistence;

import java.util.Map;
import java.util.TreeMap;

import opus.domain.cash.TiposCambio;
import opus.exception.OpusLogicException;

public class OpusCashController {
    private final OpusBasicController ctrlBasic;

    public OpusCashController(OpusBasicController ctrlBasic) {
        this.ctrlBasic = ctrlBasic;
    }

    /** The latest rate of the currency dated on or before fecha (ddMMyyyy). */
    public TiposCambio getTipoCambio(String moneda, String fecha) throws Exception {
        String prefijo = "TC|" + moneda + "|";
        TreeMap<String, String> tasas = new TreeMap<>();
        for (String llave : ctrlBasic.datos.stringPropertyNames()) {
            if (llave.startsWith(prefijo)) tasas.put(llave.substring(prefijo.length()), ctrlBasic.datos.getProperty(llave));
        }
        Map.Entry<String, String> tasa = tasas.floorEntry(fecha.substring(4) + fecha.substring(2, 4) + fecha.substring(0, 2));
        if (tasa == null) throw new OpusLogicException("No hay tipo de cambio de " + moneda + " al " + fecha);
        return new TiposCambio(Double.valueOf(tasa.getValue()));
    }
}
