package crm;

import android.view.View;

import com.velrono.data.server.wechatsale.entity.ISaleBean;

/**
 * Told when the user taps the "add the teacher's WeChat" button of a sale entry.
 */
public interface CrmSaleCallback {
    void onWechatAddClick(View view, ISaleBean saleBean);
}
