/*
 * Shows the areas of a second-level category in a four-column grid and returns the area the user
 * taps to the calling activity. start launches it for a result, passing the category id and the
 * currently selected id as extras. onCreate builds the grid, attaches an AreaPresenter and
 * requests the areas, and showSysAreas installs an adapter when they arrive. Tapping a cell puts
 * the bound area into the result intent under "area" and finishes. The presenter is detached in
 * onDestroy.
 */
package com.lorlanex.android.tiku.ui.dralelor.area

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.tiku.fireman.R
import app.ui.binding.ActivityMockAreaBinding
import app.ui.binding.MockItemAreaTextBinding
import com.lorlanex.android.platform.utils.DensityUtils
import com.lorlanex.android.platform.utils.ToastUtils2
import com.lorlanex.android.tiku.common.base.AppBaseActivity
import com.lorlanex.android.tiku.data.ApiFactory
import com.lorlanex.android.tiku.data.dralelor.response.MockSysAreaRes
import com.lorlanex.android.tiku.utils.UserHelper
import com.lorlanex.android.platform.widgets.GridSpacingItemDecoration
import com.yy.android.educommon.log.Logger

class MockAreaActivity : AppBaseActivity(), SysAreaContract.SysAreaView {

    companion object {
        /**
         * @param activity
         * @param secondCategoryId 二级分类id
         * @param selectId
         * @param requestCode
         */
        @JvmStatic
        fun start(activity: Activity, secondCategoryId: Int, selectId: Int, requestCode: Int) {
            val intent = Intent(activity, MockAreaActivity::class.java)
            intent.putExtra("secondCategoryId", secondCategoryId)
            // The value is stored under "selectedId", which is the key onCreate reads back. The
            // parameter name differs, but the key must stay in step with the reader.
            intent.putExtra("selectedId", selectId)
            activity.startActivityForResult(intent, requestCode)
        }

    }

    private lateinit var binding: ActivityMockAreaBinding

    private lateinit var presenter: SysAreaContract.SysAreaPresenter<SysAreaContract.SysAreaView>
    /**
     * This is the id of the area drawn as selected. It stays 0 when the caller passes no
     * "selectedId" extra, so no cell is highlighted unless an area has id 0.
     */
    private var selectedId: Int = 0
    private lateinit var adapter: AreaAdapter

    /**
     * Each call builds a fresh adapter over the new list, replacing whatever the grid showed
     * before.
     */
    override fun showSysAreas(sysAreas: List<MockSysAreaRes.DataBean>) {
        adapter = AreaAdapter(sysAreas)
        binding.recyclerView.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMockAreaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.recyclerView.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        //计算间距
        val space =
            (DensityUtils.getScreenWidth(this) - DensityUtils.dpToPx(72f) * 4) / 5
        // The spacing leaves five equal gaps around four 72dp cells. For example, on a 1080 px
        // wide screen at 3x density, 72dp is 216 px, so each gap is (1080 - 4 * 216) / 5, about 43
        // px.
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4, space, true))

        val secondCategoryId = intent.getIntExtra("secondCategoryId", 0)
        val api = ApiFactory.getInstance().jApi
        presenter = AreaPresenter(api)
        presenter.onAttach(this)
        val passport = UserHelper.getUserPassport(this)
        presenter.loadSysAreas(secondCategoryId, passport)
        selectedId = intent.getIntExtra("selectedId", 0)
    }

    override fun onDestroy() {
        presenter.onDetach()
        super.onDestroy()
    }

    override fun onError(throwable: Throwable) {
        Logger.e(this, "onError: ", throwable)
        ToastUtils2.show(this, throwable.message)
    }

    inner class AreaAdapter(private var areas: List<MockSysAreaRes.DataBean?>?) :
        RecyclerView.Adapter<AreaAdapter.AreaViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
            return AreaViewHolder(MockItemAreaTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            // A null list shows an empty grid instead of failing.
            return areas?.size ?: 0
        }

        override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
            areas?.let {
                val data = it[position] ?: return
                holder.binding.text.text = data.name
                // The tag carries the bound area to the click listener, whose cast expects exactly
                // this type.
                holder.binding.text.tag = data
                // selectedId is read at bind time, so the value set in onCreate applies to every
                // row bound afterwards.
                if (data.id == selectedId) {
                    holder.binding.text.setTextColor(ContextCompat.getColor(applicationContext, R.color.theme_primary_color))
                    holder.binding.text.setBackgroundResource(R.drawable.mock_shape_bg_area_selected)
                } else {
                    holder.binding.text.setTextColor(Color.parseColor("#FF9598A2"))
                    holder.binding.text.setBackgroundResource(R.drawable.mock_shape_bg_area_normal)
                }
            }
        }

        inner class AreaViewHolder(val binding: MockItemAreaTextBinding) :
            RecyclerView.ViewHolder(binding.root) {

            init {
                // The listener is set once per holder and reads the tag only when clicked, so it
                // returns the area currently bound to that row.
                binding.root.setOnClickListener { view ->
                    val intent = Intent()
                    intent.putExtra("area", view.tag as MockSysAreaRes.DataBean)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }
}
