/*
 * Holds the weekday choice in days, a sorted set of indexes from 0 (Monday) to 6 (Sunday), kept in
 * step with one check box per weekday. A change of a box, of the hours field or of the adjust type
 * goes through reportDays. reportDays hands the wizard a copy of the set and, in quick adjust
 * (adjustType 1), also writes the hours per weekday and the day string into the wizard's
 * DailyStudySetting object. The reminder box and time field write straight to that same object.
 * onPageChanged starts the suggestion request; its result is kept here and announced through
 * updateDaySuggestData.
 */
package com.zaltenex.newclass.cspro.v2.studyplan.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.lorlanex.android.account.util.AccountUtils
import com.lorlanex.android.studycenter.data.csprov7.studysetting.CSProSuggestLengthRes
import com.lorlanex.android.studycenter.data.csprov7.studysetting.StudySettingRes
import com.lorlanex.android.studycenter.repo.StudyCenterRepo
import com.yy.android.educommon.log.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.TreeSet

/**
 * Page 4: the weekdays to study on and a calendar reminder. In quick adjust the hours of a study
 * day are set here too, as the day page is left out. Shown, it asks for the suggested study of the
 * chosen target.
 */
class CSProV7StudySettingWeekFragment : CSProV7NewStudySettingBaseFragment() {

