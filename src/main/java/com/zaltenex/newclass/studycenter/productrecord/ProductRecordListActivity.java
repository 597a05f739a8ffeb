/*
 * Opens a screen titled for recorded lessons, whose onCreate sets the title and puts the status
 * view into its empty state with a fixed message. open is the way in: it puts the product,
 * category and goods ids into the intent as extras under the same keys the live screen uses.
 */
package com.zaltenex.newclass.studycenter.productrecord;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaltenex.newclass.base.AppBaseActivity;
import com.lorlanex.android.platform.widgets.LoadingDataStatusView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.studycenter.R;

/**
 * The recorded lessons of a single-phase product. Its lesson source is not part of this module,
 * so the page shows its empty state.
 */
public class ProductRecordListActivity extends AppBaseActivity {

    public static void open(Context context, long productId, int categoryId, int goodsId) {
        Intent intent = new Intent(context, ProductRecordListActivity.class);
        intent.putExtra("extra_product_id", productId);
        intent.putExtra("extra_category_id", categoryId);
        intent.putExtra("extra_goods_id", goodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_record_list);
        TitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle("录播课程");
        LoadingDataStatusView statusView = findViewById(R.id.loading_data_status_view);
        statusView.showEmptyView("当前产品暂无录播课程~");
    }
}
