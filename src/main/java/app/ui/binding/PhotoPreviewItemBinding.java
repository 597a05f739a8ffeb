/*
 * Binds one page of a photo preview: a RelativeLayout holding a loading ProgressBar and a
 * PhotoView. inflate builds R.layout.item_vp_photo_preview and hands the new root to bind. bind
 * finds the progress bar first and the photo view second. It throws with the name of the first id
 * that is absent, so a returned binding always has both views.
 */
package app.ui.binding;

import com.android.tiku.fireman.R;

public final class PhotoPreviewItemBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    private final android.widget.RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ProgressBar pbarLoading;

    /**
     * The layout entry must be this PhotoView class or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @androidx.annotation.NonNull
    public final uk.co.senab.photoview.PhotoView photoviewShowPhoto;

    private PhotoPreviewItemBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView, @androidx.annotation.NonNull android.widget.ProgressBar pbarLoading, @androidx.annotation.NonNull uk.co.senab.photoview.PhotoView photoviewShowPhoto) {
        this.rootView = rootView;
        this.pbarLoading = pbarLoading;
        this.photoviewShowPhoto = photoviewShowPhoto;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.RelativeLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PhotoPreviewItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // No parent and no attachment; the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PhotoPreviewItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // attach stays false so the inflater returns this new view, which bind must receive,
        // instead of parent.
        android.view.View root = inflater.inflate(R.layout.item_vp_photo_preview, parent, false);
        if (attachToParent) {
            // NullPointerException here if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PhotoPreviewItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // id holds the first child that could not be found, for the error below.
        int id;
        // If both children are missing, pbar_loading is reported because it is checked first.
        missingId: {
            id = R.id.pbar_loading;
            android.widget.ProgressBar pbarLoading = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (pbarLoading == null) {
                break missingId;
            }

            id = R.id.photoview_show_photo;
            uk.co.senab.photoview.PhotoView photoviewShowPhoto = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (photoviewShowPhoto == null) {
                break missingId;
            }

            // Throws ClassCastException here if the root is not a RelativeLayout, even when both
            // children were found.
            return new PhotoPreviewItemBinding((android.widget.RelativeLayout) rootView, pbarLoading, photoviewShowPhoto);
        }
        // id holds pbar_loading or photoview_show_photo, whichever lookup broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
