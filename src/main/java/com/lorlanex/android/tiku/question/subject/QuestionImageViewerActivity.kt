/*
 * Shows a list of image URLs as full-screen pages that can be swiped and zoomed, opened through
 * start(), which packs the list, the starting page and a delete flag into the intent. onCreate
 * reads those extras, and the pager adapter builds one zoomable view per page, loading its bitmap
 * with Glide while skipping the memory cache. A single tap outside the image's own bounds closes
 * the screen. When deletion is enabled, the delete button posts the current URL on EventBus,
 * removes it from the shared list and refreshes the pager and the "n/total" indicator. mSources is
 * the one list read by the adapter, the delete handler and the indicator, so removing from it
 * changes all three.
 */
package com.lorlanex.android.tiku.question.subject

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.lorlanex.android.base.module.ModuleBaseActivity
import com.lorlanex.android.platform.AppMessage
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import de.greenrobot.event.EventBus

import com.yy.android.educommon.log.Logger

import ui.binding.QuestionImageViewerBinding

import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

class QuestionImageViewerActivity : ModuleBaseActivity(), ViewPager.OnPageChangeListener {

    /**
     * Null when the intent had no list; the adapter then reports zero pages and the indicator is
     * left alone.
     */
    private var mSources: ArrayList<String>? = null
    private var mPosition: Int = 0
    private var showDelete = false
    lateinit var binding: QuestionImageViewerBinding
    private var adapter: ImagePagerAdapter?=null

    interface ImageTapListener {
        fun onSingleTapImageOutside()
    }

    /**
     * Builds pages straight from mSources, so its count and contents follow every change to that
     * list.
     */
    inner class ImagePagerAdapter(
        private val tapListener: ImageTapListener?
    ) : PagerAdapter() {
        override fun instantiateItem(
            container: ViewGroup,
            position: Int
        ): Any {
            val view = SubsamplingScaleImageView(container.context)

            // The detector only acts on confirmed single taps, so a tap that is part of a double
            // tap never closes the screen.
            val gestureDetector = GestureDetector(
                    applicationContext,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                            // The tap is mapped into image pixel coordinates; if no mapping is
                            // available it falls back to the default handling.
                            val sourceCoord: PointF = view.viewToSourceCoord(e.x, e.y)
                                ?: return super.onSingleTapConfirmed(e)
                            val imageHeight: Int = view.sHeight
                            val imageWidth: Int = view.sWidth
                            val x: Float = sourceCoord.x
                            val y: Float = sourceCoord.y
                            // A tap on the empty area around a fitted image maps outside the
                            // image; for a 1000x500 image centred on a tall screen, a tap above it
                            // gives y < 0 and closes the screen through the listener.
                            if (x < 0 || y < 0 || x > imageWidth || y > imageHeight) {
                                if (tapListener != null) {
                                    tapListener.onSingleTapImageOutside()
                                    return true
                                } else {
                                    return super.onSingleTapConfirmed(e)
                                }
                            } else {
                                return super.onSingleTapConfirmed(e)
                            }
                        }
                    })

