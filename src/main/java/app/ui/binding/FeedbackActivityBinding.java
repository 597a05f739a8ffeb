/*
 * Binds the views of the act_feedback layout to typed fields so callers can reach them without
 * repeated findViewById calls. The inflate methods build the view tree from that layout and hand
 * its top view to bind. bind looks up twelve child views by id, one after another, and passes them
 * with the root to the private constructor. A lookup that returns null stops bind at once and
 * throws an exception naming the failing id, so a constructed object has every field set. The
 * fields are final after construction, and getRoot returns the top view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.photopicker.GridPhotoView;
import com.lorlanex.android.platform.widgets.TitleBar;
import com.lorlanex.android.platform.widgets.text.MediumBoldTextView;

public final class FeedbackActivityBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, which bind casts to ConstraintLayout. The contentLayout
     * field holds this same object.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final TextView contentHint;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final Button sendButton;

    @NonNull
    public final EditText sendContent;

    @NonNull
    public final EditText telephone;

    /**
     * Not found by id: bind fills it with the root view itself, so this field and getRoot refer to
     * one object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final GridPhotoView photoView;

    @NonNull
    public final TextView textImage;

    @NonNull
    public final TextView textImageTips;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView typeView;

    @NonNull
    public final MediumBoldTextView typeLabel;

    private FeedbackActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentHint,
      @NonNull LinearLayout inputLayout, @NonNull Button sendButton,
      @NonNull EditText sendContent, @NonNull EditText telephone,
      @NonNull ConstraintLayout contentLayout, @NonNull ScrollView scrollView,
      @NonNull GridPhotoView photoView, @NonNull TextView textImage,
      @NonNull TextView textImageTips, @NonNull TitleBar titleBar, @NonNull TextView typeView,
      @NonNull MediumBoldTextView typeLabel) {
        this.root = rootView;
        this.contentHint = contentHint;
        this.inputLayout = inputLayout;
        this.sendButton = sendButton;
        this.sendContent = sendContent;
        this.telephone = telephone;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.photoView = photoView;
        this.textImage = textImage;
        this.textImageTips = textImageTips;
        this.titleBar = titleBar;
        this.typeView = typeView;
        this.typeLabel = typeLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a container and
        // stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FeedbackActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand below means bind always receives the
        // layout's own top view rather than the parent. The parent, when given, still supplies
        // layout params during inflation.
        View root = inflater.inflate(R.layout.act_feedback, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FeedbackActivityBinding bind(@NonNull View rootView) {
        // Keeps the id of the view being looked up so a missing one can be reported.
        int id;
        // Each step stores its id before the lookup. A null result breaks out of this labelled
        // block with id still holding that lookup's value, so the lines after the block know which
        // view was absent. The lookups run in a fixed order, so only the first missing id is
        // reported.
        missingId: {
            id = R.id.fb_content_hint;
            TextView contentHint = ViewBindings.findChildViewById(rootView, id);
            if (contentHint == null) {
                break missingId;
            }

            id = R.id.fb_input_layout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            id = R.id.fb_send_btn;
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.fb_send_content;
            EditText sendContent = ViewBindings.findChildViewById(rootView, id);
            if (sendContent == null) {
                break missingId;
            }

            id = R.id.fb_telephone;
            EditText telephone = ViewBindings.findChildViewById(rootView, id);
            if (telephone == null) {
                break missingId;
            }

            // The root is cast here rather than looked up, so id is not changed. A root that is
            // not a ConstraintLayout throws ClassCastException instead of the missing-view error.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.feed_back_scrollview;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.grid_photo_view;
            GridPhotoView photoView = ViewBindings.findChildViewById(rootView, id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.text_image;
            TextView textImage = ViewBindings.findChildViewById(rootView, id);
            if (textImage == null) {
                break missingId;
            }

            id = R.id.text_image_tips;
            TextView textImageTips = ViewBindings.findChildViewById(rootView, id);
            if (textImageTips == null) {
                break missingId;
            }

            id = com.beizi.fusion.R.id.title_bar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView typeView = ViewBindings.findChildViewById(rootView, id);
            if (typeView == null) {
                break missingId;
            }

            id = R.id.tv_type_label;
            MediumBoldTextView typeLabel = ViewBindings.findChildViewById(rootView, id);
            if (typeLabel == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned views, so every constructor argument
            // is non-null.
            return new FeedbackActivityBinding((ConstraintLayout) rootView, contentHint,
                    inputLayout, sendButton, sendContent, telephone, contentLayout, scrollView,
                    photoView, textImage, textImageTips, titleBar, typeView, typeLabel);
        }
        // Example: if fb_send_btn is absent, the first two lookups succeed and id holds
        // R.id.fb_send_btn at the break. getResourceName then turns it into a name ending in
        // id/fb_send_btn for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
