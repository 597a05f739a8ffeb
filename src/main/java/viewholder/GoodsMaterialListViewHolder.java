package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of item_goods_material: a row of a goods' material list. */
public class GoodsMaterialListViewHolder extends RecyclerView.ViewHolder {

    public GoodsMaterialListViewHolder(View itemView) {
        super(itemView);
    }
}
