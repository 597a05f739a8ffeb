/* Stand-in for PlayerBase's AssistPlay interface: a player that is not a view and shows its covers in
   whatever container it is attached to. */
package playerbase.player;

import android.view.ViewGroup;

import playerbase.entity.DataSource;
import playerbase.event.OnErrorEventListener;
import playerbase.event.OnPlayerEventListener;
import playerbase.receiver.IReceiverGroup;
import playerbase.receiver.OnReceiverEventListener;
import playerbase.render.AspectRatio;

public interface AssistPlayHandle {
    void setOnPlayerEventListener(OnPlayerEventListener listener);

    void setOnErrorEventListener(OnErrorEventListener listener);

    void setOnReceiverEventListener(OnReceiverEventListener listener);

    void setReceiverGroup(IReceiverGroup receiverGroup);

    IReceiverGroup getReceiverGroup();

    void attachContainer(ViewGroup userContainer);

    void setAspectRatio(AspectRatio aspectRatio);

    void setVolume(float left, float right);

    void setSpeed(float speed);

    boolean isInPlaybackState();

    boolean isPlaying();

    int getCurrentPosition();

    int getDuration();

    int getBufferPercentage();

    int getState();

    void setDataSource(DataSource dataSource);

    void play();

    void play(boolean updateRender);

    void rePlay(int msc);

    void pause();

    void resume();

    void seekTo(int msc);

    void stop();

    void reset();

    void destroy();
}
