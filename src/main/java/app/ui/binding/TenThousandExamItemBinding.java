/*
 * Binds the layout_ten_thousand_exam_item layout, a RelativeLayout root with six TextViews and one
 * plain divider View, into an object exposing those seven children as final fields. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks the children up by id in a
 * fixed order. It throws a NullPointerException naming the first missing one, or returns a binding
 * in which every field refers to a view that was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;

public final class TenThousandExamItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnBuy;

    @NonNull
    public final TextView btnStatus;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView textCourseIntroduce;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textHaveBook;

    @NonNull
    public final TextView textSecondCategoryName;

    /**
     * Private; only bind calls it, after every child has been null-checked, so none of the seven
     * fields is ever null.
     */
    private TenThousandExamItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnBuy,
            @NonNull TextView btnStatus, @NonNull View divider,
            @NonNull TextView textCourseIntroduce, @NonNull TextView textDate,
            @NonNull TextView textHaveBook, @NonNull TextView textSecondCategoryName) {
        this.rootView = rootView;
        this.btnBuy = btnBuy;
        this.btnStatus = btnStatus;
        this.divider = divider;
        this.textCourseIntroduce = textCourseIntroduce;
        this.textDate = textDate;
        this.textHaveBook = textHaveBook;
        this.textSecondCategoryName = textSecondCategoryName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TenThousandExamItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root without layout params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TenThousandExamItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind requires.
        // Attaching happens only when requested, and it throws if parent is null.
        View root = inflater.inflate(R.layout.layout_ten_thousand_exam_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TenThousandExamItemBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id to the exception below.
        int id;
        // The seven lookups run in this order and stop at the first null. With both btn_status and
        // text_date missing, only btn_status is reported, because id was last assigned before its
        // lookup.
        missingId: {
            id = R.id.btn_buy;
            TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.btn_status;
            TextView btnStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnStatus == null) {
                break missingId;
            }

            id = com.beizi.fusion.R.id.divider;
            // A view found under this id but of a class other than the declared local type fails
            // with ClassCastException at this assignment.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.text_course_introduce;
            TextView textCourseIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (textCourseIntroduce == null) {
                break missingId;
            }

            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_have_book;
            TextView textHaveBook = ViewBindings.findChildViewById(rootView, id);
            if (textHaveBook == null) {
                break missingId;
            }

            id = R.id.text_second_category_name;
            TextView textSecondCategoryName = ViewBindings.findChildViewById(rootView, id);
            if (textSecondCategoryName == null) {
                break missingId;
            }

            // Runs only after all seven lookups succeeded. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new TenThousandExamItemBinding((RelativeLayout) rootView, btnBuy, btnStatus,
                    divider, textCourseIntroduce, textDate, textHaveBook, textSecondCategoryName);
        }
        // getResourceName turns the leftover id into its package:id/entry name for the message. An
        // id unknown to these resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
