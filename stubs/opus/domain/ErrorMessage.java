// Stand-in for the outside library's ErrorMessage, written from this project's callers.
package opus.domain;

public class ErrorMessage {
    private final String text;

    public ErrorMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