    /**
     * The TreeSet keeps indexes ascending, so the day string and the set passed on list Monday
     * first whatever order the boxes were ticked in. It outlives the view, which is how a rebuilt
     * box starts with its old tick.
     */
    private val days = TreeSet<Int>()
    /**
     * Cleared and refilled in onCreateView, so it holds only the boxes of the current view;
     * setStudySetting reaches days through these boxes.
     */
    private val dayViews = ArrayList<CheckBox>()
    /**
     * 0 leaves the hours out of both reporting and the next check; 1 is quick adjust. It changes
     * only in onAdjustTypeChanged.
     */
    private var adjustType = 0
    private var suggestLength: CSProSuggestLengthRes.CSProSuggestLength? = null
    private var quickLayout: LinearLayout? = null
    private var hoursView: EditText? = null
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = pageLayout(context, "每周哪几天学习？")
        dayViews.clear()
        WEEKDAYS.forEachIndexed { index, name ->
            val box = CheckBox(context).apply {
                text = name
                // isChecked is set here, before the listener exists, so restoring a tick reports
                // nothing.
                isChecked = days.contains(index)
                setOnCheckedChangeListener { _, checked ->
                    if (checked) days.add(index) else days.remove(index)
                    // A box ticked from setStudySetting fires this too, so saved days reach the
                    // wizard the same way taps do.
                    reportDays()
                }
            }
            dayViews.add(box)
            root.addView(box)
        }
        quickLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = "每个学习日学习几小时" })
            hoursView = EditText(context).apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        reportDays()
                    }
                })
            }
            addView(hoursView)
            // Hidden until onAdjustTypeChanged turns quick adjust on.
            visibility = View.GONE
        }
        root.addView(quickLayout)
        val setting = callback?.getDailyStudySetting()
        root.addView(CheckBox(context).apply {
            text = "添加日历提醒"
            isChecked = setting?.isCalendar == true
            setOnCheckedChangeListener { _, checked -> callback?.getDailyStudySetting()?.isCalendar = checked }
        })
        root.addView(EditText(context).apply {
            // The shown time falls back to 20:00 and is written back at once, so the setting holds
            // a time even if the field is never edited.
            setText(setting?.calendarTime ?: "20:00")
            callback?.getDailyStudySetting()?.calendarTime = text.toString()
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    callback?.getDailyStudySetting()?.calendarTime = s?.toString()
                }
            })
        })
        return root
    }

    /** Tells the wizard the days; in quick adjust also each weekday's hours (0 on the days left out). */
    private fun reportDays() {
        val setting = callback?.getDailyStudySetting() ?: return
        if (adjustType == 1) {
            // Empty or unparsable hours count as 0. For example, "1.5" with days {0, 2} gives
            // [1.5, 0, 1.5, 0, 0, 0, 0] and day "13".
            val hours = hoursView?.text?.toString()?.toFloatOrNull() ?: 0f
            setting.dailyStudyLengthDetail = FloatArray(7) { if (days.contains(it)) hours else 0f }
            setting.day = days.joinToString("") { (it + 1).toString() }
        }
        // A copy is passed, so later ticks here do not alter the set the wizard holds, and its
        // changes do not reach days.
        callback?.updateWeekDays(TreeSet(days))
    }

    /**
     * In quick adjust the hours must parse to more than 0, so "0" or "abc" keeps next off.
     * Otherwise one ticked day is enough.
     */
    override fun isNextEnabled(): Boolean =
        days.isNotEmpty() && (adjustType == 0 || (hoursView?.text?.toString()?.toFloatOrNull() ?: 0f) > 0f)

    /**
     * Asks again on each call, with the target the wizard holds at that moment. A failed or
     * unsuccessful answer keeps the previous suggestion; a failure is only logged.
     */
    override fun onPageChanged(page: Int) {
        val passport = AccountUtils.getPassport()
        disposables.add(
            StudyCenterRepo.getInstance().getStudySettingApi()
                .getSuggestLength(passport, requireArguments().getLong("product_id"), callback?.getStudyTarget())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ res ->
                    if (res.isSuccessful) {
                        suggestLength = res.data
                        callback?.updateDaySuggestData()
                    }
                }, { Logger.e(this, "getSuggestLength failed", it) })
        )
    }

    fun currentSuggestLength(): CSProSuggestLengthRes.CSProSuggestLength? = suggestLength

    /** Rearranging the unfinished tasks changes nothing chosen here; the days are told again. */
    fun onRearrangeToggled(toggled: Boolean) {
        reportDays()
    }

    override fun onAdjustTypeChanged(adjustType: Int) {
        this.adjustType = adjustType
        quickLayout?.visibility = if (adjustType == 1) View.VISIBLE else View.GONE
        // Reporting at once makes the wizard's detail and day string follow the new type without
        // waiting for another edit.
        reportDays()
    }

    override fun setStudySetting(bean: StudySettingRes.StudySettingBean) {
        // The saved days are digits 1 (Monday) to 7 (Sunday), e.g. "135".
        bean.day?.forEach { digit ->
            val index = digit - '1'
            // Only ticks boxes: days missing from the string stay as they are, and characters
            // outside 1 to 7 are skipped.
            if (index in 0..6) dayViews.getOrNull(index)?.isChecked = true
        }
        // A length of 0 or less leaves the field as it is. setText runs the field's watcher, which
        // reports the days again.
        if (bean.dailyStudyLength > 0f) hoursView?.setText(bean.dailyStudyLength.toString())
        callback?.getDailyStudySetting()?.let { setting ->
            setting.isCalendar = bean.isCalendar
            // An empty saved time keeps the time the setting already has.
            if (!bean.calendarTime.isNullOrEmpty()) setting.calendarTime = bean.calendarTime
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the container usable, so a later onPageChanged can still
        // add its request.
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private val WEEKDAYS = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

        fun newInstance(
            productId: Long, categoryId: Int, categoryName: String?, secondCategoryId: Int, secondCategoryName: String?,
            goodsId: Int, goodsName: String?
        ): CSProV7StudySettingWeekFragment {
            return CSProV7StudySettingWeekFragment().apply {
                arguments = Bundle().apply {
                    putLong("product_id", productId)
                    putInt("intent_category_id", categoryId)
                    putString("intent_category_name", categoryName)
                    putInt("intent_second_category_id", secondCategoryId)
                    putString("intent_second_category_name", secondCategoryName)
                    putInt("intent_goods_id", goodsId)
                    putString("intent_goods_name", goodsName)
                }
            }
        }
    }
}
