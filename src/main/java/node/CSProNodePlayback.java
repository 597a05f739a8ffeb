package node;

/**
 * The playback (recording) of a live lesson of a CSPro study path node, the task the catalogue reports
 * when the current playback changes.
 */
public class CSProNodePlayback {
}
