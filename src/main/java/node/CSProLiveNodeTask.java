package node;

/**
 * A live lesson of a CSPro study path node, the task the catalogue reports when the current live
 * lesson changes.
 */
public class CSProLiveNodeTask {
}
