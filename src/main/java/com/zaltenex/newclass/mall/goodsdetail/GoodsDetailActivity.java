package com.zaltenex.newclass.mall.goodsdetail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.utils.ActUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.velrono.data.DataManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A course goods group: loads its detail for the signed-in user and offers buying it, which goes
 * to the pay page. belongPage and belongSeat say where the user came from.
 */
public class GoodsDetailActivity extends AppCompatActivity {

    private static final String EXTRA_GROUP_ID = "extra_goods_group_id";
    private static final String EXTRA_BELONG_PAGE = "extra_belong_page";
    private static final String EXTRA_BELONG_SEAT = "extra_belong_seat";

    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void start(Context context, int goodsGroupId, String belongPage, String belongSeat) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra(EXTRA_GROUP_ID, goodsGroupId);
        intent.putExtra(EXTRA_BELONG_PAGE, belongPage);
        intent.putExtra(EXTRA_BELONG_SEAT, belongSeat);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int groupId = getIntent().getIntExtra(EXTRA_GROUP_ID, 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setText("课程详情");
        root.addView(title);
        final TextView status = new TextView(this);
        status.setText("正在加载…");
        root.addView(status);
        Button buy = new Button(this);
        buy.setText("立即购买");
        buy.setOnClickListener(v -> ActUtils.toPayWebAct(this, 3,
                getString(R.string.buy_course_goods_string_url, String.valueOf(groupId), UserHelper.getUserPassport(this)),
                false));
        root.addView(buy);
        setContentView(root);

        disposables.add(DataManager.getInstance().getServerApi()
                .getGoodsGroupDetail(groupId, UserHelper.getUserPassport(this), 0, 0, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> status.setText(res.isSuccessful() ? "课程编号 " + groupId : res.getMessage()),
                        e -> status.setText("加载失败，请稍后重试")));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }
}
