/*
 * Binds the photo-preview layout, which is inflated straight into a required parent rather than as
 * a standalone root. Because of that, the parent itself becomes the binding's root. bind finds the
 * page indicator and the view pager beneath it and throws a NullPointerException naming the first
 * one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.tiku.fireman.R;
import com.lorlanex.android.platform.widgets.HackyViewPager;
import com.lorlanex.android.tiku.common.ui.floating.PageIndexIndicator;

/**
 * This class contains a view binding of the common_photo_preview_layout.xml file.
 */
public final class CommonPhotoPreviewBinding implements ViewBinding {
    /**
     * Typed only as View because the root is whatever parent inflate received, not a view from
     * this layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final PageIndexIndicator pageIndicator;

    @NonNull
    public final HackyViewPager photoPager;

    private CommonPhotoPreviewBinding(@NonNull View rootView,
            @NonNull PageIndexIndicator pageIndicator, @NonNull HackyViewPager photoPager) {
        this.rootView = rootView;
        this.pageIndicator = pageIndicator;
        this.photoPager = photoPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // There is no detached form here: the layout's children must go into an existing parent,
        // so a null parent is rejected up front.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the parent, not a new view, is what bind
        // searches next.
        inflater.inflate(R.layout.common_photo_preview_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static CommonPhotoPreviewBinding bind(@NonNull View rootView) {
        // Each lookup sets id first so the error can name the missing view.
        int id;
        missingId: {
            id = R.id.llyt_page_indicator;
            PageIndexIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
            if (pageIndicator == null) {
                break missingId;
            }

            id = R.id.vp_photo_view;
            HackyViewPager photoPager = ViewBindings.findChildViewById(rootView, id);
            if (photoPager == null) {
                break missingId;
            }

            // No cast is needed because the root is kept as a plain View.
            return new CommonPhotoPreviewBinding(rootView, pageIndicator, photoPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
