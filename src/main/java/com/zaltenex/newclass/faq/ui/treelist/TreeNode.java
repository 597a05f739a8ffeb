package com.zaltenex.newclass.faq.ui.treelist;

/**
 * A folder of a materials tree, holding what the folder stands for.
 */
public class TreeNode<T> {
    private final T content;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }
}
