/*
 * Binds three views of a header layout under a RelativeLayout root. inflate reaches bind through
 * inflateAndAttach, and bind finds two TextViews and a WaveView by id in that order before it
 * builds the binding. Any missing child stops binding with a NullPointerException that names the
 * first absent id.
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
import com.lorlanex.android.tiku.common.ui.WaveView;

public final class BrushRecordHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView historyBestView;

    @NonNull
    public final TextView lastDayView;

    @NonNull
    public final WaveView waveView;

    private BrushRecordHeaderBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView historyBestView, @NonNull TextView lastDayView,
            @NonNull WaveView waveView) {
        this.rootView = rootView;
        this.historyBestView = historyBestView;
        this.lastDayView = lastDayView;
        this.waveView = waveView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BrushRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static BrushRecordHeaderBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done below, so bind always
        // gets the layout's own root.
        View root = inflater.inflate(R.layout.brush_question_record_list_header_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrushRecordHeaderBinding bind(@NonNull View rootView) {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId: {
            id = R.id.brush_record_history_best_view;
            TextView historyBestView = ViewBindings.findChildViewById(rootView, id);
            if (historyBestView == null) {
                break missingId;
            }

            id = R.id.brush_record_last_day_view;
            TextView lastDayView = ViewBindings.findChildViewById(rootView, id);
            if (lastDayView == null) {
                break missingId;
            }

            id = R.id.brush_record_wave;
            // The WaveView is matched by id, and the implicit cast on assignment fails with
            // ClassCastException if the view at this id has another class.
            WaveView waveView = ViewBindings.findChildViewById(rootView, id);
            if (waveView == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed; getRoot then returns it
            // with that static type.
            return new BrushRecordHeaderBinding((RelativeLayout) rootView, historyBestView,
                    lastDayView, waveView);
        }
        // After a break, id still holds the lookup that failed, so if only the wave is absent the
        // message ends in id/brush_record_wave.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
