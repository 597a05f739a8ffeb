/*
 * Loads the user's orders of one status in a single request and shows them in a RecyclerView, with
 * an empty text when there are none. Subclasses change the title, empty text and status through
 * the three protected getters, as DeliveryListActivity does. onCreate reads these getters before
 * it loads.
 */
package com.zaltenex.newclass.order.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.common.ui.TitleBar;
import com.yy.android.educommon.log.Logger;
import com.zaltenex.newclass.base.AppBaseActivity;
import com.zaltenex.newclass.order.data.repository.OrderRepository;
import com.zaltenex.newclass.pay.data.response.UserOrderBeanListRes;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's orders as the server keeps them, paid and unpaid, newest first: each with its number, goods, price and
 * whether it is paid.
 */
public class OrderGroupListActivity extends AppBaseActivity {

    /**
     * The adapter reads straight from this list, so the list is changed only on the main thread,
     * followed by notifyDataSetChanged.
     */
    private final List<UserOrderBeanListRes.Data> orders = new ArrayList<>();
    private TextView emptyView;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, OrderGroupListActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_group_list);
        TitleBar titleBar = findViewById(R.id.order_group_title_bar);
        titleBar.setTitle(getTitleRes());
        emptyView = findViewById(R.id.order_group_empty_view);
        emptyView.setText(getEmptyTextRes());
        RecyclerView recyclerView = findViewById(R.id.order_group_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_order_group, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // In the money line, status 1 shows as unpaid and every other status, 0 or 2
                // included, shows as paid.
                UserOrderBeanListRes.Data order = orders.get(position);
                View item = holder.itemView;
                ((TextView) item.findViewById(R.id.item_order_number_view))
                        .setText(getString(R.string.s12mine_order_number, order.id));
                ((TextView) item.findViewById(R.id.item_order_goods_view)).setText(order.goodsName);
                ((TextView) item.findViewById(R.id.item_order_money_view)).setText(getString(R.string.s12mine_order_money,
                        getString(order.status == 1 ? R.string.s12mine_order_unpaid : R.string.s12mine_order_paid),
                        order.money));
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        };
        recyclerView.setAdapter(adapter);
        loadOrders();
    }

    /**
     * Subclasses override this for their own title; the empty text and status getters work the
     * same way.
     */
    protected int getTitleRes() {
        return R.string.s12mine_order_title;
    }

    protected int getEmptyTextRes() {
        return R.string.s12mine_order_empty;
    }

    /** The orders listed: 0 every order, paid or not; 1 unpaid; 2 paid. */
    protected int getOrderStatus() {
        return 0;
    }

    /**
     * One page only: the first 99 orders from offset 0, and no further pages are requested.
     */
    private void loadOrders() {
        getCompositeSubscription().add(OrderRepository.getInstance().getOrderApi()
                .getUserOrderList(getOrderStatus(), 0, 99, AccountManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // The list is cleared before filling, so a reply that is not successful or has
                    // no data empties the list and shows the empty text.
                    orders.clear();
                    if (res.isSuccessful() && res.data != null) {
                        orders.addAll(res.data);
                    }
                    adapter.notifyDataSetChanged();
                    emptyView.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    Logger.e(this, "load orders", e);
                    // On a network error the empty text is shown, while the list and adapter are
                    // left as they were.
                    emptyView.setVisibility(View.VISIBLE);
                }));
    }
}
