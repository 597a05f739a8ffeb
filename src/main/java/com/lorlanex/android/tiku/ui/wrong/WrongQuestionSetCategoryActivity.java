package com.lorlanex.android.tiku.ui.wrong;

import android.content.Context;
import android.content.Intent;

import com.zaltenex.newclass.cspro.entity.CSProParams;

/**
 * The wrong-question book opened on the subject (category) the caller names: the same tabs as
 * {@link MyWrongQuestionActivity}, starting on the first box of that category.
 */
public class WrongQuestionSetCategoryActivity extends MyWrongQuestionActivity {

    private static final String EXTRA_PARAMS = "extra_params";

    public static void start(Context context, CSProParams params) {
        Intent intent = new Intent(context, WrongQuestionSetCategoryActivity.class);
        intent.putExtra(EXTRA_PARAMS, params);
        context.startActivity(intent);
    }

    @Override
    protected void restoreSelectedBox() {
        CSProParams params = getIntent().getParcelableExtra(EXTRA_PARAMS);
        if (params != null && params.categoryId > 0 && questionBoxes != null) {
            for (int i = 0; i < questionBoxes.size(); i++) {
                Integer categoryId = questionBoxes.get(i).getCategory_id();
                if (categoryId != null && categoryId == params.categoryId) {
                    viewPager.setCurrentItem(i);
                    return;
                }
            }
        }
        super.restoreSelectedBox();
    }
}
