/*
 * Flattens a product's content into one list of plain objects and binds each object by its runtime
 * type into the same row of name, info text and action button. setEBookBeans and setData both go
 * through rebuild, which clears and refills the list. The product data is kept in typeData, so a
 * later e-book update rebuilds around it. E-book rows are included only when productType is 10.
 * Clicks are forwarded to the ItemClickListener, and lives also get the product id. Neither setter
 * notifies the RecyclerView, so the rows change on screen only when something else calls
 * notifyDataSetChanged or a similar method.
 */
package com.zaltenex.newclass.studycenter.productlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrono.data.server.entity.StageDataBean;
import com.velrono.data.server.entity.StageEPaper;
import com.velrono.data.server.entity.StageLive;
import com.velrono.data.server.entity.StageMoKao;
import com.velrono.data.server.entity.StageOneTypeDataBean;
import com.velrono.data.server.entity.StageSercetResource;
import com.zaltenex.newclass.ebook.download.EBookDownloadBean;
import com.lorlanex.android.studycenter.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The items of a single-phase product: its e-books (type 10, with their download state), lives,
 * mock exams, papers and secret resources, one row each, in that order.
 */
public class ProductNoPhaseAdapter extends RecyclerView.Adapter<ProductNoPhaseAdapter.ViewHolder> {

    /**
     * Each method receives the item bound to the tapped row. While no listener is set, every click
     * does nothing.
     */
    public interface ItemClickListener {
        /**
         * Called when a mock-exam row itself is tapped; its action button goes to onMockPaperClick
         * instead.
         */
        void onDraleLorClick(StageMoKao moKao);

        /**
         * productId is the id of the product data last given to setData, or 0 if none has been
         * given yet.
         */
        void onLiveClick(StageLive live, int productId);

        /**
         * onEBookOpen, onEBookDownload and onDownloadRefresh are chosen by the book's state at the
         * moment of the tap.
         */
        void onEBookOpen(EBookDownloadBean downloadBean);

        void onEBookDownload(EBookDownloadBean downloadBean);

        /** A book whose download runs was tapped: its progress is to be polled again. */
        void onDownloadRefresh(EBookDownloadBean downloadBean);

        /** The analysis of a paper. */
        void onPaperClick(StageEPaper paper);

        /** The analysis of a mock exam. */
        void onMockPaperClick(StageMoKao moKao);

        /** Answering a paper. */
        void onPaperAnswerClick(StageEPaper paper);

        void onSecretResourceClick(StageSercetResource sercetResource);
    }

    private final LayoutInflater inflater;
    private final int productType;
    private final List<Object> items = new ArrayList<>();
    private List<EBookDownloadBean> eBookBeans = new ArrayList<>();
    private int productId;
    private ItemClickListener itemClickListener;

