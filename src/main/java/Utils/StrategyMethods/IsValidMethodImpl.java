/*
 * Groups five IsValidMethod implementations, each delegating to the matching CommonFunctions
 * check, so getDescDeIdValido and checkComponentAndShowDialog can take a validity rule as an
 * object. As with GetDescMethodImpl, the classes are inner and need an enclosing instance to be
 * constructed. IsValidMethodCuenta and IsValidMethodDiario reject "00000000".
 */
package Utils.StrategyMethods;

import Common.CommonFunctions;

public class IsValidMethodImpl { // Strategy Pattern

    public class IsValidMethodTipoDoc implements IsValidMethod {
        @Override
        public boolean isValid(String id) {
            return CommonFunctions.tipoDocValido(id);
        }
    }
   
    public class IsValidMethodCuenta implements IsValidMethod {
        @Override
        public boolean isValid(String id) {
            return CommonFunctions.cuentaValida(id);
        }        
    }
    
    public class IsValidMethodCaja implements IsValidMethod {
        @Override
        public boolean isValid(String id) {
            return CommonFunctions.cajaValida(id);
        }
    }
    
    public class IsValidMethodDiario implements IsValidMethod {
        @Override
        public boolean isValid(String id) {
            return CommonFunctions.diarioValido(id);
        }
    }
    
    public class IsValidMethodMoneda implements IsValidMethod {
        @Override
        public boolean isValid(String id) {
            return CommonFunctions.monedaValida(id);
        }
    }
}
