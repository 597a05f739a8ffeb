/*
 * Lays out a horizontal row with a title over a description on the left and a green add button on
 * the right. setSaleData stores the sale and its page name and fills the texts, and setData,
 * setSaleInfo, setWechatSaleData and bindSale only forward to it. A tap reaches the
 * CrmSaleCallback only once both a listener and a non-null sale are set, so taps before
 * setSaleData do nothing. getBelongPage returns the page name of the last call.
 */
package com.lorlanex.android.wechatsale.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrono.data.server.wechatsale.entity.ISaleBean;

import crm.CrmSaleCallback;

/**
 * The "add the teacher's WeChat" entry of a page: a title, a line of description and an add
 * button, which calls the listener back with the sale it shows.
 */
public class WechatSaleCountDownLayoutV3 extends LinearLayout {

    private final TextView titleView;
    private final TextView descView;
    private final TextView addButton;
    private CrmSaleCallback wechatAddClickListener;
    private ISaleBean saleBean;
    private String belongPage;

    public WechatSaleCountDownLayoutV3(Context context) {
        this(context, null);
    }

    public WechatSaleCountDownLayoutV3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WechatSaleCountDownLayoutV3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setTextColor(Color.parseColor("#010B16"));
        descView = new TextView(context);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        descView.setTextColor(Color.parseColor("#878A99"));
        texts.addView(titleView);
        texts.addView(descView);
        // Width 0 with weight 1 lets the text column take whatever width the button leaves, so
        // long texts wrap instead of pushing the button out.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addButton = new TextView(context);
        addButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        addButton.setTextColor(Color.WHITE);
        addButton.setBackgroundColor(Color.parseColor("#07C160"));
        // 8 dp rounded to pixels, doubled for the sides; at density 3 that is 24 pixels top and
        // bottom and 48 left and right.
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        addButton.setPadding(2 * padding, padding, 2 * padding, padding);
        addButton.setText("添加");
        addView(addButton);
        addButton.setOnClickListener(v -> {
            // The sale passed back is the one stored by the latest setSaleData call.
            if (wechatAddClickListener != null && saleBean != null) {
                wechatAddClickListener.onWechatAddClick(v, saleBean);
            }
        });
    }

    public void setWechatAddClickListener(CrmSaleCallback wechatAddClickListener) {
        this.wechatAddClickListener = wechatAddClickListener;
    }

    /** Shows the sale with the page's title and description; the page name goes with the stats. */
    public void setSaleData(ISaleBean saleBean, String belongPage, String title, String desc) {
        // A null sale is stored too, which turns off the add callback until a sale is set again.
        this.saleBean = saleBean;
        this.belongPage = belongPage;
        titleView.setText(title);
        descView.setText(desc);
        // The sale's own button text wins; otherwise the default is set again, so text from an
        // earlier sale never lingers when the view is reused.
        if (saleBean != null && !TextUtils.isEmpty(saleBean.customAddButtonText)) {
            addButton.setText(saleBean.customAddButtonText);
        } else {
            addButton.setText("添加");
        }
    }

    public void setData(ISaleBean saleBean, String belongPage, String title, String desc) {
        setSaleData(saleBean, belongPage, title, desc);
    }

    public void setSaleInfo(ISaleBean saleBean, String belongPage, String title, String desc) {
        setSaleData(saleBean, belongPage, title, desc);
    }

    public void setWechatSaleData(ISaleBean saleBean, String belongPage, String title, String desc) {
        setSaleData(saleBean, belongPage, title, desc);
    }

    public void bindSale(ISaleBean saleBean, String belongPage, String title, String desc) {
        setSaleData(saleBean, belongPage, title, desc);
    }

    public String getBelongPage() {
        return belongPage;
    }
}
