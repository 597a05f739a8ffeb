/*
 * A pop-up panel lets the user pick how many questions to request from fixed choices of 5 to 35 in
 * steps of 5, toggle a tip marker, and save. Construction inflates the layout, binds the views,
 * tags each count button with its number, highlights the count stored in SpStorage, and then
 * applies theme colors and drawables. Clicking a count only changes tempCurrentCheckedQuestionNum
 * and the highlight. That value reaches SpStorage only when save is clicked with a listener
 * registered, after which the listener is told. The tip flag, by contrast, is written to SpStorage
 * on every click.
 */
package com.lorlanex.android.tiku.common.ui.PopWindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tiku.fireman.R;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.theme.ThemeAware;
import com.lorlanex.android.tiku.theme.ThemePlugin;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class QuestionNumSelectPopupWindow extends RelativeLayout implements ThemeAware, View.OnClickListener {

    private TextView request_num_5;
    private TextView request_num_10;
    private TextView request_num_15;
    private TextView request_num_20;
    private TextView request_num_25;
    private TextView request_num_30;
    private TextView request_num_35;
    private TextView request_num_tip;
    private TextView request_num_save;
    private TextView tv_title;
    private LinearLayout ll_container;
    /**
     * The count chosen in the panel but not yet saved. It starts as the stored value and is
     * written back only on save.
     */
    private int tempCurrentCheckedQuestionNum;

    private Context context;

    /**
     * The seven count buttons in ascending order. Both highlight loops walk this list, so a new
     * count button must be tagged and added here too.
     */
    private List<TextView> reuqestNumListView = new ArrayList<>();

    public QuestionNumSelectPopupWindow(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    /**
     * Looks up every child view by id. It must run after inflation, or the lookups find nothing.
     */
    private void bindView(View view) {
        request_num_5 = (TextView) view.findViewById(R.id.request_num_5);
        request_num_10 = (TextView) view.findViewById(R.id.request_num_10);
        request_num_15 = (TextView) view.findViewById(R.id.request_num_15);
        request_num_20 = (TextView) view.findViewById(R.id.request_num_20);
        request_num_25 = (TextView) view.findViewById(R.id.request_num_25);
        request_num_30 = (TextView) view.findViewById(R.id.request_num_30);
        request_num_35 = (TextView) view.findViewById(R.id.request_num_35);
        request_num_tip = (TextView) view.findViewById(R.id.request_num_tip);
        request_num_save = (TextView) view.findViewById(R.id.request_num_save);
        ll_container = (LinearLayout) view.findViewById(com.beizi.fusion.R.id.ll_container);
        tv_title = (TextView) view.findViewById(com.tanodxyz.itext722g.R.id.tv_title);
    }

    private void init(Context context) {
        // Passing this with attach set to true makes the inflated layout a child of this
        // RelativeLayout, so bindView can search this for its views.
        LayoutInflater.from(context).inflate(R.layout.view_question_num_select,
                QuestionNumSelectPopupWindow.this,
                true);
        bindView(this);
        // initView uses the fields set by bindView, and applyTheme needs ll_container, so this
        // order must hold.
        initView();
        applyTheme();
    }

    private void initView() {
        request_num_5.setOnClickListener(requestNumLis);
        request_num_10.setOnClickListener(requestNumLis);
        request_num_15.setOnClickListener(requestNumLis);
        request_num_20.setOnClickListener(requestNumLis);
        request_num_25.setOnClickListener(requestNumLis);
        request_num_30.setOnClickListener(requestNumLis);
        request_num_35.setOnClickListener(requestNumLis);
        request_num_save.setOnClickListener(this);
        request_num_5.setTag(5);
        request_num_10.setTag(10);
        request_num_15.setTag(15);
        request_num_20.setTag(20);
        request_num_25.setTag(25);
        request_num_30.setTag(30);
        request_num_35.setTag(35);
        reuqestNumListView.add(request_num_5);
        reuqestNumListView.add(request_num_10);
        reuqestNumListView.add(request_num_15);
        reuqestNumListView.add(request_num_20);
        reuqestNumListView.add(request_num_25);
        reuqestNumListView.add(request_num_30);
        reuqestNumListView.add(request_num_35);

        // If the stored count is not one of the seven tags, no button matches below and all of
        // them render unchecked. Saving without a click then writes the same value back.
        tempCurrentCheckedQuestionNum = SpStorage.getInstance().getQuestionNum(context);

        for (TextView t : reuqestNumListView) {
            // The cast unboxes the Integer tag set above. For a stored value of 15, only
            // request_num_15 gets white text and the themed selected background.
            if (tempCurrentCheckedQuestionNum == (int) t.getTag()) {
                t.setTextColor(getResources().getColor(R.color.common_white));
                getThemePlugin().setBackground(t, R.drawable.shape_request_bum_button);
            } else {
                t.setTextColor(getResources().getColor(R.color.common_text_color_444444));
                t.setBackgroundResource(R.drawable.shape_request_bum_button_unchecked);
            }
        }

        request_num_tip.setOnClickListener(this);

        bindView(this);
    }

    /**
     * As a field initializer, this listener is created before the constructor body calls init, so
     * initView can attach it.
     */
    private View.OnClickListener requestNumLis = new View.OnClickListener() {
        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // highlight the clicked count and reset all other buttons
            for (TextView t : reuqestNumListView) {
                // Comparing the tags by reference works because setTag received autoboxed ints,
                // and Integer.valueOf returns cached instances from -128 to 127. A given value
                // such as 20 is therefore the same object each time, and only the clicked button
                // matches.
                if (v.getTag() == t.getTag()) {
                    t.setTextColor(getResources().getColor(R.color.common_white));
                    getThemePlugin().setBackground(v, R.drawable.shape_request_bum_button);
                } else {
                    t.setTextColor(getResources().getColor(R.color.common_text_color_444444));
                    t.setBackgroundResource(R.drawable.shape_request_bum_button_unchecked);
                }
            }
            // Only the pending value changes here; nothing is persisted until save.
            tempCurrentCheckedQuestionNum = (int) v.getTag();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    @Override
    public boolean isThemeEnable() {
        return true;
    }

    /**
     * Themes the container, the save button and the tip. It is called once from init, after
     * initView.
     */
    @Override
    public void applyTheme() {
        getThemePlugin().setContainerBackground(ll_container, R.drawable.shape_popup_window);
        getThemePlugin().setTextColor(request_num_save, R.color.select_tip_save_btn_color);
        getThemePlugin().setTextColor(request_num_tip, R.color.select_tip_text_color);
        getThemePlugin().setBackground(request_num_save, R.drawable.selector_save_text_view);

        // The tip icon mirrors the persisted flag, so a newly built panel shows the last toggled
        // state.
        if (SpStorage.getInstance().isRequestNumTipUnmarked(context)) {
            getThemePlugin().setCompoundDrawable(request_num_tip, R.mipmap.request_num_tip_unmarked);
        } else {
            getThemePlugin().setCompoundDrawable(request_num_tip, R.mipmap.request_num_tip);
        }
    }

    @Override
    public ThemePlugin getThemePlugin() {
        return ThemePlugin.getInstance();
    }

    /**
     * Handles the save button and the tip; the count buttons use requestNumLis instead.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.request_num_save:
                // Without a registered listener, save neither persists the pending count nor
                // notifies anyone.
                if (questionNumSelectClickListener != null) {
                    SpStorage.getInstance().setQuestionNum(context, tempCurrentCheckedQuestionNum);
                    questionNumSelectClickListener.onSaveClickListener();
                }
                break;

            case R.id.request_num_tip:
                TextView request_num_tip_textView = (TextView) v;
                // Flips the persisted flag and swaps the icon to match, so the stored value and
                // the drawable stay in step.
                if (SpStorage.getInstance().isRequestNumTipUnmarked(context)) {
                    SpStorage.getInstance().setRequestNumTipUnmarked(context, false);
                    getThemePlugin().setCompoundDrawable(request_num_tip_textView, R.mipmap.request_num_tip);
                } else {
                    SpStorage.getInstance().setRequestNumTipUnmarked(context, true);
                    getThemePlugin().setCompoundDrawable(request_num_tip_textView, R.mipmap.request_num_tip_unmarked);
                }
                break;
            default:
                break;
        }
        // Runs for every id, including ids the switch ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Set through setOnQuestionNumSelectClickListener; it stays null until then.
     */
    private QuestionNumSelectClickListener questionNumSelectClickListener;

    /**
     * Callback fired on save, after the chosen count has been written to SpStorage.
     */
    public interface QuestionNumSelectClickListener {
        void onSaveClickListener();
    }

    public void setOnQuestionNumSelectClickListener(QuestionNumSelectClickListener listener){
        questionNumSelectClickListener = listener;
    }
}
