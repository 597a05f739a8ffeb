package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of item_material: a row of a course's material list. */
public class MaterialListViewHolder extends RecyclerView.ViewHolder {

    public MaterialListViewHolder(View itemView) {
        super(itemView);
    }
}
