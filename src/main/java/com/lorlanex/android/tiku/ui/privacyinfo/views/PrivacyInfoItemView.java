/*
 * Compound row for the privacy information list that inflates a fixed layout into itself and
 * exposes setters for five text fields. All three constructors run the same initialization; only
 * the XML-attribute constructors can supply a group title through the styled attribute. One setter
 * also turns the content text into a clickable, recolored link.
 */
package com.lorlanex.android.tiku.ui.privacyinfo.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.Styleables;

public class PrivacyInfoItemView extends LinearLayout {

    private TextView groupTitleView;
    private TextView contentInfoView;
    private TextView usagePurposeView;
    private TextView usageScenarioView;
    private TextView collectionStatusView;

    public PrivacyInfoItemView(Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Passing this as the root with attach set to true adds the inflated children directly
        // under this LinearLayout, so the finds below resolve within it.
        LayoutInflater.from(context).inflate(R.layout.privacy_info_item_view, this, true);
        groupTitleView = findViewById(R.id.groupTitle);
        contentInfoView = findViewById(R.id.tvContentInfo);
        usagePurposeView = findViewById(R.id.tvUsagePurpose);
        usageScenarioView = findViewById(R.id.tvUsageScenario);
        collectionStatusView = findViewById(R.id.tvCollectionStatus);

        // The single-argument constructor passes null attributes, so styled-attribute reading is
        // skipped and the layout's default title text stays.
        if (attrs != null) {
            TypedArray arrs = context.obtainStyledAttributes(attrs, Styleables.Styleable.PrivacyInfoItemView);
            // Index 0 is the first attribute of the styleable array; when it is absent, getString
            // returns null and the title keeps its layout text.
            String title = arrs.getString(0);
            if (title != null)
                groupTitleView.setText(title);
            // TypedArray instances must be recycled after use so the framework can reuse them.
            arrs.recycle();
        }
    }

    /**
     * Unlike setContentInfo, this also attaches the listener and changes the text color, and a
     * later plain setContentInfo call leaves both in place.
     */
    public void setContentInfoWithClick(String s, View.OnClickListener onClickListener) {
        contentInfoView.setText(s);
        contentInfoView.setOnClickListener(onClickListener);
        contentInfoView.setTextColor(getResources().getColor(com.tanodxyz.itext722g.R.color.primary_color));
    }

    public void setCollectionStatus(String s) {
        collectionStatusView.setText(s);
    }

    public void setContentInfo(String s) {
        contentInfoView.setText(s);
    }

    public void setGroupTitle(String s) {
        groupTitleView.setText(s);
    }

    public void setUsagePurpose(String s) {
        usagePurposeView.setText(s);
    }

    public void setUsageScenario(String s) {
        usageScenarioView.setText(s);
    }

    public PrivacyInfoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public PrivacyInfoItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }
}
