package com.lorlanex.android.tiku.common.ui.tree;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds tree nodes from flat items and lists them in display order. An item's id is its field
 * marked {@link TreeNodeId} (or named "id"), its parent's id the field named "parentId" or
 * "pId", and the node shows its field "data" when there is one, else the item.
 */
public final class TreeHelper {

    private TreeHelper() {
    }

    private static Field field(Class<?> type, String... names) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                for (String name : names) {
                    if (f.getName().equals(name)) {
                        f.setAccessible(true);
                        return f;
                    }
                }
            }
        }
        return null;
    }

    private static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getAnnotation(TreeNodeId.class) != null) {
                    f.setAccessible(true);
                    return f;
                }
            }
        }
        return field(type, "id");
    }

    private static long number(Field f, Object item) throws IllegalAccessException {
        Object value = f == null ? null : f.get(item);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    /** All nodes in display order (each parent before its children), expanded to the level. */
    public static <T> List<Node> getSortedNodes(List<T> items, int defaultExpandLevel)
            throws IllegalAccessException {
        Map<Long, Node> byId = new LinkedHashMap<>();
        List<Node> nodes = new ArrayList<>();
        for (T item : items) {
            Class<?> type = item.getClass();
            Field data = field(type, "data");
            Node node = new Node(number(idField(type), item), number(field(type, "parentId", "pId"), item),
                    data != null ? data.get(item) : item);
            nodes.add(node);
            byId.put(node.getId(), node);
        }
        List<Node> roots = new ArrayList<>();
        for (Node node : nodes) {
            Node parent = node.getpId() != node.getId() ? byId.get(node.getpId()) : null;
            if (parent != null) {
                node.setParent(parent);
                parent.getChildren().add(node);
            } else {
                roots.add(node);
            }
        }
        List<Node> sorted = new ArrayList<>();
        for (Node root : roots) {
            addInOrder(sorted, root, defaultExpandLevel);
        }
        return sorted;
    }

    private static void addInOrder(List<Node> out, Node node, int defaultExpandLevel) {
        out.add(node);
        if (node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addInOrder(out, child, defaultExpandLevel);
        }
    }

    /** The nodes whose ancestors are all expanded, in order. */
    public static List<Node> filterVisibleNode(List<Node> nodes) {
        List<Node> visible = new ArrayList<>();
        for (Node node : nodes) {
            boolean shown = true;
            for (Node p = node.getParent(); p != null; p = p.getParent()) {
                if (!p.isExpand()) {
                    shown = false;
                    break;
                }
            }
            if (shown) {
                visible.add(node);
            }
        }
        return visible;
    }

    /** Sets each inner node's correct and total counts to the sums over its leaves. */
    public static void countCorrectAndTotal(List<Node> nodes) {
        for (Node node : nodes) {
            if (node.isRoot()) {
                sum(node);
            }
        }
    }

    private static int[] sum(Node node) {
        if (node.isLeaf()) {
            return new int[]{node.getCorrectCount(), node.getTotalCount()};
        }
        int correct = 0;
        int total = 0;
        for (Node child : node.getChildren()) {
            int[] counts = sum(child);
            correct += counts[0];
            total += counts[1];
        }
        node.setCorrectCount(correct);
        node.setTotalCount(total);
        return new int[]{correct, total};
    }
}
