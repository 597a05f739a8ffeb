/*
 * Binds a list of MaterialDownloadTask rows to item views and forwards taps to one listener.
 * setData and setEditMode only change state, so the owner must call notifyDataSetChanged
 * afterwards for rows to redraw. Each bind reads the task's download state to pick the button
 * label and to decide whether the check box is locked.
 */
package com.zaltenex.newclass.ui.material;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.tiku.fireman.R;

import java.util.ArrayList;
import java.util.List;

import common.FileSizeUtils;

/**
 * The files of a material list: name, size and what the action button does in the file's
 * download state. In edit mode a check box shows whether the file is picked for a batch.
 */
public class MaterialDetailListAdapter extends RecyclerView.Adapter<MaterialDetailListAdapter.ViewHolder> {

    /**
     * Both callbacks get the edit mode as it is at the moment of the tap, not as it was when the
     * row was bound.
     */
    public interface OnItemActionListener {
        /** A tap on the row. */
        void onSelect(boolean isEditMode, MaterialDownloadTask task);

        /** A tap on the action button. */
        void onAction(boolean isEditMode, MaterialDownloadTask task);
    }

    private final LayoutInflater inflater;
    private final List<MaterialDownloadTask> data = new ArrayList<>();
    private boolean editMode;
    private OnItemActionListener onItemActionListener;

    public MaterialDetailListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the tasks into the adapter's own list, so later changes to the caller's list don't
     * reach the adapter; null leaves it empty.
     */
    public void setData(List<MaterialDownloadTask> tasks) {
        data.clear();
        if (tasks != null) {
            data.addAll(tasks);
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        onItemActionListener = listener;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_material_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final MaterialDownloadTask task = data.get(position);
        // With no detail row, the name is cleared and the size is shown blank.
        holder.name.setText(task.materialInfo != null ? task.materialInfo.materialName : null);
        holder.size.setText(task.materialInfo != null ? FileSizeUtils.format(task.materialInfo.getSafeMaterialSizeByte()) : "");
        holder.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // A file that already has a download, in any state, can't be unticked or picked again: its
        // box is disabled and shown ticked whatever selected holds.
        holder.checkBox.setEnabled(!task.hasDownloaded());
        holder.checkBox.setChecked(task.selected || task.hasDownloaded());
        // Edit mode and the action button exclude each other: in edit mode only the box shows,
        // otherwise only the button.
        holder.action.setVisibility(editMode ? View.GONE : View.VISIBLE);
        holder.action.setText(actionText(task));
        // The lambdas read the listener and editMode fields when clicked, so a later
        // setOnItemActionListener or setEditMode applies to rows already on screen; task is fixed
        // at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onItemActionListener != null) {
                onItemActionListener.onSelect(editMode, task);
            }
        });
        holder.action.setOnClickListener(v -> {
            if (onItemActionListener != null) {
                onItemActionListener.onAction(editMode, task);
            }
        });
    }

    /**
     * Maps MaterialDownloadTask.getState to the button label; state 0, state 2 and any other value
     * fall to the default label.
     */
    private static String actionText(MaterialDownloadTask task) {
        switch (task.getState()) {
            case 1:
                return "等待中";
            case 3:
                return "下载中";
            case 4:
                return "继续";
            case 5:
                return "打开";
            case 6:
                return "下载失败";
            default:
                return "下载";
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        final TextView name;
        final TextView size;
        final TextView action;

        ViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_material_select);
            name = itemView.findViewById(R.id.tv_material_name);
            size = itemView.findViewById(R.id.tv_material_size);
            action = itemView.findViewById(R.id.tv_material_action);
        }
    }
}
