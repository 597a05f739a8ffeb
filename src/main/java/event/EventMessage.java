package event;

/**
 * An EventBus message identified by one of the {@link EventKey} keys.
 */
public class EventMessage extends MessageEvent {

    public final String key;

    public EventMessage(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
