/*
 * Shows category groups in a RecyclerView, one row per group node, with a title, a subtitle and a
 * flow layout of the group's child categories as tags. Tapping a tag passes that child Categories
 * to the shared CategorySelectListener. Tapping a row flips the node's expanded flag and refreshes
 * every row through the adapter. Each holder sets up its listeners once in its constructor. bind()
 * then stores the current node on the root view and installs a new TagAdapter, so the click
 * handlers always act on whatever the recycled row now shows.
 */
package com.lorlanex.android.tiku.ui.selectcategory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.flowlayout.FlowLayout;
import com.lorlanex.android.platform.widgets.flowlayout.TagAdapter;
import com.lorlanex.android.platform.widgets.flowlayout.TagFlowLayout;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import app.ui.binding.SelectExamUnionBinding;
import categorymodel.CategoryNode;

public class CategoryGroupAdapter extends RecyclerView.Adapter<CategoryGroupAdapter.GroupViewHolder> {
    // 监理造价 消防工程
    public static final int CATEGORY_ID_705 = 705;
    // 执业药师 医师 护士
    public static final int CATEGORY_ID_5591 = 5591;
    // 社会工作者
    public static final int CATEGORY_ID_5593 = 5593;
    //人力 心理 教资
    public static final int CATEGORY_ID_5635 = 5635;
    // MBA
    public static final int CATEGORY_ID_5638 = 5638;
    // 软考
    public static final int CATEGORY_ID_7835 = 7835;
    public static final int CATEGORY_ID_5597 = 5597;

    /**
     * Group nodes, one per row; a null list gives zero rows.
     */
    private final List<CategoryNode> categories;
    private final CategorySelectListener callback;

    /**
     * Compared with each child's id to mark the selected tag, and handed unchanged to every
     * holder.
     */
    private final long selectedCategoryId;

    public CategoryGroupAdapter(List<CategoryNode> categories, CategorySelectListener callback, long selectedCategoryId) {
        this.categories = categories;
        this.callback = callback;
        this.selectedCategoryId = selectedCategoryId;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder gets this adapter so its row click can refresh all rows, plus the shared
        // callback and the selected id.
        return new GroupViewHolder(SelectExamUnionBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false), this, callback, selectedCategoryId);
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        final CategoryNode data = categories.get(position);
        holder.bind(data);
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {

        private final SelectExamUnionBinding binding;
        private final CategorySelectListener callback;

        private final long selectedCategoryId;

        /**
         * Listeners are set once here and not in bind(), so they must find the row's current data
         * when clicked. The tag click reads the item from the flow layout's current adapter, and
         * the row click reads the node that bind() stored as the root view's tag.
         */
        public GroupViewHolder(@NonNull SelectExamUnionBinding binding, RecyclerView.Adapter adapter, CategorySelectListener callback, long selectedCategoryId) {
            super(binding.getRoot());

            this.binding = binding;
            this.callback = callback;
            this.selectedCategoryId = selectedCategoryId;

            binding.flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // The item comes from whichever TagAdapter bind() last set, so a recycled
                    // holder reports the child of the group it shows now.
                    Categories data = (Categories) ((TagFlowLayout) parent).getAdapter().getItem(position);
                    callback.onCategorySelected(data);
                    return false;
                }
            });

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    CategoryNode tag = (CategoryNode) v.getTag();
                    // Flipping the flag and then calling notifyDataSetChanged rebinds every row,
                    // and bind() derives the tag layout, shadow and icon from the new flag value.
                    tag.setExpanded(!tag.isExpanded());
                    adapter.notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }

        /**
         * Maps a group id to a fixed subtitle. Any id not in the switch, for example
         * CATEGORY_ID_5597, returns null, and the subtitle is then set with null.
         */
        private String getGroupTitle(int id) {
            String title = null;
            switch (id){
                case CATEGORY_ID_5635:
                    title = "人力 心理 教师资格 ";
                    break;
                case CATEGORY_ID_7835:
                    title = "软考职称";
                    break;
                case CATEGORY_ID_5591:
                    title = "执业药师 医师 护士";
                    break;
                case CATEGORY_ID_5593:
                    title = "社会工作者";
                    break;
                case CATEGORY_ID_705:
                    title = "监理 造价 消防工程师";
                    break;
                case CATEGORY_ID_5638:
                    title = "MBA";
                    break;
            }
            return title;
        }

        /**
         * Runs on every bind, including after recycling, so all views are reset from the node. A
         * fresh TagAdapter is built from the group's children each time.
         */
        public void bind(CategoryNode data) {
            binding.title.setText(data.getCategories().getName());
            // The Long id is narrowed with intValue() to match the int switch cases.
            binding.subtitle.setText(getGroupTitle(data.getCategories().getId().intValue()));

            binding.flowLayout.setAdapter(new TagAdapter<Categories>(data.getCategories().getChildren()) {
                @Override
                public View getView(FlowLayout parent, int position, Categories data) {
                    TextView tagView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_exam_tag, null, false);
                    tagView.setText(data.getName());
                    return tagView;
                }

                public boolean isSelected(int position, Categories data) {
                    // A tag counts as selected when its id equals the id given to the adapter;
                    // with 705 passed in, only a child whose id is 705 is marked.
                    return data.getId().longValue() == selectedCategoryId;
                }

                @Override
                public boolean isEnable(int position) {
                    return true;
                }
            });

            // The same expanded flag sets the visibility of both the tag layout and the shadow and
            // picks the icon, so the three always change together.
            binding.flowLayout.setVisibility(data.isExpanded() ? View.GONE : View.VISIBLE);
            binding.shadow.setVisibility(data.isExpanded() ? View.GONE : View.VISIBLE);
            binding.collapseIcon.setImageResource(data.isExpanded() ? R.mipmap.ic_collapse : R.mipmap.ic_expand);
            // Stored last so that the root click listener from the constructor toggles this row's
            // node.
            binding.getRoot().setTag(data);
        }

    }
}
