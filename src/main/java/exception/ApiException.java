package exception;

/**
 * A request that reached the server but failed there: the server's status code and message.
 */
public class ApiException extends RuntimeException {

    private final int code;

    public ApiException(String message) {
        this(-1, message);
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
