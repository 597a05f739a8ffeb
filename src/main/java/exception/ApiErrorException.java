package exception;

/**
 * A load that the server answered with an error code.
 */
public class ApiErrorException extends ApiException {

    public ApiErrorException(int code, String message) {
        super(code, message);
    }
}
