package com.lorlanex.android.tiku.common.ui.tree;

import com.lorlanex.android.tiku.model.view.ExerciseTreeModel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Builds tree nodes from a flat list of items that name their parents, in depth-first order.
 */
public class TreeHelper {

    /**
     * Nodes in display order (each node followed by its subtree); nodes above
     * defaultExpandLevel start expanded.
     */
    public static <T> List<Node> getSortedNodes(List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        List<Node> result = new ArrayList<>();
        List<Node> nodes = convertDatas2Nodes(datas);
        for (Node node : nodes) {
            if (node.isRoot()) {
                addNode(result, node, defaultExpandLevel, 1);
            }
        }
        return result;
    }

    /** Nodes whose ancestors are all expanded. */
    public static List<Node> filterVisibleNode(List<Node> nodes) {
        List<Node> result = new ArrayList<>();
        if (nodes == null) {
            return result;
        }
        for (Node node : nodes) {
            if (node.isRoot() || node.isParentExpand()) {
                result.add(node);
            }
        }
        return result;
    }

    /**
     * A chapter with no counts of its own gets the sums of its children's question, done and
     * wrong counts, from the bottom up.
     */
    public static void countCorrectAndTotal(List<Node> nodes) {
        if (nodes == null) {
            return;
        }
        for (int i = nodes.size() - 1; i >= 0; i--) {
            Node node = nodes.get(i);
            if (node.isLeaf() || !(node.getObj() instanceof ExerciseTreeModel.ChapterOrKnowledge)) {
                continue;
            }
            ExerciseTreeModel.ChapterOrKnowledge item = (ExerciseTreeModel.ChapterOrKnowledge) node.getObj();
            if (item.question_total != null) {
                continue;
            }
            int questionTotal = 0;
            int doneTotal = 0;
            int errTotal = 0;
            for (Node child : node.getChildren()) {
                if (child.getObj() instanceof ExerciseTreeModel.ChapterOrKnowledge) {
                    ExerciseTreeModel.ChapterOrKnowledge c = (ExerciseTreeModel.ChapterOrKnowledge) child.getObj();
                    questionTotal += c.question_total == null ? 0 : c.question_total;
                    doneTotal += c.done_total == null ? 0 : c.done_total;
                    errTotal += c.err_total == null ? 0 : c.err_total;
                }
            }
            item.question_total = questionTotal;
            item.done_total = doneTotal;
            item.err_total = errTotal;
        }
    }

    private static <T> List<Node> convertDatas2Nodes(List<T> datas) throws IllegalAccessException {
        List<Node> nodes = new ArrayList<>();
        for (T t : datas) {
            Node node;
            if (t instanceof ExerciseTreeModel) {
                ExerciseTreeModel model = (ExerciseTreeModel) t;
                node = new Node(model.id, model.parentId, model.data);
            } else {
                long id = 0;
                for (Field f : t.getClass().getDeclaredFields()) {
                    if (f.getAnnotation(TreeNodeId.class) != null) {
                        f.setAccessible(true);
                        id = f.getLong(t);
                    }
                }
                node = new Node(id, 0, t);
            }
            nodes.add(node);
        }
        for (Node n : nodes) {
            for (Node m : nodes) {
                if (m != n && m.getpId() == n.getId() && m.getParent() == null && n.getpId() != m.getId()) {
                    m.setParent(n);
                    n.getChildren().add(m);
                }
            }
        }
        return nodes;
    }

    private static void addNode(List<Node> result, Node node, int defaultExpandLevel, int currentLevel) {
        result.add(node);
        if (defaultExpandLevel >= currentLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel, currentLevel + 1);
        }
    }
}
