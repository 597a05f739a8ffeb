/*
 * A MessageEvent subclass with a one-constant type, written as VideoEvent.Type, where plain Type
 * would resolve the same.
 */
package event;

public class VideoEvent extends MessageEvent {
    public static enum Type {
        VIDEO_ACTIVITY_PASS_DATA
    }

    public VideoEvent.Type type;

    public VideoEvent(VideoEvent.Type type) {
        this.type = type;
    }
}