    public ProductNoPhaseAdapter(Context context, int productType) {
        this.inflater = LayoutInflater.from(context);
        this.productType = productType;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /** The e-book rows; they replace the books of the product data. */
    public void setEBookBeans(List<EBookDownloadBean> eBookBeans) {
        // The list is copied, so later changes to the caller's list do not show until this is
        // called again. A null list is treated as empty.
        this.eBookBeans = eBookBeans != null ? new ArrayList<>(eBookBeans) : new ArrayList<EBookDownloadBean>();
        // Passing null keeps the product data already held and rebuilds with the new books.
        rebuild(null);
    }

    public void setData(StageOneTypeDataBean data) {
        rebuild(data != null ? data.productsInfo : null);
    }

    /**
     * The product data last given to setData. A null from setData keeps the old data, so the
     * product rows cannot be cleared that way.
     */
    private StageDataBean.StageTypeData typeData;

    private void rebuild(StageDataBean.StageTypeData data) {
        if (data != null) {
            typeData = data;
            productId = data.id;
        }
        items.clear();
        // For any other productType the books are still stored but never become rows.
        if (productType == 10) {
            items.addAll(eBookBeans);
        }
        if (typeData != null) {
            addAll(typeData.lives);
            addAll(typeData.mokaos);
            addAll(typeData.papers);
            addAll(typeData.resources);
        }
    }

    /**
     * A missing list, such as a product without papers, adds nothing.
     */
    private void addAll(List<?> list) {
        if (list != null) {
            items.addAll(list);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_product_no_phase, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Object item = items.get(position);
        // Reset on every bind because a recycled holder may last have shown a resource row, which
        // hides the button.
        holder.action.setVisibility(View.VISIBLE);
        if (item instanceof EBookDownloadBean) {
            final EBookDownloadBean bean = (EBookDownloadBean) item;
            holder.name.setText(bean.getBook() != null ? bean.getBook().getBookName() : null);
            holder.info.setText("电子书");
            holder.action.setText(eBookActionText(bean));
            View.OnClickListener listener = v -> {
                if (itemClickListener == null) {
                    return;
                }
                // State 5 opens the book, states 0 and 6 start a download, and any other state
                // asks for the progress to be polled. For example, a book in state 3 shows its
                // percent and a tap refreshes it.
                int state = bean.getState();
                if (state == 5) {
                    itemClickListener.onEBookOpen(bean);
                } else if (state == 0 || state == 6) {
                    itemClickListener.onEBookDownload(bean);
                } else {
                    itemClickListener.onDownloadRefresh(bean);
                }
            };
            // The row and the button share one listener, so both do the same thing.
            holder.itemView.setOnClickListener(listener);
            holder.action.setOnClickListener(listener);
        } else if (item instanceof StageLive) {
            final StageLive live = (StageLive) item;
            holder.name.setText(live.name);
            holder.info.setText(timeSpan(live.start_time, live.end_time));
            holder.action.setText("进入直播");
            View.OnClickListener listener = v -> {
                if (itemClickListener != null) {
                    itemClickListener.onLiveClick(live, productId);
                }
            };
            holder.itemView.setOnClickListener(listener);
            holder.action.setOnClickListener(listener);
        } else if (item instanceof StageMoKao) {
            final StageMoKao moKao = (StageMoKao) item;
            holder.name.setText(moKao.name);
            holder.info.setText(timeSpan(moKao.start_time, moKao.end_time));
            holder.action.setText("查看解析");
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onDraleLorClick(moKao);
                }
            });
            // Unlike the row, the button opens the mock exam's analysis.
            holder.action.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onMockPaperClick(moKao);
                }
            });
        } else if (item instanceof StageEPaper) {
            final StageEPaper paper = (StageEPaper) item;
            holder.name.setText(paper.name);
            holder.info.setText("试卷");
            holder.action.setText("查看解析");
            // For papers, tapping the row starts answering, while the button, which has the same
            // label as on mock exams, opens the analysis.
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onPaperAnswerClick(paper);
                }
            });
            holder.action.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onPaperClick(paper);
                }
            });
        } else if (item instanceof StageSercetResource) {
            final StageSercetResource resource = (StageSercetResource) item;
            holder.name.setText(resource.name);
            holder.info.setText("资料");
            // Resources have no button, so only the row reacts to taps.
            holder.action.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onSecretResourceClick(resource);
                }
            });
        }
    }

    /**
     * Returns the button label for a book's state. Any state other than 1, 3, 4, 5 and 6 gets the
     * default label. In state 3 the progress is shown, so a progress of 42 gives "42%".
     */
    private static String eBookActionText(EBookDownloadBean bean) {
        switch (bean.getState()) {
            case 1:
                return "等待中";
            case 3:
                return bean.getProgress() + "%";
            case 4:
                return "已暂停";
            case 5:
                return "阅读";
            case 6:
                return "重新下载";
            default:
                return "下载";
        }
    }

    /**
     * Times are milliseconds, formatted as month-day hour:minute in the device's time zone. A
     * start of 0 or less gives an empty text, and an end of 0 or less leaves only the start, such
     * as "03-01 09:00" instead of "03-01 09:00 - 03-01 11:00".
     */
    private static String timeSpan(long startTime, long endTime) {
        if (startTime <= 0) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
        String text = format.format(new Date(startTime));
        return endTime > 0 ? text + " - " + format.format(new Date(endTime)) : text;
    }

    /**
     * Holds the three views of the single row layout that every item type uses.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView info;
        final TextView action;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_product_item_name);
            info = itemView.findViewById(R.id.tv_product_item_info);
            action = itemView.findViewById(R.id.tv_product_item_action);
        }
    }
}
