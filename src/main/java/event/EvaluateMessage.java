package event;

/**
 * An EventBus message about a course evaluation.
 */
public class EvaluateMessage extends MessageEvent {

    public enum Type {
        ON_COMMIT_EVALUATE_SUCCESS,
        EVALUATE_PAGE_FINISH
    }

    public final Type type;

    public EvaluateMessage(Type type) {
        this.type = type;
    }
}
