// Stand-in for the outside library's pending password request, written from this project's callers.
package opus.domain;

public class PasswordAsk {
    private final String id;

    public PasswordAsk(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
