/*
 * Looks up values in a nested map by dot-separated paths, each segment selecting a key one level
 * deeper. getValue walks the path through getNodeObject and returns null, not an exception, when a
 * segment is missing, a middle value is not a map, or the final value has the wrong type.
 */
package com.valnorex.sky.job.manager.restclient;

import java.util.Map;

import org.springframework.util.Assert;

public final class Tree {

    private final Map<String,Object> tree;

    public Tree(Map<String,Object> tree) {
        Assert.notNull(tree, "Map not specified");
        this.tree = tree;
    }

    public <T> T getValue(String path, Class<T> type) {
        String[] pc = path.split("\\.");
        // A path made only of dots splits into an empty array, so this guard returns null instead
        // of reading pc[0].
        if (pc.length > 0) {
            Object obj = getNodeObject(tree, 0, pc);
            if (obj != null && type.isInstance(obj)) {
                return type.cast(obj);
            }
        }
        return null;
    }

    public String getString(String path, String defaultValue) {
        String value = getValue(path, String.class);
        return value != null ? value : defaultValue;
    }

    /**
     * For path a.b.c, index 0 reads a; if that value is a Map, recursion reads b from it, and c is
     * returned once newIndex reaches pc.length.
     */
    private static Object getNodeObject(Map<String,Object> tree, int index, String[] pc) {
        Object obj = tree.get(pc[index]);
        int newIndex = index + 1;
        if (obj != null) {
            if (newIndex == pc.length) {
                return obj;
            } else if (obj instanceof Map) {
                @SuppressWarnings("unchecked")
                final Map<String,Object> map = (Map)obj;
                return getNodeObject(map, newIndex, pc);
            }
        }
        return null;
    }
}
