// Stand-in for the outside library's WarningMessage, written from this project's callers.
package opus.domain;

public class WarningMessage {
    private final String text;

    public WarningMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
