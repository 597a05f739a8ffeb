/*
 * A MessageEvent subclass with a three-valued type set by the constructor and a readable toString.
 */
package event;

public class ReportPaperEvent extends MessageEvent {

    public Type type;

    public static enum Type {
        ON_BACK,
        ON_FAIL,
        //传递Parcelable失败
        ON_TRANSMIT_PARCELABLE_FAIL,
    }

    public ReportPaperEvent(Type type) {
        this.type = type;
    }

    /**
     * Produces, for example, ReportPaperMessage{type=ON_FAIL}. The label differs from the class
     * name, and a null type prints as null.
     */
    @Override
    public String toString() {
        return "ReportPaperMessage{" +
                "type=" + type +
                '}';
    }
}
