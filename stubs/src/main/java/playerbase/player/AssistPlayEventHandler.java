/* Stand-in for PlayerBase's OnAssistPlayEventHandler: carries out receivers' requests on an assist
   player. */
package playerbase.player;

import android.os.Bundle;

import playerbase.entity.DataSource;
import playerbase.event.BaseEventAssistHandler;
import playerbase.event.EventKey;

public class AssistPlayEventHandler extends BaseEventAssistHandler<AssistPlayHandle> {
    @Override
    public void requestPause(AssistPlayHandle assist, Bundle bundle) {
        if (assist.isInPlaybackState()) {
            assist.pause();
        } else {
            assist.stop();
        }
    }

    @Override
    public void requestResume(AssistPlayHandle assist, Bundle bundle) {
        if (assist.isInPlaybackState()) {
            assist.resume();
        } else {
            requestRetry(assist, bundle);
        }
    }

    @Override
    public void requestSeek(AssistPlayHandle assist, Bundle bundle) {
        assist.seekTo(intData(bundle));
    }

    @Override
    public void requestStop(AssistPlayHandle assist, Bundle bundle) {
        assist.stop();
    }

    @Override
    public void requestReset(AssistPlayHandle assist, Bundle bundle) {
        assist.reset();
    }

    @Override
    public void requestRetry(AssistPlayHandle assist, Bundle bundle) {
        assist.rePlay(intData(bundle));
    }

    @Override
    public void requestReplay(AssistPlayHandle assist, Bundle bundle) {
        assist.rePlay(0);
    }

    @Override
    public void requestPlayDataSource(AssistPlayHandle assist, Bundle bundle) {
        Object data = bundle == null ? null : bundle.getSerializable(EventKey.SERIALIZABLE_DATA);
        if (data instanceof DataSource) {
            assist.stop();
            assist.setDataSource((DataSource) data);
            assist.play();
        }
    }
}