            // The listener returns the detector's result, so whenever the detector does not
            // consume an event the view's own pan and zoom handling still runs.
            view.setOnTouchListener { v, event -> gestureDetector.onTouchEvent(event) }

            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            view.layoutParams = params
            container.addView(view, params)
            // 防止内存缓存
            val imageUrl = mSources!![position]
            Logger.log(this, "keepon instantiateItem imageUrl=$imageUrl")
            // The request is tied to the activity's lifecycle, and the decoded bitmap goes to
            // ImageTarget, which hands it to the zoom view.
            Glide.with(this@QuestionImageViewerActivity)
                .asBitmap()
                .load(imageUrl)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .into(ImageTarget(view))
            return view
        }

        override fun destroyItem(
            container: ViewGroup,
            position: Int,
            `object`: Any
        ) {
            // The key returned by instantiateItem is the view itself, so removing that object
            // removes the page.
            container.removeView(`object` as View)
        }

        override fun getCount(): Int {
            return if (mSources == null) 0 else mSources!!.size
        }

        override fun isViewFromObject(
            view: View,
            `object`: Any
        ): Boolean {
            return view === `object`
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page, so after a
         * deletion each page reloads the URL now at its index instead of keeping a stale image.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These keys must match the ones written in start().
        mSources = intent.getStringArrayListExtra("extra_sources")
        mPosition = intent.getIntExtra("select_position", 0)
        showDelete = intent.getBooleanExtra("showDelete",false)
        Logger.log(this@QuestionImageViewerActivity, "keepon onCreate showDelete=$showDelete mSources=$mSources")
        binding = QuestionImageViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.deleteButton.visibility = if (showDelete) View.VISIBLE else View.GONE
        binding.deleteButton.setOnClickListener { view ->

            Logger.log(this@QuestionImageViewerActivity, "keepon onCreate ")
            if (mSources == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
                return@setOnClickListener
            }
            // Posts the URL before removing it, refreshes the pager, and then reads the pager's
            // current item again, because the refresh can change it. Deleting the last of three
            // images leaves two, so the indicator is recomputed against a total of 2. When the
            // list becomes empty the screen closes.
            val pos = binding.viewPager.currentItem
            if (pos < mSources!!.size) {
                val s = mSources!![pos]
                EventBus.getDefault().post(AppMessage.create("STUDY_CENTER_QUESTION_PIC_DELETE",s))
                mSources!!.removeAt(pos)
                adapter!!.notifyDataSetChanged()
                handleIndex(binding.viewPager.currentItem)
                if(mSources!!.isEmpty()) finish()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        setStatusBarParamGetter(object : ModuleBaseActivity.DefaultStatusBarParamGetter() {
            override fun isStatusBarDarkMode(): Boolean {
                return true
            }
        })
        val vp_image = binding.viewPager
        // The page listener is registered before the adapter and start page are set, so the
        // indicator stays in step from the first page change.
        vp_image.addOnPageChangeListener(this)
        adapter= ImagePagerAdapter(object : ImageTapListener {
            override fun onSingleTapImageOutside() {
                finish()
            }
        })
        vp_image.adapter = adapter
        // The start page is set only after the adapter exists, because the pager needs a count to
        // move to a page.
        vp_image.currentItem = mPosition
        binding.backButton.setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        // The hint fades out 500 ms after opening, and only when deletion is allowed;
        // onUserInteraction and tapping the hint set it back to fully opaque.
        if(showDelete) {
            binding.root.postDelayed({
                val alphaObjectAnimator: ObjectAnimator =
                    ObjectAnimator.ofFloat(binding.hintView, "alpha", 1.0f, 0.0f)
                alphaObjectAnimator.start()
            }, 500)
        }

        binding.hintView.setOnClickListener { v: View ->
            v.alpha = 1.0f
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        handleIndex(mPosition)
    }

    /**
     * The shown index is one-based: position 0 of 4 reads "1/4". A null or empty list leaves the
     * text as it was.
     */
    private fun handleIndex(position: Int) {
        Logger.log(this, "keepon handleIndex position=$position ")
        if (mSources == null || mSources!!.isEmpty()) return
        binding.indicatorText.text = (position + 1).toString() + "/" + mSources!!.size
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        handleIndex(position)
    }

    /**
     * Handles only successful loads; no placeholder or error image is set on the page.
     */
    private inner class ImageTarget  constructor(
        private val mImageView: SubsamplingScaleImageView
    ) :
        SimpleTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
           mImageView.setImage(ImageSource.bitmap(resource))
        }
    }

    /**
     * Runs on every touch or key event, so the hint becomes opaque again each time the user
     * interacts while deletion is allowed; the fade does not run again.
     */
    override fun onUserInteraction() {
        super.onUserInteraction()
        if(showDelete){
            binding.hintView.alpha = 1.0f
        }
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(
            context: Context,
            sources: ArrayList<String>?,
            position: Int,
            showDelete : Boolean = false
        ) {
            val intent = Intent(context, QuestionImageViewerActivity::class.java)
            // A non-Activity context has no task to start into, so Android requires
            // FLAG_ACTIVITY_NEW_TASK there.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putStringArrayListExtra("extra_sources", sources)
            intent.putExtra("select_position", position)
            intent.putExtra("showDelete", showDelete)
            context.startActivity(intent)
        }
    }

}
