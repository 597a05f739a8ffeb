/*
 * The enum has one constant, so the type field holds either CHANGETHEME or null.
 */
package event;

/**
 * 主题切换Event
 */
public class ThemeEvent extends MessageEvent{

    public static enum Type{
        CHANGETHEME
    }

    public ThemeEvent(Type type) {
        this.type = type;
    }

    public Type type;
}
