/*
 * Lists group-buy activities followed by one trailing rule row, so the row count is always the
 * item count plus one. With null or empty items, that single row becomes an empty-state view
 * instead of the rule. The view types are 1 for an activity, 2 for the rule and 3 for the empty
 * view.
 */
package material.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import com.lorlanex.android.tiku.ui.material.data.ActivityListRes
import com.lorlanex.android.tiku.widgets.EmptyViewHolder
import app.ui.binding.MaterialItemGroupBinding

class MaterialGroupAdapter(private val itemClickCallback: (ActivityListRes.DataBean.ListBean) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<ActivityListRes.DataBean.ListBean>? = null

    override fun getItemCount(): Int {
        // The extra row is the trailing rule, or the empty view when there are no items; for
        // example, 4 items give 5 rows.
        return (items?.size ?: 0)+1
    }

    override fun getItemViewType(position: Int): Int {
        // The empty check comes first, so the lone row for null or empty items becomes type 3
        // rather than the rule.
        return if(items.isNullOrEmpty()){
            3
        }else if (position == itemCount - 1) {
           2
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Empty and rule rows have no data to bind; only activity rows are filled.
        if (holder is EmptyViewHolder) {

        } else {
            if (holder is ActivityListViewHolder) {
                // The position maps directly to the list index because the extra row comes last.
                items?.get(position)?.let { holder.bind2(it, position) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            GroupRuleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.material_item_group_rule, parent, false))
        } else if(viewType == 3){
            EmptyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_empty_view, parent, false), null)
        } else {
            // Only the inflated root is passed on, and the holder finds its own views by id.
            ActivityListViewHolder(MaterialItemGroupBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .root,itemClickCallback)
        }
    }

    /**
     * The rule row shows static layout content and has nothing to bind.
     */
    class GroupRuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
