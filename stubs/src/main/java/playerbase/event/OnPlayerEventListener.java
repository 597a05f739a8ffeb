/* Stand-in for PlayerBase's OnPlayerEventListener: player events and their codes. */
package playerbase.event;

import android.os.Bundle;

public interface OnPlayerEventListener {
    int PLAYER_EVENT_ON_DATA_SOURCE_SET = -99001;
    int PLAYER_EVENT_ON_START = -99004;
    int PLAYER_EVENT_ON_PAUSE = -99005;
    int PLAYER_EVENT_ON_RESUME = -99006;
    int PLAYER_EVENT_ON_STOP = -99007;
    int PLAYER_EVENT_ON_RESET = -99008;
    int PLAYER_EVENT_ON_DESTROY = -99009;
    int PLAYER_EVENT_ON_BUFFERING_START = -99010;
    int PLAYER_EVENT_ON_BUFFERING_END = -99011;
    int PLAYER_EVENT_ON_BUFFERING_UPDATE = -99012;
    int PLAYER_EVENT_ON_SEEK_TO = -99013;
    int PLAYER_EVENT_ON_SEEK_COMPLETE = -99014;
    int PLAYER_EVENT_ON_VIDEO_RENDER_START = -99015;
    int PLAYER_EVENT_ON_PLAY_COMPLETE = -99016;
    /**
     * Code -99017 is not declared here, and no video-size-change event is ever sent, whereas
     * PlayerBase declares that code and sends it when the picture size changes.
     */
    int PLAYER_EVENT_ON_PREPARED = -99018;
    int PLAYER_EVENT_ON_TIMER_UPDATE = -99019;
    int PLAYER_EVENT_ON_AUDIO_RENDER_START = -99021;

    void onPlayerEvent(int eventCode, Bundle bundle);
}
