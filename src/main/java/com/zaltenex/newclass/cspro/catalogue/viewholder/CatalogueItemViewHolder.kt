package com.zaltenex.newclass.cspro.catalogue.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zaltenex.newclass.studycenter.coursedetail.catelogue.item.CatalogueItem

/** A catalogue row's holder: shows the catalogue item bound at a position. */
abstract class CatalogueItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(catalogueItem: CatalogueItem<*>, position: Int)
}
