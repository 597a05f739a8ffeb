package event;

/**
 * An EventBus message about a step of the study flow.
 */
public class LogicMessage extends MessageEvent {

    public final LogicType type;

    public LogicMessage(LogicType type) {
        this.type = type;
    }

    public static LogicMessage obtain(LogicType type) {
        return new LogicMessage(type);
    }
}
