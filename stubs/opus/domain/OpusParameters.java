// Stand-in for the outside library's session parameters, written from this project's callers.
package opus.domain;

import opus.ws.persistence.OpusBasicController;

public class OpusParameters {
    private final String enterprise;
    private final OpusBasicController ctrlBasic;

    public OpusParameters(String enterprise, OpusBasicController ctrlBasic) {
        this.enterprise = enterprise;
        this.ctrlBasic = ctrlBasic;
    }

    public String getEnterprise() {
        return enterprise;
    }

    /** The controller whose rows StandardHelp lists. */
    public OpusBasicController getCtrlBasic() {
        return ctrlBasic;
    }
}
