package player;

import android.view.View;

import com.zaltenex.newclass.video.CSProPlayListItem;

/** Told of the play page controller's bottom-bar actions: the play list, anthology, homework and picture-in-picture. */
public interface BottomBarListener {
    void onPlayItemClick(CSProPlayListItem playListItem, boolean isExpandListView);

    void onPlayListItemClick(CSProPlayListItem playListItem, boolean fromTouch);

    void onAnthologyClick(View view);

    void onHomeworkClick(View view);

    void onPipClick();
}
