/*
 * Shows a bottom sheet whose setters must be called before it is shown, since onCreateView,
 * onViewCreated and onStart read their values. onViewCreated builds a CourseDownloadPresenter,
 * attaches it and asks for either lessons or materials. The presenter answers through the View2
 * callbacks: showDownloadList draws one check box per item and keeps `checked` in step with them.
 * downloadChecked marks the tasks and hands the chosen items back to the presenter, and
 * onDownloadResult closes the sheet on success.
 */
package com.zaltenex.newclass.studycenter.coursedetail.download

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.halzhang.android.download.DownloadManager2
import com.lorlanex.android.platform.utils.ToastUtils2
import com.velrono.data.server.entity.Course
import com.zaltenex.newclass.utils.DownloadPathUtils

/**
 * The download sheet of a course page: the course's lesson videos (download type 0) or teaching
 * files (1), each with a check box, the lesson playing checked first; 下载 starts the checked ones.
 */
class DownloadDialog : DialogFragment(), CourseDownloadContract.View2 {

    /**
     * Used as the window height in onStart; WRAP_CONTENT unless set.
     */
    private var dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * 0 loads lesson videos; any other value loads teaching files.
     */
    private var downloadType = 0
    private var course: Course? = null
    private var productId: Long = 0
    private var productName = ""
    private var goodsId = 0
    /**
     * Zero or less pre-ticks nothing; otherwise it is compared with each videoDto's lessonId
     * converted to Long.
     */
    private var selectedLessonId: Long = 0
    private var presenter: CourseDownloadPresenter? = null
    private var listLayout: LinearLayout? = null
    private val items = ArrayList<CourseDownloadItem>()
    /**
     * CourseDownloadItem has no equals of its own, so this set and the `in` checks match by
     * instance.
     */
    private val checked = HashSet<CourseDownloadItem>()

    fun setDialogHeight(height: Int) {
        dialogHeight = height
    }

    fun setDownloadType(type: Int) {
        downloadType = type
    }

    fun setCourse(course: Course?) {
        this.course = course
    }

    fun setProductId(productId: Long) {
        this.productId = productId
    }

    fun setProductName(productName: String) {
        this.productName = productName
    }

    fun setGoodsId(goodsId: Int) {
        this.goodsId = goodsId
    }

    fun setSelectedLessonId(lessonId: Long) {
        selectedLessonId = lessonId
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        root.addView(createText(if (productName.isEmpty()) "下载" else "下载：$productName", 16f))
        val scrollView = ScrollView(context)
        val list = LinearLayout(context)
        list.orientation = LinearLayout.VERTICAL
        scrollView.addView(list)
        listLayout = list
        // Height 0 with weight 1 lets the list take the space left, which keeps the 下载 line at the
        // bottom.
        root.addView(scrollView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val download = createText("下载", 16f)
        download.gravity = Gravity.CENTER
        download.setTextColor(Color.parseColor("#2F7BFF"))
        download.setOnClickListener { downloadChecked() }
        root.addView(download)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val downloadPresenter = CourseDownloadPresenter(DownloadManager2.getInstance(context.applicationContext), context)
        downloadPresenter.onAttach(this)
        presenter = downloadPresenter
        // Without a course, both category ids fall back to 0.
        val firstCategoryId = course?.category_id ?: 0
        val secondCategoryId = course?.second_category ?: 0
        if (downloadType == 0) {
            downloadPresenter.loadLessonList(firstCategoryId, secondCategoryId, course, goodsId)
        } else {
            // The first category id is also passed as the material category id.
            downloadPresenter.loadMaterialList(firstCategoryId, secondCategoryId, course, goodsId, firstCategoryId)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window is laid out by then; the width always fills
        // the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight)
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onDestroyView() {
        presenter?.onDetach()
        super.onDestroyView()
    }

    override fun isActive(): Boolean = isAdded && activity?.isFinishing == false

    override fun showLoading() {
        listLayout?.let {
            it.removeAllViews()
            it.addView(createText("加载中…", 14f))
        }
    }

    override fun hideLoading() {
        // A download refused (no room) brings the list back in place of 加载中….
        if (isActive() && items.isNotEmpty() && listLayout?.getChildAt(0) !is CheckBox) {
            // Copied because showDownloadList clears `checked` and re-ticks only the pre-selected
            // lesson.
            val kept = HashSet(checked)
            showDownloadList(ArrayList(items))
            // Boxes are added one per item in order, so box i is item i; setting isChecked fires
            // each box's listener, which refills `checked`. For example, with items A, B, C, B and
            // C ticked, and A the selected lesson: after the rebuild A is unticked and B and C are
            // ticked again.
            listLayout?.let { l -> for (i in 0 until l.childCount) (l.getChildAt(i) as? CheckBox)?.isChecked = items[i] in kept }
        }
    }

    override fun showLoadingView() {
        showLoading()
    }

    override fun hideLoadingView() {
    }

    /**
     * Each new list drops all earlier ticks.
     */
    override fun showDownloadList(list: List<CourseDownloadItem>) {
        items.clear()
        items.addAll(list)
        checked.clear()
        // Only the first item whose lesson id matches is pre-ticked.
        items.firstOrNull { selectedLessonId > 0 && it.videoDto?.lessonId?.toLong() == selectedLessonId }?.let { checked.add(it) }
        // Before the view exists the items are kept but nothing is drawn.
        val layout = listLayout ?: return
        layout.removeAllViews()
        if (items.isEmpty()) {
            layout.addView(createText("暂无可下载的内容", 14f))
            return
        }
        for (item in items) {
            val box = CheckBox(requireContext())
            // Label falls back from the video name to the file name, then to an empty string.
            box.text = item.videoDto?.showVideoName ?: item.teachingFileDto?.resourceName ?: ""
            box.isChecked = item in checked
            box.setOnCheckedChangeListener { _, isChecked -> if (isChecked) checked.add(item) else checked.remove(item) }
            layout.addView(box)
        }
    }

    override fun showError(throwable: Throwable) {
        ToastUtils2.show(context, throwable.message ?: "获取下载列表失败")
    }

    override fun onRefreshResult(success: Boolean) {
    }

    /**
     * On failure the sheet stays open so the choice can be changed; dismissAllowingStateLoss does
     * not throw if state was already saved.
     */
    override fun onDownloadResult(success: Boolean) {
        ToastUtils2.show(context, if (success) "已加入下载" else "下载失败，请检查存储空间")
        if (success) {
            dismissAllowingStateLoss()
        }
    }

    private fun downloadChecked() {
        // Keeps the list order of the items.
        val chosen = items.filter { it in checked }
        if (chosen.isEmpty()) {
            ToastUtils2.show(context, "请选择要下载的内容")
            return
        }
        // The presenter starts only the tasks marked checked.
        items.forEach { it.lessonTask?.isChecked = it in checked; it.materialTask?.isChecked = it in checked }
        val context = requireContext()
        if (downloadType == 0) {
            // Lesson videos go to the app's default download directory.
            presenter?.downloadLessons(chosen, DownloadPathUtils.getDefaultDownloadDir(context), course)
        } else {
            presenter?.downloadMaterials(chosen, context, course)
        }
    }

    private fun createText(text: String, sizeSp: Float): TextView {
        val textView = TextView(requireContext())
        textView.text = text
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
        textView.setTextColor(Color.parseColor("#333333"))
        // Padding is in raw pixels, not dp.
        textView.setPadding(36, 24, 36, 24)
        return textView
    }
}
