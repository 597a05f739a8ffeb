/*
 * A MessageEvent subclass whose public type field names one of five payment outcomes, set from the
 * constructor argument.
 */
package event;

public class PaymentEvent extends MessageEvent {
    public static enum Type {
        PAY_SUCCESS,//支付成功
        PAY_FAIL,//支付失败
        WX_PAY_SUCCESS,//微信支付成功
        WX_PAY_FAIL,//微信支付失败
        PAY_SUCCESS_PERMISSION_UPDATE_DONE,//支付成功后,权限更新完成
    }

    public Type type;

    public PaymentEvent(Type type) {
        this.type = type;
    }
}
