/*
 * Groups six GetDescMethod implementations, each forwarding the id and controller to one
 * CommonFunctions lookup: getDesCortaTipoDoc, getDescripcionDeCuenta, getDescripcionDeCaja,
 * getDescripcionDeDiario, getDescripcionMoneda and getSimboloMoneda. This lets getDescDeIdValido
 * and showStandardHelp take a lookup as an argument. The classes are inner, not static, so an
 * instance needs an enclosing object, as in new GetDescMethodImpl().new GetDescCuenta().
 * Exceptions from the lookups pass unchanged to the caller.
 */
package Utils.StrategyMethods;

import Common.CommonFunctions;

import opus.ws.persistence.OpusBasicController;

public class GetDescMethodImpl {

    public class GetDescCortaTipoDoc implements GetDescMethod {
        @Override
        public String getDesc(String id, OpusBasicController ctrlBasic) throws Exception {            
            return CommonFunctions.getDesCortaTipoDoc(id, ctrlBasic);
        }
    }  
    
    public class GetDescCuenta implements GetDescMethod {
        @Override 
        public String getDesc(String id, OpusBasicController ctrlBasic) throws Exception {
            return CommonFunctions.getDescripcionDeCuenta(id, ctrlBasic);
        }
    }
    
    public class GetDescCaja implements GetDescMethod {
        @Override
        public String getDesc(String id, OpusBasicController ctrlBasic) throws Exception {
            return CommonFunctions.getDescripcionDeCaja(id, ctrlBasic);
        }      
    }
    
    public class GetDescDiario implements GetDescMethod {
        @Override
        public String getDesc(String id, OpusBasicController ctrlBasic) throws Exception {
            return CommonFunctions.getDescripcionDeDiario(id, ctrlBasic);
        }
    }
    
    public class GetDescMoneda implements GetDescMethod {
        @Override
        public String getDesc(String id, OpusBasicController ctrlBasic) throws Exception {
            return CommonFunctions.getDescripcionMoneda(id, ctrlBasic);
        }
    }
    
    public class GetDescSimMoneda implements GetDescMethod {
        @Override
        public String getDesc(String id, OpusBasicController ctrlBasic) throws Exception {
            return CommonFunctions.getSimboloMoneda(id, ctrlBasic);
        }
    }
}
