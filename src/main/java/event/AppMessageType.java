/*
 * Holds an event key for downloaded-material updates, copied from EventKey.
 */
package event;

public final class AppMessageType {

    /** Downloaded materials changed. */
    public static final String KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE = EventKey.KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE;

    private AppMessageType() {
    }
}
