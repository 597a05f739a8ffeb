/*
 * Fills a grid with benefit cells, each showing a benefit's icon, loaded by Glide with a default
 * placeholder, and the benefit's name as its title.
 */
package com.lorlanex.android.tiku.ui.equitycard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.android.tiku.fireman.R
import com.beizi.ad.R.id as Ids
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lorlanex.android.platform.widgets.AbstractBaseAdapter
import com.lorlanex.android.tiku.data.equitycard.PlusBenefits

class EquityCardIconGridViewAdapter(context: Context?) : AbstractBaseAdapter<PlusBenefits>(context) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        val view: View
        val vh: ViewHolder
        // Reuses convertView when one is given. A new view is inflated without a parent, and its
        // ViewHolder is kept in the tag so later calls skip findViewById.
        if (convertView == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.equity_card_layout_icon_item, null)
            vh = ViewHolder().apply {
                iconView = view.findViewById(R.id.image_icon)
                titleView = view.findViewById(Ids.title)
            }
            view.tag = vh
        } else {
            view = convertView
            vh = view.tag as ViewHolder
        }

        // A null item at this position throws here.
        val plusBenefits = getItem(position)!!
        val iconUrl = plusBenefits.icon
        // Recycled cells reuse the same ImageView, so Glide replaces any load still pending for
        // the previous item.
        Glide.with(mContext)
            .load(iconUrl)
            .apply(RequestOptions.placeholderOf(R.mipmap.icon_exam_default))
            .into(vh.iconView!!)
        vh.titleView!!.text = plusBenefits.name
        return view
    }

    private class ViewHolder {
        var iconView: ImageView? = null
        var titleView: TextView? = null
    }
}
