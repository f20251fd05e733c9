/*
 * Strategy for looking up an id's description through a basic controller.
 */
package Utils.StrategyMethods;

import opus.ws.persistence.OpusBasicController;

public interface GetDescMethod {
    public String getDesc(String id,OpusBasicController ctrlBasic) throws Exception;
}
