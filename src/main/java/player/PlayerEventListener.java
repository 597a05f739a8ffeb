package player;

import com.velrono.data.server.cspro.entity.CSProParagraphInfo;

/** Told of what happens on the play page controller while a lesson plays. */
public interface PlayerEventListener {
    void onControllerShown();

    void onFullScreenClick();

    void onLockChanged(boolean isLocked);

    void onPlayItemChanged(int type);

    void onDefinitionChanged(int currentClarityType);

    void onParagraphAnswered(CSProParagraphInfo paragraphInfo, boolean isCorrect);

    void onMoreClick(String from);

    void onHomeworkClick();

    void onPlayPositionChanged(long position);

    void onBackClick();

    void onUploadByIntervalHandler();
}
