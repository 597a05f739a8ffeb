/* Stand-in for AndroidX paging's adapter (PagingDataAdapter, used here Paging-2 style with submitList): a
   RecyclerView.Adapter over the current PagedList; reading an item lets the list load further pages, whose
   arrival is shown as inserted items. */
package androidx.paging;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class PagingDataAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final DiffUtil.ItemCallback<T> mDiffCallback;
    private PagedList<T> mPagedList;

    private final PagedList.Callback mPagedListCallback = new PagedList.Callback() {
        @Override
        public void onChanged(int position, int count) {
            notifyItemRangeChanged(position, count);
        }

        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position, count);
        }
    };

    protected PagingDataAdapter(DiffUtil.ItemCallback<T> diffCallback) {
        mDiffCallback = diffCallback;
    }

    public void submitList(PagedList<T> pagedList) {
        if (pagedList == mPagedList) {
            return;
        }
        PagedList<T> previous = mPagedList;
        if (previous != null) {
            previous.removeWeakCallback(mPagedListCallback);
        }
        mPagedList = pagedList;
        if (previous == null || pagedList == null) {
            if (previous != null && previous.size() > 0) {
                notifyItemRangeRemoved(0, previous.size());
            }
            if (pagedList != null && pagedList.size() > 0) {
                notifyItemRangeInserted(0, pagedList.size());
            }
        } else {
            // The diff runs at once on the calling thread here, whereas the library's
            // PagedListAdapter, whose submitList this mirrors, computes it on a background
            // executor and applies the result to the adapter later.
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return previous.size();
                }

                @Override
                public int getNewListSize() {
                    return pagedList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return mDiffCallback.areItemsTheSame(previous.get(oldItemPosition), pagedList.get(newItemPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    return mDiffCallback.areContentsTheSame(previous.get(oldItemPosition), pagedList.get(newItemPosition));
                }

                @Override
                public Object getChangePayload(int oldItemPosition, int newItemPosition) {
                    return mDiffCallback.getChangePayload(previous.get(oldItemPosition), pagedList.get(newItemPosition));
                }
            }).dispatchUpdatesTo(this);
        }
        if (pagedList != null) {
            pagedList.addWeakCallback(null, mPagedListCallback);
        }
    }

    protected T getItem(int position) {
        if (mPagedList == null) {
            throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
        }
        mPagedList.loadAround(position);
        return mPagedList.get(position);
    }

    @Override
    public int getItemCount() {
        return mPagedList == null ? 0 : mPagedList.size();
    }
}
