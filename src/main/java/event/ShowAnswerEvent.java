/*
 * A MessageEvent subclass carrying one of four types. Three constants are lowercase, and name()
 * returns each exactly as declared, for example bottom_show_answer.
 */
package event;

public class ShowAnswerEvent extends MessageEvent {
    public static enum Type {
        bottom_show_answer,
        more_auto_show_answer,
        QUESTION_FINISH,
        show_case_view_answer
    }

    public Type type;

    public ShowAnswerEvent(Type type) {
        this.type = type;
    }
}
