/*
 * Shows the user's coupons in three tabs, one ViewPager page per tab. Each page is built in
 * instantiateItem and loads its own list with status position + 1, so the order of TAB_TITLES
 * decides what each tab shows. The tab layout and the pager follow each other through two
 * listeners. The static offerText, conditionText and timeRange format a CouponDetail both for
 * these rows and for CouponDetailActivity.
 */
package com.zaltenex.newclass.coupon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.tabLayout.TabLayout;
import com.velrono.data.DataManager;
import com.velrono.data.server.coupon.entity.CouponDetail;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.coupon.detail.CouponDetailActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import account.AccountManager;
import app.ui.binding.CouponItemBinding;
import app.ui.binding.CouponTypeFrgLayoutBinding;
import app.ui.binding.CouponTypeListBinding;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's coupons by kind, one tab each: unused (status 1), used (2) and expired (3), as the server lists them;
 * a coupon opens its detail.
 */
public class CouponTypeListActivity extends AppBaseActivity {

    /**
     * Tab order is status order: index 0 loads status 1, index 1 loads 2 and index 2 loads 3.
     * Reordering these entries changes what each tab loads.
     */
    private static final int[] TAB_TITLES = {R.string.s12mine_coupon_unused, R.string.s12mine_coupon_used,
            R.string.s12mine_coupon_expired};

    public static void start(Context context) {
        Intent intent = new Intent(context, CouponTypeListActivity.class);
        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CouponTypeListBinding binding = CouponTypeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.titleBar.setTitle(R.string.s12mine_coupon_title);
        for (int title : TAB_TITLES) {
            binding.couponGroupFrgTabLayout.addTab(binding.couponGroupFrgTabLayout.newTab().setText(getString(title)));
        }
        binding.couponGroupViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                CouponTypeFrgLayoutBinding page = CouponTypeFrgLayoutBinding.inflate(getLayoutInflater(), container, false);
                container.addView(page.getRoot());
                // A page loads when the pager creates it. The pager destroys pages outside its
                // offscreen range and recreates them later, so returning to a far tab sends the
                // request again.
                loadCoupons(page, position + 1);
                return page.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page's root view as its key, so the key is compared
                // with the view itself.
                return view == object;
            }
        });
        // Swiping moves the tab indicator, and the tab listener below moves the pager on a tap, so
        // both stay on the same position.
        binding.couponGroupViewPager.addOnPageChangeListener(
                new TabLayout.TabLayoutOnPageChangeListener(binding.couponGroupFrgTabLayout));
        binding.couponGroupFrgTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.couponGroupViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void loadCoupons(CouponTypeFrgLayoutBinding page, int status) {
        page.loadingStatusView.showLoadingProgressBarView();
        page.pullRecyclerView.setLinearLayout();
        // This is a single request with the fixed arguments 0 and 99; no further pages are
        // requested.
        getCompositeSubscription().add(DataManager.getInstance().getServerApi()
                .getUserCouponList(status, 0, 99, AccountManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // An unsuccessful answer, or one with no data or no list, becomes an empty
                    // list and shows the empty view. Only a thrown error reaches the error view.
                    List<CouponDetail> coupons = res.isSuccessful() && res.data != null && res.data.list != null
                            ? res.data.list : new ArrayList<>();
                    if (coupons.isEmpty()) {
                        page.loadingStatusView.showEmptyView(getString(R.string.s12mine_coupon_empty));
                    } else {
                        page.loadingStatusView.hide();
                    }
                    page.pullRecyclerView.setAdapter(new CouponAdapter(coupons));
                }, e -> {
                    Logger.e(this, "load coupons " + status, e);
                    page.loadingStatusView.showErrorViewByThrowable(e);
                }));
    }

    private class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<CouponDetail> coupons;

        CouponAdapter(List<CouponDetail> coupons) {
            this.coupons = coupons;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CouponItemBinding item = CouponItemBinding.inflate(getLayoutInflater(), parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. The binding
            // is kept in the root view's tag and read back in onBindViewHolder.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(item.getRoot()) {
            };
            item.getRoot().setTag(item);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CouponDetail coupon = coupons.get(position);
            CouponItemBinding item = (CouponItemBinding) holder.itemView.getTag();
            item.nameView.setText(coupon.name);
            item.typeOfferDesc.setText(offerText(CouponTypeListActivity.this, coupon));
            item.typeUseCondition.setText(conditionText(CouponTypeListActivity.this, coupon));
            item.typeNoDetailInfo.setText(coupon.description);
            item.effectTimeRangeView.setText(timeRange(coupon));
            // The status marker shows for every activityStatus other than 0, while
            // CouponDetailActivity shows its use button only for 0.
            item.statusView.setVisibility(coupon.activityStatus == 0 ? View.GONE : View.VISIBLE);
            holder.itemView.setOnClickListener(v -> CouponDetailActivity.start(v.getContext(), (int) coupon.id));
        }

        @Override
        public int getItemCount() {
            return coupons.size();
        }
    }

    /** "8.5折" for a discount (type 0, value the rate), "¥100" for an amount off. */
    public static String offerText(Context context, CouponDetail coupon) {
        // For type 0 the value is multiplied by 10 and printed without trailing zeros. For
        // example, 0.8 gives "8.0" through String.valueOf, and stripTrailingZeros turns it into
        // "8". Passing the string keeps that short decimal form rather than the exact binary value
        // new BigDecimal would take from a number.
        if (coupon.type == 0) {
            return context.getString(R.string.s12mine_coupon_discount,
                    new java.math.BigDecimal(String.valueOf(coupon.value * 10)).stripTrailingZeros().toPlainString());
        }
        // Every other type prints the value cut to a whole number, so 99.9 gives 99.
        return context.getString(R.string.s12mine_coupon_amount, (int) coupon.value);
    }

    public static String conditionText(Context context, CouponDetail coupon) {
        // A null or empty conditionValue gives the no-condition text; any other value goes into
        // the condition template unchanged.
        return coupon.conditionValue == null || coupon.conditionValue.isEmpty()
                ? context.getString(R.string.s12mine_coupon_no_condition)
                : context.getString(R.string.s12mine_coupon_condition, coupon.conditionValue);
    }

    public static String timeRange(CouponDetail coupon) {
        // beginTime and endTime are read as milliseconds since the epoch, as Date takes them. Each
        // is printed as yyyy.MM.dd in the device's time zone, and the two are joined by a hyphen.
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        return format.format(new Date(coupon.beginTime)) + "-" + format.format(new Date(coupon.endTime));
    }
}
