// Stand-in for the outside library's business-rule exception, written from this project's callers.
package opus.exception;

public class OpusLogicException extends Exception {
    public OpusLogicException(String message) {
        super(message);
    }
}
