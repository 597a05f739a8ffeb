/*
 * Shows the picked picture URIs as square cells in a four-column grid, followed by a "+" cell
 * while fewer than maxPictureCount are picked. Every change (a pick, a tap to remove, a restore or
 * a new maximum) rebuilds all cells through refresh from the pickedPhotos list, which is the
 * view's only state. The host must forward its activity result and its saved-state Bundle calls to
 * this view so the list survives.
 */
package com.lorlanex.android.photopicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of the pictures the user picked, with an "add" cell while fewer than the maximum are
 * picked. The add cell opens the system picture picker with request code 1; the activity hands
 * the result back through {@link #handleActivityResult}. A tap on a picture removes it.
 */
public class GridPhotoView extends GridLayout {

    public static final int REQUEST_CODE_PICK = 1;
    private static final String STATE_KEY = "grid_photo_view_picked";
    private static final int COLUMNS = 4;

    private final ArrayList<String> pickedPhotos = new ArrayList<>();
    /**
     * Defaults to four, one full row; lowering it later keeps the pictures already picked and only
     * hides the add cell.
     */
    private int maxPictureCount = COLUMNS;

    public GridPhotoView(Context context) {
        this(context, null);
    }

    public GridPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(COLUMNS);
        refresh();
    }

    public void setMaxPictureCount(int maxPictureCount) {
        this.maxPictureCount = maxPictureCount;
        refresh();
    }

    /** The picked pictures' addresses (content URIs), in the order picked. */
    public List<String> getPickedPhoto() {
        // Returns a copy, so callers cannot change the grid's own list.
        return new ArrayList<>(pickedPhotos);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with another request code, a cancel, no URI or a full grid is ignored, so
        // picking never grows the list past the maximum.
        if (requestCode == REQUEST_CODE_PICK && resultCode == Activity.RESULT_OK && data != null
                && data.getData() != null && pickedPhotos.size() < maxPictureCount) {
            pickedPhotos.add(data.getData().toString());
            refresh();
        }
    }

    public void saveState(Bundle outState) {
        outState.putStringArrayList(STATE_KEY, pickedPhotos);
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getStringArrayList(STATE_KEY) != null) {
            pickedPhotos.clear();
            pickedPhotos.addAll(savedInstanceState.getStringArrayList(STATE_KEY));
            refresh();
        }
    }

    private void refresh() {
        removeAllViews();
        // Each cell's side is a fifth of the screen width, leaving room beside the four columns: a
        // 1080 px screen gives 216 px cells.
        int size = getResources().getDisplayMetrics().widthPixels / (COLUMNS + 1);
        for (String photo : pickedPhotos) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageURI(Uri.parse(photo));
            imageView.setOnClickListener(v -> {
                // Removes the first entry equal to this URI, so if the same picture was picked
                // twice, one tap removes one of them.
                pickedPhotos.remove(photo);
                refresh();
            });
            addView(imageView, size, size);
        }
        if (pickedPhotos.size() < maxPictureCount) {
            TextView addView = new TextView(getContext());
            addView.setGravity(Gravity.CENTER);
            addView.setText("+");
            addView.setTextSize(28);
            addView.setOnClickListener(v -> pick());
            addView(addView, size, size);
        }
    }

    private void pick() {
        Context context = getContext();
        // Unwraps ContextWrapper layers until it reaches an Activity; if none is found, the tap
        // does nothing.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_PICK);
        }
    }
}
