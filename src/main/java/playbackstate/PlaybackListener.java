package playbackstate;

/** Controls of the page's playback from its tabs and its picture-in-picture window. */
public interface PlaybackListener {
    void pausePlayback();

    void resumePlayback();

    void fastForward();

    void rewind();

    void seekToPosition(long position);

    boolean isVideoPlaying();
}
