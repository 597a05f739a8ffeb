package nodeplay;

import node.CSProNodePlayback;

/** Switches the play page to a playback of a live lesson, from a position (ms) or, with -1, where the user left off. */
public interface PlaybackSwitcher {
    void switchPlayback(CSProNodePlayback playback, long playByPosition);
}
