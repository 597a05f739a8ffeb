/*
 * Fills in a share poster and reports, through the inherited mOnLoadImageListener, when it is
 * ready to be captured with getShareBitmap. setShareData shows the standard layout when the info
 * has no poster URL and the custom layout otherwise. The standard path fills in text, highlight
 * rows, price and avatar, then reports success once the QR code image loads. The custom path waits
 * for both the QR code and a background image, which is fetched on an IO thread with RxJava. The
 * remainingLoadSteps countdown reports success after the second of these loads, and loadFailed
 * makes sure only the first failure is reported and any later success is ignored. customPosterFlag
 * also keeps setLayoutBackground away from the standard bottom layout while a custom poster is
 * shown.
 */
package com.lorlanex.android.tiku.newgift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.tiku.fireman.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.velrono.data.server.newgift.entity.GiftPosterInfo;
import com.lorlanex.android.platform.utils.BitmapUtils2;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.lorlanex.android.platform.widgets.CircleImageView;
import com.lorlanex.android.platform.widgets.PriceView;
import com.lorlanex.android.tiku.utils.Manifest;
import com.lorlanex.android.tiku.utils.URLUtils;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.lorlanex.android.tiku.widgets.ShareImageContentView;
import com.yy.android.educommon.log.Logger;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class NewGiftShareContentView extends ShareImageContentView {

    private CircleImageView avatarView;     // 标准头像
    private TextView usernameView;  // 标准用户名
    private ConstraintLayout examLayout;
    private TextView courseNameView;    // 标准 商品名称
    private ImageView icon1View;
    private ImageView icon2View;
    private TextView introView; // 标准 课程介绍
    private LinearLayout advantageLayout;   // 标准 课程亮点
    private ConstraintLayout topLayout;
    private TextView originalPriceLabel;    // 价格 文本
    private PriceView topPriceView; // 价格 删除线
    private TextView bottomTextView;
    private CircleImageView qrcodeView;    // 标准 二维码
    private ConstraintLayout bottomLayout;   // 下方整体布局

    private CircleImageView customAvatarView;     // 头像
    private TextView customUsernameView;  // 用户名
    private TextView customOriginalPriceLabel;    // 价格 文本
    private PriceView customPriceView; // 价格 删除线
    private TextView customBottomTextView;
    private CircleImageView customQrcodeView;    // 二维码
    private ConstraintLayout customBottomLayout;   // 下方整体布局

    private ConstraintLayout customLayout;   // 自定义 整体布局
    private ConstraintLayout standardLayout;    // 标准 整体布局
    private ImageView customBgView;
    private TextView secondCategoryView;    // 标准 二级分类名称

    /**
     * Set once either custom-poster load fails; it suppresses later callbacks and is reset only by
     * setCustomPoster.
     */
    private boolean loadFailed;
    /**
     * True while the custom layout is shown; setLayoutBackground checks it.
     */
    private boolean customPosterFlag;
    /**
     * Number of custom-poster images still pending; setCustomPoster sets it to 2.
     */
    private int remainingLoadSteps;


    /**
     * Inflates the poster layout directly into this view and caches its child views.
     */
    public NewGiftShareContentView(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.widget_new_gift_share_content_view, this, true);
        bindView(view);
    }

    private void bindView(View view) {
        avatarView = view.findViewById(R.id.iv_avatar);
        usernameView = view.findViewById(R.id.tv_username);
        examLayout = view.findViewById(R.id.constraint_layout_examid);
        courseNameView = view.findViewById(R.id.tv_course_name);
        icon1View = view.findViewById(R.id.iv_icon1);
        icon2View = view.findViewById(R.id.iv_icon2);
        introView = view.findViewById(R.id.tv_instro);
        advantageLayout = view.findViewById(R.id.ll_advantage);
        topLayout = view.findViewById(R.id.constraint_layout_top);
        originalPriceLabel = view.findViewById(R.id.tv_orginal_price_label);
        topPriceView = view.findViewById(R.id.price_view_top_delete);
        bottomTextView = view.findViewById(R.id.tv_bottom_text);
        qrcodeView = view.findViewById(R.id.iv_code);
        bottomLayout = view.findViewById(R.id.constraint_layout_bottom);
        customAvatarView = view.findViewById(R.id.iv_avatar_custom);
        customUsernameView = view.findViewById(R.id.tv_username_custom);
        customOriginalPriceLabel = view.findViewById(R.id.tv_orginal_price_label_custom);
        customPriceView = view.findViewById(R.id.price_view_top_delete_custom);
        customBottomTextView = view.findViewById(R.id.tv_bottom_text_custom);
        secondCategoryView = view.findViewById(R.id.tv_second_category_name);
        customQrcodeView = view.findViewById(R.id.iv_code_custom);
        customBottomLayout = view.findViewById(R.id.constraint_layout_bottom_custom);
        customLayout = view.findViewById(R.id.layout_custom);
        standardLayout = view.findViewById(R.id.layout_standard);
        customBgView = view.findViewById(R.id.iv_bg_custom);
    }

    @Override
    public void setLayoutBackground() {
        if (bottomLayout != null && !customPosterFlag) {
            bottomLayout.setBackground(getResources().getDrawable(R.drawable.bg_new_gift_share_bottom));
        }
    }

    // 自定义海报需等待二维码和背景图都加载完成后才回调
    private void countDownLoadStep() {
        // Counts down the two custom-poster loads. Starting from 2, the first finished load finds
        // 2 > 1 and decrements to 1; the second finds 1 <= 1 and reports success with the captured
        // bitmap.
        if (remainingLoadSteps <= 1) {
            if (mOnLoadImageListener != null) {
                mOnLoadImageListener.onLoadSuccess(getShareBitmap());
            }
        } else {
            remainingLoadSteps--;
        }
    }

    /**
     * Reports only the first failure, so a QR failure and a background failure together produce
     * one onLoadFailed. It always returns true, which tells Glide the failure was handled so the
     * target's own failure handling is skipped.
     */
    private boolean markLoadFailed() {
        if (loadFailed) {
            return true;
        }
        loadFailed = true;
        if (mOnLoadImageListener != null) {
            mOnLoadImageListener.onLoadFailed();
        }
        return true;
    }

    /**
     * Turns the poster's QR link into a request URL for a generated QR code image, taking the page
     * path and the goodsId, groupId and uid query values from the link. Null or empty input is
     * returned unchanged.
     */
    private String buildQrcodeUrl(String qrUrl) {
        if (TextUtils.isEmpty(qrUrl)) {
            return qrUrl;
        }
        StringBuilder sb = new StringBuilder();
        // 80dp is converted to pixels for the width parameter, so the requested image size follows
        // screen density.
        int width = 80;
        width = DensityUtils.dip2px(width);
        Uri uri = Uri.parse(qrUrl);
        String page = uri.getPath();
        long goodsId = URLUtils.getLongQueryParameter(uri, "goodsId");
        long groupId = URLUtils.getLongQueryParameter(uri, "groupId");
        long uid = URLUtils.getLongQueryParameter(uri, "uid");
        int orgId = 2;
        StringBuffer scene = new StringBuffer();
        // For a link whose path is /pages/a with goodsId=5, groupId=7 and uid=9, the scene becomes
        // "gs,9,5,7,8333" and the page becomes "/pages/a".
        scene.append("gs").append(",").append(uid).append(",").append(goodsId).append(",").append(groupId).append(",").append(8333);
        // The _t timestamp makes each built URL different, so Glide, which keys its cache on the
        // URL string, fetches it again each time.
        sb.append("http://api.example")
                .append("/weixin/v1/interface/getwxacodeunlimit?")
                .append("mp=").append("YOUR_MP_NAME")
                .append("&_appid=").append(Manifest.getAppId(getContext().getApplicationContext()))
                .append("&_os=").append("1")
                .append("&org_id=").append(orgId)
                .append("&_v=").append(URLUtils.versionName())
                .append("&_t=").append(System.currentTimeMillis())
                .append("&platform=").append("android")
                .append("&page=").append(page)
                .append("&width=").append(width)
                .append("&scene=").append(scene);
        return sb.toString();
    }

    /**
     * A null info returns with no callback at all. Any exception while filling the views is
     * reported as a load failure.
     */
    public void setShareData(GiftPosterInfo info) {
        if (info == null) {
            return;
        }

        try {
            // An empty or missing poster URL selects the standard layout; any non-empty URL
            // selects the custom one.
            if (TextUtils.isEmpty(info.getUrl())) {
                // 标准海报
                customLayout.setVisibility(GONE);
                standardLayout.setVisibility(VISIBLE);
                setStandardPoster(info);
            } else {
                // 自定义海报
                customLayout.setVisibility(VISIBLE);
                standardLayout.setVisibility(GONE);
                setCustomPoster(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (mOnLoadImageListener != null) {
                mOnLoadImageListener.onLoadFailed();
            }
            Logger.e(this, "XinrengiftShareContentView 异常", e);
        }
    }

    /**
     * Fills the standard layout. It clears customPosterFlag but leaves loadFailed and
     * remainingLoadSteps untouched, because this path reports success directly rather than through
     * the countdown.
     */
    private void setStandardPoster(GiftPosterInfo info) {
        if (info == null) {
            return;
        }
        customPosterFlag = false;
        introView.setText(info.getSummary());
        // The category and name are written only when non-empty, so the layout's own text stays
        // otherwise.
        if (!TextUtils.isEmpty(info.getSecondCategoryName())) {
            secondCategoryView.setText(info.getSecondCategoryName());
        }
        if (!TextUtils.isEmpty(info.getName())) {
            courseNameView.setText(info.getName());
        }
        List<String> spots = info.getBrightSpotList();
        // Highlight rows are rebuilt only for a non-empty list; a null or empty list leaves
        // whatever rows are already there. Each row is bold, limited to two lines with an
        // ellipsis, and has a bullet drawable 7dp to the left of the text and 5dp margins above
        // and below.
        if (spots != null && spots.size() > 0) {
            advantageLayout.removeAllViews();
            for (String s : spots) {
                TextView textView = new TextView(getContext());
                textView.setText(s);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(Color.parseColor("#2A2C34"));
                textView.setMaxLines(2);
                Typeface typeface = Typeface.DEFAULT_BOLD;
                textView.setTypeface(typeface);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                lp.topMargin = DensityUtils.dip2px(5);
                lp.bottomMargin = DensityUtils.dip2px(5);
                textView.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.shape_new_gift_share_circle), null, null, null);
                textView.setCompoundDrawablePadding(DensityUtils.dip2px(7));
                advantageLayout.addView(textView, lp);
            }
        }

        // Strikes through the label and the price view to show the price as an original,
        // crossed-out one; the price is cast to int before display.
        originalPriceLabel.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        topPriceView.showDeleteLine();
        topPriceView.setPrice((int) info.getGoodsPrice());

        // With no user object, neither the avatar nor the name is set. An empty face URL leaves
        // the avatar as it is, and an empty nickname falls back to UserHelper's nickname.
        GiftPosterInfo.UserBean user = info.getUser();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getFaceUrl())) {
                Glide.with(getContext()).load(user.getFaceUrl())
                        .placeholder(com.tanodxyz.itext722g.R.mipmap.default_ic_avatar)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull @NotNull Drawable drawable, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                                avatarView.setImageDrawable(drawable);
                            }
                        });
            }
            if (TextUtils.isEmpty(user.getNickName())) {
                usernameView.setText(UserHelper.getNickname());
            } else {
                usernameView.setText(user.getNickName());
            }
        }

        String url = info.getQrcodeUrl();
        // Without a QR link the poster is reported as failed and no image load starts.
        if (TextUtils.isEmpty(url)) {
            if (mOnLoadImageListener != null) {
                mOnLoadImageListener.onLoadFailed();
            }
            return;
        }

        String content = buildQrcodeUrl(url);

        Glide.with(getContext())
                .load(content)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The QR drawable is set by hand before capturing, so the bitmap already
                        // contains it. Returning false also lets Glide deliver the image to
                        // qrcodeView as usual.
                        if (mOnLoadImageListener != null) {
                            qrcodeView.setImageDrawable(resource);
                            mOnLoadImageListener.onLoadSuccess(getShareBitmap());
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (mOnLoadImageListener != null) {
                            mOnLoadImageListener.onLoadFailed();
                        }
                        return true;
                    }
                }).into(qrcodeView);
    }

    /**
     * Fills the custom layout and starts two loads, the QR code and the full background, that
     * finish in either order; countDownLoadStep reports success after both, and markLoadFailed
     * reports the first failure.
     */
    private void setCustomPoster(final GiftPosterInfo info) {
        if (info == null) {
            return;
        }

        final String url = info.getQrcodeUrl();
        // This check comes before the state is reset, so on this early return the flags keep their
        // previous values.
        if (TextUtils.isEmpty(url)) {
            if (mOnLoadImageListener != null) {
                mOnLoadImageListener.onLoadFailed();
            }
            return;
        }

        // Two steps, one for the QR code and one for the background; loadFailed is cleared so a
        // failure from an earlier poster does not block this one.
        remainingLoadSteps = 2;
        customPosterFlag = true;
        loadFailed = false;

        customOriginalPriceLabel.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        customPriceView.showDeleteLine();
        customPriceView.setPrice((int) info.getGoodsPrice());

        GiftPosterInfo.UserBean user = info.getUser();
        if (user != null) {
            if (!TextUtils.isEmpty(user.getFaceUrl())) {
                Glide.with(getContext()).load(user.getFaceUrl())
                        .placeholder(com.tanodxyz.itext722g.R.mipmap.default_ic_avatar)
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(@NonNull @NotNull Drawable drawable, @Nullable @org.jetbrains.annotations.Nullable Transition<? super Drawable> transition) {
                                customAvatarView.setImageDrawable(drawable);
                            }
                        });
            }
            if (TextUtils.isEmpty(user.getNickName())) {
                customUsernameView.setText(UserHelper.getNickname());
            } else {
                customUsernameView.setText(user.getNickName());
            }
        }

        String content = buildQrcodeUrl(url);

        Glide.with(getContext())
                .load(content)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Once the background has failed, the QR result is dropped and the
                        // countdown is not touched.
                        if (NewGiftShareContentView.this.loadFailed) {
                            return true;
                        }
                        customQrcodeView.setImageDrawable(resource);
                        countDownLoadStep();
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable @org.jetbrains.annotations.Nullable GlideException e, Object model, Target<Drawable>
                            target, boolean isFirstResource) {
                        return NewGiftShareContentView.this.markLoadFailed();
                    }
                }).into(customQrcodeView);

        // Fetches the background with Glide's blocking get(), so it has to run off the main
        // thread. Integer.MIN_VALUE for both sizes asks Glide for the original size. Any exception
        // is swallowed, and a null bitmap becomes onError.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> e) throws Exception {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(NewGiftShareContentView.this.getContext()).asBitmap().load(info.getUrl()).into(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                if (null != bitmap) {
                    e.onNext(bitmap);
                } else {
                    e.onError(new RuntimeException("get poster failed"));
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Bitmap>() {

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Skips the update if the QR load has already failed.
                        if (loadFailed) {
                            return;
                        }
                        // Scales the background to the screen size and sizes the image view to
                        // match before counting the step.
                        int width = DensityUtils.getScreenWidth(getContext());
                        int height = DensityUtils.getScreenHeight(getContext());
                        Bitmap resultBitmap = BitmapUtils2.scaleBitmap(bitmap, width, height);
                        ViewGroup.LayoutParams layoutParams = customBgView.getLayoutParams();
                        layoutParams.height = height;
                        layoutParams.width = width;
                        customBgView.setImageBitmap(resultBitmap);
                        countDownLoadStep();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed background fetch counts as a poster failure, reported at most
                        // once.
                        markLoadFailed();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
