/*
 * A MessageEvent subclass whose public, writable type field names one of five download stages,
 * taken from the constructor argument.
 */
package event;

public class DownloadEvent extends MessageEvent {

    public static enum Type {
        DOWNLOAD_START,
        DOWNLOAD_PROGRESS_CHANGED,
        DOWNLOAD_FINISH,
        REDOWNLOAD,
        ON_SERVICE_STARTED,
    }

    public Type type;

    public DownloadEvent(Type type) {
        this.type = type;
    }

}
