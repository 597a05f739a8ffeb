/*
 * View binding for a LinearLayout-rooted layout that holds a required title text view and a
 * required goods card. inflate creates the view tree and passes it to bind, which looks up each
 * child by id and wraps them together. If either lookup fails, bind throws and names the resource
 * of the first id it could not find.
 */
package channelbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.examchannel.widget.HomeMallTrailGoodsCardView;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

/**
 * View binding of layout exam_channel_course: a course item of the home page's exam channel, the section's title over
 * a goods card.
 */
public final class ExamChannelCourseBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MediumBoldTextView title;

    @NonNull
    public final HomeMallTrailGoodsCardView goodsCard;

    private ExamChannelCourseBinding(@NonNull LinearLayout rootView, @NonNull MediumBoldTextView title,
            @NonNull HomeMallTrailGoodsCardView goodsCard) {
        this.rootView = rootView;
        this.title = title;
        this.goodsCard = goodsCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExamChannelCourseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExamChannelCourseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, the view is inflated unattached and added to the parent by
        // hand; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.exam_channel_course, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExamChannelCourseBinding bind(@NonNull View rootView) {
        // missingId always holds the id currently being looked up, so a failed lookup leaves it
        // naming that view; for example, if title is found but goods_card is not, the error names
        // goods_card.
        int missingId = R.id.title;
        MediumBoldTextView title = ViewBindings.findChildViewById(rootView, missingId);
        if (title != null) {
            missingId = R.id.goods_card;
            HomeMallTrailGoodsCardView goodsCard = ViewBindings.findChildViewById(rootView, missingId);
            if (goodsCard != null) {
                // The root cast throws ClassCastException if the layout's root is not a
                // LinearLayout.
                return new ExamChannelCourseBinding((LinearLayout) rootView, title, goodsCard);
            }
        }
        // getResourceName turns the numeric id into its full resource name so the error message is
        // readable.
        String missingIdName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
