/*
 * One live-lesson card in a horizontal home list. bind writes a GoodsLiveDetailBean into the
 * layout: the tag icon, title, live or booking state, a count, the start time and the teacher
 * picture. It also stores the bean as the tag of both the card and the book button. The click
 * handlers read that tag back, so bind must run before any tap. Tapping the card sends the user
 * either into the live room, after reporting an enter stat, or to goods detail, depending on the
 * time window and the free or subscribed state. The book button hands off to the
 * LiveClickListener.
 */
package com.lorlanex.android.tiku.ui.home.index.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velrono.data.server.liveinfo.entity.GoodsLiveDetailBean;
import com.velrono.data.server.mall.bean.StrategyBean;
import com.lorlanex.android.account.ui.activity.OneKeyLoginActivity;
import com.lorlanex.android.account.util.LoginUtils;
import com.lorlanex.android.examchannel.model.ExamChannelModel;
import com.lorlanex.android.liveplatform.LiveActivityProxy;
import com.lorlanex.android.liveplatform.LiveParams;
import com.lorlanex.android.liveplatform.LiveTimeUtils;
import com.lorlanex.android.platform.stat.LiveEnterStat;
import com.lorlanex.android.platform.utils.DateUtils2;
import com.lorlanex.android.platform.utils.DensityUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import account.AccountManager;
import account.AccountNavigation;
import app.ui.binding.HomeLiveItemBinding;
import live.LiveClickListener;

public class LiveItemViewHolder extends RecyclerView.ViewHolder {

