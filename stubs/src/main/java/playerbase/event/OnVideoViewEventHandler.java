/* Stand-in for PlayerBase's OnVideoViewEventHandler: carries out receivers' requests on a BaseVideoView. */
package playerbase.event;

import android.os.Bundle;

import playerbase.entity.DataSource;
import playerbase.widget.BaseVideoView;

public class OnVideoViewEventHandler extends BaseEventAssistHandler<BaseVideoView> {
    @Override
    public void requestPause(BaseVideoView videoView, Bundle bundle) {
        if (videoView.isInPlaybackState()) {
            videoView.pause();
        } else {
            videoView.stop();
        }
    }

    @Override
    public void requestResume(BaseVideoView videoView, Bundle bundle) {
        if (videoView.isInPlaybackState()) {
            videoView.resume();
        } else {
            requestRetry(videoView, bundle);
        }
    }

    @Override
    public void requestSeek(BaseVideoView videoView, Bundle bundle) {
        videoView.seekTo(intData(bundle));
    }

    @Override
    public void requestStop(BaseVideoView videoView, Bundle bundle) {
        videoView.stop();
    }

    @Override
    public void requestReset(BaseVideoView videoView, Bundle bundle) {
        videoView.stop();
    }

    @Override
    public void requestRetry(BaseVideoView videoView, Bundle bundle) {
        videoView.rePlay(intData(bundle));
    }

    @Override
    public void requestReplay(BaseVideoView videoView, Bundle bundle) {
        videoView.rePlay(0);
    }

    @Override
    public void requestPlayDataSource(BaseVideoView videoView, Bundle bundle) {
        Object data = bundle == null ? null : bundle.getSerializable(EventKey.SERIALIZABLE_DATA);
        if (data instanceof DataSource) {
            videoView.stop();
            videoView.setDataSource((DataSource) data);
            videoView.start();
        }
    }
}
