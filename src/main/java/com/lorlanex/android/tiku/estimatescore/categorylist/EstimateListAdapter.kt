/*
 * Draws each estimate-score paper as a row whose button reflects the paper's state, and passes
 * button taps to the adapter's item click listener. onBindViewHolder gives the holder its paper
 * and a flag for the divider. bind stores the paper as the button's tag. The click handler reads
 * the paper back from that tag, takes the holder's current adapter position, and calls
 * mOnItemClickListener with both.
 */
package com.lorlanex.android.tiku.estimatescore.categorylist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemListEstimatePaperBinding
import com.lorlanex.android.platform.widgets.AbstractBaseRecycleViewAdapter
import com.lorlanex.android.tiku.estimatescore.data.entity.EstimatePaperInfo
import com.lorlanex.android.tiku.ui.monthly.ExerciseButtonType
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class EstimateListAdapter(context: Context):AbstractBaseRecycleViewAdapter<EstimatePaperInfo>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EstimateViewHolder {
        val binding: ItemListEstimatePaperBinding = ItemListEstimatePaperBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return EstimateViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EstimateViewHolder) {
            val paperInfo = getItem(position) ?: return
            // The divider is hidden only on the last row. With 5 items, positions 0 to 3 pass true
            // and position 4 passes false.
            viewHolder.bind(paperInfo,position != (itemCount -1))
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is the row position, so it follows the position rather than the paper and changes
        // when rows are inserted above it.
        return position.toLong()
    }

  inner  class EstimateViewHolder(private val binding: ItemListEstimatePaperBinding):
        RecyclerView.ViewHolder(binding.root) {

      /**
       * The listener is set once per holder rather than on each bind. It finds the current paper
       * through the view tag instead of capturing one.
       */
      init {
          binding.exerciseView.setOnClickListener {
              onItemViewClick(it)
          }
      }

      @SensorsDataInstrumented
      private fun onItemViewClick(view:View){
          // A button that was never bound has no tag, so the tap is only tracked.
          val paperInfo = view.tag as? EstimatePaperInfo
          if (paperInfo != null) {
              // adapterPosition can be RecyclerView.NO_POSITION while the holder is being removed,
              // and the listener receives that value unchanged.
              mOnItemClickListener?.onItemClick(paperInfo,adapterPosition)
          }
          SensorsDataAutoTrackHelper.trackViewOnClick(view)
      }

          fun bind(
              paperInfo: EstimatePaperInfo,
              showBottomLine: Boolean
          ) {
              val exerciseView = binding.exerciseView
              // The states are checked in the same order as the fragment's click handling. An
              // opened paper checks for a local record first and then the submitted flag; an
              // unopened paper splits on whether it is subscribed.
              if (paperInfo.isOpened){
                  // 已开考
                  if (paperInfo.isHasLocalRecord) {   // 有本地答题记录

                      // 继续作答
                      exerciseView.setType(ExerciseButtonType.TYPE_ESTIMATE_CONTINUE)
                  } else if (!paperInfo.isSubmited) { // 无本地答题记录

                      // 开始作答
                      exerciseView.setType(ExerciseButtonType.TYPE_ESTIMATE_START)

                  } else {
                      // 已交卷
                      exerciseView.setType(ExerciseButtonType.TYPE_ESTIMATE_FINISH)

                  }
              }else if(paperInfo.isSubscribed){
               // 已预约
                  exerciseView.setType(ExerciseButtonType.TYPE_ESTIMATE_NOT_START_BOOKED)
              }else{
               // 未预约，点击可预约
                  exerciseView.setType(ExerciseButtonType.TYPE_ESTIMATE_NOT_START_NO_BOOK)
              }

            binding.examName.text = paperInfo.paperName
            binding.count.text = "${paperInfo.count}"+"人已估分"
              // The tag is reset on every bind because holders are recycled; otherwise a click
              // could send the paper of an earlier row.
              exerciseView.tag = paperInfo
            // GONE rather than INVISIBLE, so the last row takes no space for the divider.
            binding.bottomLine.visibility = if (showBottomLine) View.VISIBLE else View.GONE

        }



    }
}
