package tree;

/** A node's content in the print trees: what its row shows. */
public interface TreeItem {

    String getName();
}
