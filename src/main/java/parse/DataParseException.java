package parse;

/**
 * Thrown when stored or received text can't be read back into the expected data class.
 */
public class DataParseException extends Exception {

    public DataParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
