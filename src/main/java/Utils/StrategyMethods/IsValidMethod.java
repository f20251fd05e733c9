/*
 * Strategy deciding whether an id is acceptable before lookups or form checks.
 */
package Utils.StrategyMethods;

public interface IsValidMethod {
    public boolean isValid(String clave);
}
