/*
 * Builds three stacked text lines in code and fills them from a GoodsGroupListBean. setData,
 * bindGoods, setGoods and updateGoods all route to setGoodsInfo, which is the only writer of the
 * stored goods that the click handler reads, so a tap always reports the last goods shown.
 * GoodsCardDelegate and CountDownHelper refresh the card through those same methods, so every
 * refresh runs the same code.
 */
package com.lorlanex.android.goodscardview;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrono.data.server.entity.GoodsGroupListBean;

/**
 * A course card: the goods' name, its selling point and its price. A tap on a card with goods
 * calls the listener with them; the goods also stay in the card's tag under its id.
 */
public class GoodsCardView extends LinearLayout {

    public interface OnGoodsCardViewListener {
        void onGoodsCardClick(View view, GoodsGroupListBean goods);
    }

    protected final TextView nameView;
    protected final TextView sellPointView;
    protected final TextView priceView;
    /**
     * Built before the constructor body runs; the delegate only keeps this reference and calls
     * back into setGoodsInfo later.
     */
    private final GoodsCardDelegate delegate = new GoodsCardDelegate(this);
    /**
     * Null until goods are set, and null again after setGoodsInfo(null); while null, taps are
     * ignored.
     */
    private GoodsGroupListBean goods;
    private OnGoodsCardViewListener onGoodsCardViewListener;

    public GoodsCardView(Context context) {
        this(context, null);
    }

    public GoodsCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // addText appends each view to the end, so the call order fixes the vertical order: name,
        // then selling point, then price.
        nameView = addText(15, "#010B16");
        sellPointView = addText(12, "#878A99");
        priceView = addText(15, "#FF4A2F");
        // The listener and the goods are read at tap time, so the listener can be set before or
        // after the goods.
        super.setOnClickListener(v -> {
            if (onGoodsCardViewListener != null && goods != null) {
                onGoodsCardViewListener.onGoodsCardClick(v, goods);
            }
        });
    }

    private TextView addText(int sizeSp, String color) {
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(Color.parseColor(color));
        addView(textView);
        return textView;
    }

    public void setOnGoodsCardViewListener(OnGoodsCardViewListener onGoodsCardViewListener) {
        this.onGoodsCardViewListener = onGoodsCardViewListener;
    }

    public GoodsCardDelegate getDelegate() {
        return delegate;
    }

    public GoodsGroupListBean getGoods() {
        return goods;
    }

    /** Shows the goods: name, selling point (hidden when empty) and the lowest sale price. */
    public void setGoodsInfo(GoodsGroupListBean goods) {
        this.goods = goods;
        // Runs before the null check, so passing null also clears the tag.
        setTag(getId(), goods);
        if (goods == null) {
            showUnloadedState();
            return;
        }
        nameView.setText(goods.name);
        // For example, a selling-point list of ["A", "B"] becomes "A | B". A null or empty list
        // becomes "", which hides the line.
        String sellPoint = goods.sellPoint == null ? "" : TextUtils.join(" | ", goods.sellPoint);
        sellPointView.setText(sellPoint);
        sellPointView.setVisibility(TextUtils.isEmpty(sellPoint) ? GONE : VISIBLE);
        // The sale price wins when present. For example, minSalePrice "" with minPrice "99" shows
        // "¥99"; when both are empty, the line is blank.
        String price = TextUtils.isEmpty(goods.minSalePrice) ? goods.minPrice : goods.minSalePrice;
        priceView.setText(TextUtils.isEmpty(price) ? "" : "¥" + price);
    }

    public void setData(GoodsGroupListBean goods) {
        setGoodsInfo(goods);
    }

    public void bindGoods(GoodsGroupListBean goods) {
        setGoodsInfo(goods);
    }

    public void setGoods(GoodsGroupListBean goods) {
        setGoodsInfo(goods);
    }

    public void updateGoods(GoodsGroupListBean goods) {
        setGoodsInfo(goods);
    }

    /** The card before its goods have loaded: blank lines. */
    public void showUnloadedState() {
        // Visibility is not touched here, so the selling-point line keeps whatever state the
        // previous goods left.
        nameView.setText("");
        sellPointView.setText("");
        priceView.setText("");
    }
}
