/* Stand-in for the media player library's IVideoPlayer: what a video view reports to the screen that
   plays in it (position and length, its play state, completion and errors). */
package base;

public interface IVideoPlayer {

    long getCurrentPosition();

    long getDuration();

    interface OnPlayStateChangeListener {
        void onStartEvent();

        void onStop();

        void onPauseEvent();

        void onOpenVideo();

        void onMediaPause();

        void onMediaPlay();

        /** The first frame of the opened video is shown. */
        void onFirstPlay();
    }

    interface OnCompletionListener {
        void onCompletion(IVideoPlayer player);
    }

    interface OnErrorListener {
        /** True when the listener handled the error. */
        boolean onError(IVideoPlayer player, int what, int extra);
    }
}
