package crm;

import android.view.View;

import com.velrono.data.server.wechatsale.entity.ISaleBean;

/** Hears a tap on a sales adviser's entry ("add on WeChat"), with the entry's sale data. */
public interface CrmSaleCallback {

    void onWechatAddClick(View view, ISaleBean saleBean);
}
