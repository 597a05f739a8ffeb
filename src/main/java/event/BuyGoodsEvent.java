package event;

/**
 * Tells receivers that goods were bought or that category data changed; the type says which.
 * Named parameters are added with put.
 */
public class BuyGoodsEvent extends MessageEvent {

    public CategoryEventType type;

    public BuyGoodsEvent(CategoryEventType type) {
        this.type = type;
    }

    public static BuyGoodsEvent create(CategoryEventType type) {
        return new BuyGoodsEvent(type);
    }

    public static BuyGoodsEvent obtain(CategoryEventType type) {
        return new BuyGoodsEvent(type);
    }

    public CategoryEventType getEventType() {
        return type;
    }

    public CategoryEventType getFirstSetting() {
        return type;
    }
}
