/* Stand-in for Android-PickerView's TimePickerView: wheels for the year, month, day, hour, minute and second
   (as chosen by its type) within its date range, in its custom layout's "timepicker" container (else in a plain
   layout with cancel and confirm). returnData() hands the time on the wheels to the select listener. */
package com.bigkoo.pickerview.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView implements View.OnClickListener {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    private final Calendar current = Calendar.getInstance();
    private View clickView;

    public TimePickerView(PickerOptions options) {
        super(options.context, options);
        initViews();
        LinearLayout container;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View found = id != 0 ? custom.findViewById(id) : null;
            container = found instanceof LinearLayout ? (LinearLayout) found : new LinearLayout(context);
            if (found == null) ((ViewGroup) custom).addView(container);
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            column.setBackgroundColor(0xFFFFFFFF);
            LinearLayout bar = new LinearLayout(context);
            TextView cancel = button("Cancel", "cancel");
            TextView submit = button("Confirm", "submit");
            View gap = new View(context);
            bar.addView(cancel);
            bar.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
            bar.addView(submit);
            column.addView(bar);
            container = new LinearLayout(context);
            column.addView(container);
            contentContainer.addView(column);
        }
        container.setOrientation(LinearLayout.HORIZONTAL);
        current.setTime(options.date != null ? options.date.getTime() : new Date());
        clamp();
        for (int i = 0; i < 6; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(options.cyclic);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setTextSize(options.textSizeContent);
            // Labels are set only when centered; with isCenterLabel false the library adds the
            // label to every item instead, while this stub then shows no labels at all.
            if (options.isCenterLabel && options.labels[i] != null) wheel.setLabel(options.labels[i]);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            final int field = i;
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    int[] range = range(field);
                    current.set(FIELDS[field], range[0] + index);
                    clamp();
                    refreshWheels();
                    if (mPickerOptions.timeSelectChangeListener != null) {
                        mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(current.getTime());
                    }
                }
            });
            wheels[i] = wheel;
            container.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        refreshWheels();
    }

    private TextView button(String text, String tag) {
        TextView view = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding / 2, padding, padding / 2);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTag(tag);
        view.setOnClickListener(this);
        return view;
    }

    /** The allowed values of a field (month as Calendar's 0..11) given the higher fields and the range. */
    private int[] range(int field) {
        int min = current.getActualMinimum(FIELDS[field]);
        int max = current.getActualMaximum(FIELDS[field]);
        if (field == 0) {
            min = mPickerOptions.startDate != null ? mPickerOptions.startDate.get(Calendar.YEAR) : 1900;
            max = mPickerOptions.endDate != null ? mPickerOptions.endDate.get(Calendar.YEAR) : 2100;
        } else {
            if (mPickerOptions.startDate != null && sameAbove(mPickerOptions.startDate, field)) {
                min = Math.max(min, mPickerOptions.startDate.get(FIELDS[field]));
            }
            if (mPickerOptions.endDate != null && sameAbove(mPickerOptions.endDate, field)) {
                max = Math.min(max, mPickerOptions.endDate.get(FIELDS[field]));
            }
        }
        return new int[] {min, Math.max(min, max)};
    }

    private boolean sameAbove(Calendar bound, int field) {
        for (int i = 0; i < field; i++) {
            if (bound.get(FIELDS[i]) != current.get(FIELDS[i])) return false;
        }
        return true;
    }

    private void clamp() {
        for (int i = 0; i < 6; i++) {
            int[] range = range(i);
            int value = current.get(FIELDS[i]);
            if (value < range[0]) current.set(FIELDS[i], range[0]);
            if (value > range[1]) current.set(FIELDS[i], range[1]);
        }
    }

    private void refreshWheels() {
        for (int i = 0; i < 6; i++) {
            final int[] range = range(i);
            final int offset = i == 1 ? 1 : 0;
            wheels[i].setAdapter(new WheelAdapter<Integer>() {
                @Override
                public int getItemsCount() {
                    return range[1] - range[0] + 1;
                }

                @Override
                public Integer getItem(int index) {
                    return range[0] + index + offset;
                }

                @Override
                public int indexOf(Integer o) {
                    return o - range[0] - offset;
                }
            });
            wheels[i].setCurrentItem(current.get(FIELDS[i]) - range[0]);
        }
    }

    /** Hands the time on the wheels to the select listener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar picked = (Calendar) current.clone();
            for (int i = 0; i < 6; i++) {
                if (!mPickerOptions.type[i] && i >= 3) picked.set(FIELDS[i], 0);
            }
            // clickView is never assigned in this stub, so the listener always gets null as its
            // view, unlike the library, which passes the view given to show(View).
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), clickView);
        }
    }

    @Override
    public void onClick(View v) {
        if ("submit".equals(v.getTag())) returnData();
        dismiss();
    }
}
