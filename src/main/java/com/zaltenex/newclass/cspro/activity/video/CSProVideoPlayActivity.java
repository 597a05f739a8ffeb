package com.zaltenex.newclass.cspro.activity.video;

import android.content.Context;
import android.content.Intent;

import com.zaltenex.newclass.cspro.bean.CSProPlayBackVideoParams;

/**
 * The CSPro lesson video page the manifest names: the base play page, opened with its play-back
 * params (the study-centre link's, or a study plan's).
 */
public class CSProVideoPlayActivity extends CSProBaseVideoPlayActivity {

    public static void start(Context context, CSProPlayBackVideoParams params) {
        Intent intent = new Intent(context, CSProVideoPlayActivity.class);
        intent.putExtra("intent_params", params);
        // The page also reads the ids from these extras (the AI summary, the bullet-question feature check).
        intent.putExtra("intent_category_id", params.getCategoryId());
        intent.putExtra("intent_second_category_id", params.getSecondCategoryId());
        intent.putExtra("intent_goods_id", params.getGoodsId());
        intent.putExtra("intent_product_id", params.getProductId());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