    private final HomeLiveItemBinding binding;
    /**
     * Pixel sizes read once from dimension resources. Glide uses them to size the teacher picture.
     */
    private final int avatarWidth, avatarHeight;
    private final int categoryId;

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());

    public LiveItemViewHolder(@NonNull HomeLiveItemBinding binding, LiveClickListener clickListener, int categoryId) {
        super(binding.getRoot());
        this.binding = binding;
        this.categoryId = categoryId;

        itemView.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                // Recorded on every tap, before any of the routing below.
                ExamChannelModel.getInstance().recordEnter(itemView.getContext(), categoryId, 2);
                Context context = view.getContext();
                // The tag is set at the end of bind, and this cast relies on that.
                GoodsLiveDetailBean tag = (GoodsLiveDetailBean) view.getTag();
                long mCurrentTime = System.currentTimeMillis();
                // The live window is inclusive at both ends: start ≤ now ≤ end, with both bounds
                // converted to millis by LiveTimeUtils.
                if (LiveTimeUtils.toStartMillis(tag.startTime) <= mCurrentTime
                        && mCurrentTime <= LiveTimeUtils.toEndMillis(tag.endTime)) {
                    if (tag.isFree() || tag.isSubscribe()) { //直播中的免费直播以及已购买商品直接进直播间
                        // The room opens when either login check passes, or when the context is
                        // not OneKeyLoginActivity. For example, a logged-out user on an ordinary
                        // Activity passes through the third term. The else-if therefore runs only
                        // for a logged-out user inside OneKeyLoginActivity.
                        if (AccountManager.getInstance().isLogin() || LoginUtils.isLogin(view.getContext()) || !(context instanceof OneKeyLoginActivity)) {
                            //埋点代码
                            StrategyBean strategyBean = ExamChannelModel.getInstance().getStrategy(categoryId, 2);
                            // When a strategy exists for this category, its id, name, owning exam
                            // and sort number are added to the stat. Otherwise the shorter
                            // overload is used.
                            if (strategyBean != null) {
                                LiveEnterStat.onEnterLive(
                                        view.getContext(),
                                        "考试频道页",
                                        tag.getBelongSeatNum(),
                                        tag.liveLessonId,
                                        tag.liveLessonName,
                                        tag.secondCategoryId,
                                        tag.secondCategoryName,
                                        tag.categoryId,
                                        tag.categoryName,
                                        tag.teacherId,
                                        tag.teacherName,
                                        tag.isSubscribe(),
                                        null,
                                        tag.isSummit(),
                                        tag.isFree(),
                                        String.valueOf(tag.classId),
                                        tag.cname,
                                        strategyBean.getId(),
                                        strategyBean.getName(),
                                        strategyBean.getStrategyBelongExam(),
                                        strategyBean.getStrategySortNum()
                                );
                            } else {
                                LiveEnterStat.onEnterLive(
                                        view.getContext(),
                                        "考试频道页",
                                        tag.getBelongSeatNum(),
                                        tag.liveLessonId,
                                        tag.liveLessonName,
                                        tag.secondCategoryId,
                                        tag.secondCategoryName,
                                        tag.categoryId,
                                        tag.categoryName,
                                        tag.teacherId,
                                        tag.teacherName,
                                        tag.isSubscribe(),
                                        null,
                                        tag.isSummit(),
                                        tag.isFree(),
                                        String.valueOf(tag.classId),
                                        tag.cname
                                );
                            }
                            // Built from ids carried on the bean and handed to LiveActivityProxy
                            // to open the room.
                            LiveParams liveParams = new LiveParams(tag.topId, tag.sid,
                                    tag.lessonId, tag.cname, tag.classId, tag.liveLessonId, tag.liveProductId, tag.goodsId);
                            LiveActivityProxy.start(view.getContext(), liveParams);
                        } else if (context instanceof OneKeyLoginActivity) { //未登录时先一键登录
                            ((OneKeyLoginActivity) context).startOneKeyLogin();
                        }
                    } else { //直播中的收费直播未购买过的进入商品详情页
                        // The lesson is live now but paid and not subscribed.
                        AccountNavigation.openGoodsDetail(view.getContext(), tag.id);
                    }
                } else { //未开始的直播以及已结束的直播都进入商品详情页
                    // The lesson has not started yet or has already ended.
                    AccountNavigation.openGoodsDetail(view.getContext(), tag.id);
                }
                // Runs at the end of every branch above.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // The book button sends its tagged bean to the shared listener through onItemClick.
        binding.bookText.setOnClickListener(view -> onItemClick(clickListener, view));

        avatarHeight = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.home_live_teacher_avatar_height);
        avatarWidth = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.home_live_teacher_avatar_width);
    }

    /**
     * Counts below 10000 print as plain numbers. Larger counts are divided by 10000 and formatted
     * with "##.00" plus the 万 suffix. For example, 12345 gives 1.2345, which prints as "1.23万",
     * and 10000 prints as "1.00万".
     */
    private String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            DecimalFormat df = new DecimalFormat("##.00");
            return df.format((double) count / 10000) + "万";
        }
    }

    /**
     * Picks one of three patterns. Today gives "今天 HH:mm" and tomorrow gives "明天 HH:mm"; any other
     * day gives "MM.dd HH:mm". The Chinese characters are copied literally by SimpleDateFormat.
     * The Calendar is needed only for the isTomorrow check.
     */
    private String formatStartTime(long startTime) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(startTime);
        calendar.setTime(date);

        String format;
        if (DateUtils2.isToday(startTime)) {
            format = "今天 HH:mm";
            return new SimpleDateFormat(format, Locale.getDefault()).format(date);
        } else if (DateUtils2.isTomorrow(calendar)) {
            format = "明天 HH:mm";
            return new SimpleDateFormat(format, Locale.getDefault()).format(date);
        } else {
            format = "MM.dd HH:mm";
            return new SimpleDateFormat(format, Locale.getDefault()).format(date);
        }
    }

    @SensorsDataInstrumented
    private static void onItemClick(LiveClickListener clickListener, View view) {
        // With a null listener, only the tracking call runs.
        if (clickListener != null) {
            clickListener.onLiveClick(view, (GoodsLiveDetailBean) view.getTag());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void bind(GoodsLiveDetailBean data, int positionOfAdapter) {

        // The adapter position is written onto the bean itself, so anything holding the bean can
        // read it later.
        data.positionOfAdapter = positionOfAdapter;
        // The icon starts visible. Summit takes priority over paid, and a free, non-summit lesson
        // hides it.
        binding.tagIcon.setVisibility(View.VISIBLE);
        if (data.isSummit()) {
            binding.tagIcon.setImageResource(R.mipmap.home_mall_ic_live_summit);
        } else if (!data.isFree()) {
            binding.tagIcon.setImageResource(R.mipmap.home_mall_ic_live_excellent);
        } else {
            binding.tagIcon.setVisibility(View.GONE);
        }

        // The title is built as "[alias]title".
        binding.titleText.setText("[" + data.getCategoryAliasName() + "]" + data.getTitle());

        // Live state: the book button is hidden, the status icon shows the living image loaded by
        // Glide, and the count shows online viewers.
        if (LiveTimeUtils.isLiving(data.startTime, data.endTime)) { //直播中
            binding.bookText.setVisibility(View.GONE);
            binding.timeText.setText("直播中...");
            binding.statusIcon.setVisibility(View.VISIBLE);
            binding.statusIcon.setBackgroundResource(R.drawable.home_mall_shape_bg_living);
            Glide.with(itemView.getContext()).load(R.mipmap.home_mall_ic_living).into(binding.statusIcon);
            // The 18dp left padding goes with the cases where statusIcon is visible. The
            // not-booked branch, which hides the icon, centres the text with 5dp on each side.
            binding.bookCountText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            binding.bookCountText.setPadding(DensityUtils.dp2px(itemView.getContext(), 18), 0, DensityUtils.dp2px(itemView.getContext(), 5), 0);
            binding.bookCountText.setText(formatCount(data.liveOnlineNum) + "观看");
        } else {
            if (data.isSubscribe()) { //已预约
                binding.statusIcon.setVisibility(View.VISIBLE);
                binding.statusIcon.setBackgroundResource(R.mipmap.home_mall_ic_live_subscribe);
                // Clears any image left in this recycled view, such as the living image from an
                // earlier bind.
                binding.statusIcon.setImageDrawable(null);
                binding.bookText.setVisibility(View.VISIBLE);
                // Already booked, so the button stays visible but cannot be pressed.
                binding.bookText.setEnabled(false);
                binding.bookText.setText("已预约");
                binding.bookCountText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                binding.bookCountText.setPadding(DensityUtils.dp2px(itemView.getContext(), 18), 0, DensityUtils.dp2px(itemView.getContext(), 5), 0);
                binding.bookCountText.setText(formatCount(data.total) + "预约");
            } else { //未预约
                // Each of these properties is reset here because a recycled holder may carry the
                // disabled state from a booked item.
                binding.bookText.setEnabled(true);
                binding.bookText.setText("预约");
                binding.bookText.setVisibility(View.VISIBLE);
                binding.bookCountText.setGravity(Gravity.CENTER);
                binding.bookCountText.setPadding(DensityUtils.dp2px(itemView.getContext(), 5), 0, DensityUtils.dp2px(itemView.getContext(), 5), 0);
                binding.bookCountText.setText(formatCount(data.total) + "人");
                binding.statusIcon.setVisibility(View.GONE);
            }
            binding.timeText.setVisibility(View.VISIBLE);
            // Both non-live branches show the formatted start time.
            binding.timeText.setText(formatStartTime(data.startTime));
        }

        // 加载老师图片，默认封面作为缩略图
        if (!TextUtils.isEmpty(data.getTeacherLivePic())) {
            int radius = DensityUtils.dp2px(itemView.getContext(), 4);
            // Center crop first, then 4dp rounded corners. The default-cover thumbnail shares the
            // same options, so the placeholder has the same shape as the final picture.
            RequestOptions options = RequestOptions.noTransformation().transform(new CenterCrop(), new RoundedCorners(radius));
            RequestBuilder<Drawable> thumbnailRequest = Glide.with(itemView.getContext()).load(R.mipmap.home_mall_default_cover).apply(options);
            Glide.with(itemView.getContext()).load(data.getTeacherLivePic())
                    .override(avatarWidth, avatarHeight)
                    .apply(options)
                    .thumbnail(thumbnailRequest)
                    .into(binding.teacherAvatar);
        } else {
            // With no picture URL, any pending Glide load is cancelled and the image is cleared,
            // so a recycled card shows no earlier teacher.
            Glide.with(itemView.getContext()).clear(binding.teacherAvatar);
            binding.teacherAvatar.setImageDrawable(null);
        }

        // Set last. Both click handlers cast these tags back to GoodsLiveDetailBean.
        binding.bookText.setTag(data);
        itemView.setTag(data);
    }
}
