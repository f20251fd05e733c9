// Stand-in for the outside library's standard server output, written from this project's callers.
package opus.domain.invoicing;

import java.util.ArrayList;
import java.util.List;

import opus.domain.ErrorMessage;
import opus.domain.PasswordAsk;
import opus.domain.WarningMessage;

public class StndOutput {
    private final List<WarningMessage> msgWarnings = new ArrayList<>();
    private final List<ErrorMessage> msgErrors = new ArrayList<>();
    private final List<PasswordAsk> askPasswords = new ArrayList<>();

    public List<WarningMessage> getMsgWarnings() {
        return msgWarnings;
    }

    public List<ErrorMessage> getMsgErrors() {
        return msgErrors;
    }

    public List<PasswordAsk> getAskPasswords() {
        return askPasswords;
    }
}
