// Stand-in for the outside library's field record, written from this project's callers.
package opus.domain.helps;

public class Record {
    private final String valor;

    public Record(String valor) {
        this.valor = valor;
    }

    public String getValor() {
        return valor;
    }
}
