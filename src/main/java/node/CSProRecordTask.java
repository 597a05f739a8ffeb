package node;

/**
 * A recorded lesson of a CSPro study path node, the task the catalogue reports when the current
 * recorded lesson changes.
 */
public class CSProRecordTask {
}
