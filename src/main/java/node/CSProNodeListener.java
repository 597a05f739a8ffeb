package node;

/** The play page as the catalogue sees it: the current node and its type, and a node tapped. */
public interface CSProNodeListener {
    CSProNode getCurrentNode();

    CSProNodePlayback getCurrentPlayback();

    int getNodeType();

    int getPathIdInt();

    boolean isPrivateClass();

    void onNodeClick(CSProBaseNodeTask node);
}
