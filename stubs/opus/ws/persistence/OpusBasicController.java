// Stand-in for the outside library's persistence service, written from this project's callers.
// Its tables live in memory, loaded from a properties file whose keys read TABLA|clave|tablaCampo|campo.
package opus.ws.persistence;

import java.io.IOException;
import java.io.Reader;
import java.util.Properties;
import java.util.TreeMap;

import opus.domain.helps.Record;
import opus.domain.helps.Records;
import opus.exception.OpusLogicException;

public class OpusBasicController {
    final Properties datos = new Properties();

    public OpusBasicController(Reader fuente) throws IOException {
        datos.load(fuente);
    }

    public String getDescripcionDeClave(String tabla, String clave, String tablaCampo, String campo) throws Exception {
        String llave = tabla + "|" + clave + "|" + tablaCampo + "|" + campo;
        String valor = datos.getProperty(llave);
        if (valor == null) throw new OpusLogicException("No existe " + llave);
        return valor;
    }

    /** One Record per non-empty field code stored for the key, in argument order. */
    public Records getRegistrosData(String tabla, String clave, String tablaCampo, String... campos) {
        Records res = new Records();
        for (String campo : campos) {
            String valor = datos.getProperty(tabla + "|" + clave + "|" + tablaCampo + "|" + campo);
            if (!campo.isEmpty() && valor != null) res.getRegistro().add(new Record(valor));
        }
        return res;
    }

    /** Each key of the table with its field 0001, in key order: the rows that StandardHelp lists. */
    public TreeMap<String, String> getFilas(String tabla) {
        TreeMap<String, String> res = new TreeMap<>();
        for (String llave : datos.stringPropertyNames()) {
            String[] partes = llave.split("\\|");
            if (partes.length == 4 && partes[0].equals(tabla) && partes[3].equals("0001")) {
                res.put(partes[1], datos.getProperty(llave));
            }
        }
        return res;
    }
}
