/*
 * Holds the string keys that EventMessage instances carry on the EventBus.
 */
package event;

public final class EventKey {

    /** Downloaded materials changed. */
    public static final String KEY_DOWNLOAD_ALREADY_DOWNLOAD_UPDATE = "key_download_already_download_update";

    private EventKey() {
    }
}
