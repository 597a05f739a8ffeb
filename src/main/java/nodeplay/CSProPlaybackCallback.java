package nodeplay;

import node.CSProLiveNodeTask;
import node.CSProRecordTask;

/** Plays what the catalogue chose: a recorded lesson (from a position, ms), a live lesson or a playback. */
public interface CSProPlaybackCallback extends PlaybackSwitcher {
    void playRecordTask(CSProRecordTask recordTask, long position);

    void playLiveNode(CSProLiveNodeTask liveNodeTask);

    NodeDataSource getNodeDataSource();
}
