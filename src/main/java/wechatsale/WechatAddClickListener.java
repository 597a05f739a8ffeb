package wechatsale;

import crm.CrmSaleCallback;

/**
 * Told when the user taps the add button of a WeChat sale entry (the report pages' name for
 * {@link CrmSaleCallback}).
 */
public interface WechatAddClickListener extends CrmSaleCallback {
}
