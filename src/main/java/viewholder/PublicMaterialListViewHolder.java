package viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of item_public_material: a row of the public material list. */
public class PublicMaterialListViewHolder extends RecyclerView.ViewHolder {

    public PublicMaterialListViewHolder(View itemView) {
        super(itemView);
    }
}
