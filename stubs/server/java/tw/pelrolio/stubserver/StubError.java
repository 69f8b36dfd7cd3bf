/* Part of the company server's stand-in: an answer other than success, sent as the JSON envelope. */
package tw.pelrolio.stubserver;

public class StubError extends RuntimeException {
    final int code;
    final int httpStatus;

    public StubError(int code, String msg) {
        this(code, msg, 200);
    }

    public StubError(int code, String msg, int httpStatus) {
        super(msg);
        this.code = code;
        this.httpStatus = httpStatus;
    }

    String body() {
        return Envelope.fail(code, getMessage()).toString();
    }
}
