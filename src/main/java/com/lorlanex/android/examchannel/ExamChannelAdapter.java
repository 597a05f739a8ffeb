package com.lorlanex.android.examchannel;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.lorlanex.android.examchannel.model.ExamChannelItem;
import com.lorlanex.android.platform.widgets.BaseViewHolder;
import com.lorlanex.android.platform.widgets.SectionedAdapter;
import com.lorlanex.android.tiku.ui.home.course.viewholder.CourseBannerViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ui.binding.ChooseCourseItemBannerV2Binding;
import crm.CrmSaleCallback;
import live.LiveClickListener;

/**
 * The exam channel page's list: one section a module (the pair's view type and its items). This
 * base draws the banner module; subclasses add the holders of the other modules, and modules
 * without a holder take no room.
 */
public class ExamChannelAdapter extends SectionedAdapter<Integer> {

    protected final int categoryId;
    protected final Handler handler;
    protected LiveClickListener liveClickListener;
    protected CrmSaleCallback saleClickListener;
    protected ExamChannelItem channelModel;
    protected int userState;
    protected boolean fromCache;

    public ExamChannelAdapter(int categoryId, Handler handler) {
        this.categoryId = categoryId;
        this.handler = handler;
    }

    public void setOnLiveClickListener(LiveClickListener listener) {
        liveClickListener = listener;
    }

    public void setOnSaleClickListener(CrmSaleCallback listener) {
        saleClickListener = listener;
    }

    /** The exam's own channel entry, null while it has none. */
    public void setChannelModel(ExamChannelItem channelModel) {
        this.channelModel = channelModel;
        notifyDataSetChanged();
    }

    /** The page's modules; a module whose data is not a list becomes a one-item section. */
    public void setData(List<Pair<Integer, Object>> pairs, boolean fromCache) {
        List<Pair<Integer, List<?>>> sections = new ArrayList<>();
        for (Pair<Integer, Object> pair : pairs) {
            Object data = pair.second;
            sections.add(new Pair<>(pair.first, data instanceof List ? (List<?>) data : Collections.singletonList(data)));
        }
        setMPairs(sections);
        this.fromCache = fromCache;
        notifyDataSetChanged();
    }

    /** A sign-out (0) or sign-in; the lives' booking marks follow it. */
    public void setUserState(int userState) {
        this.userState = userState;
        setSubscribeState(userState);
    }

    /** Marks the live booked; true when the page shows that live. */
    public boolean updateLiveSubscribeState(int liveId) {
        return subscribeGoods(liveId);
    }

    /** Marks the live of goodId booked in the modules that show lives; true when one does. */
    public boolean subscribeGoods(int goodId) {
        return false;
    }

    /** Sets every shown live's booking mark. */
    public void setSubscribeState(int subscribeNotifyStatus) {
    }

    @Override
    public int getItemViewType(int position) {
        return getMPairs().get(getSectionForPosition(position)).first;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new CourseBannerViewHolder(ChooseCourseItemBannerV2Binding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false), "考试频道页", "轮播图", categoryId);
        }
        View empty = new View(parent.getContext());
        empty.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        return new BaseViewHolder(empty);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int section = getSectionForPosition(position);
        holder.bind(getItem(position), section, getPositionInSection(position), isSectionFirst(position),
                isSectionLast(position));
    }
}
