// Stand-in for the outside library's exchange rate holder, written from this project's callers.
package opus.domain.cash;

public class TiposCambio {
    private final Exchange exchange;

    public TiposCambio(Double valor) {
        exchange = new Exchange(valor);
    }

    public Exchange getExchange() {
        return exchange;
    }

    public static class Exchange {
        private final Double valor;

        Exchange(Double valor) {
            this.valor = valor;
        }

        public Double getValor() {
            return valor;
        }
    }
}
