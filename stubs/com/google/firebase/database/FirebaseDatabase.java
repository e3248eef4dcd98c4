/*
 * Stand-in for Firebase Realtime Database, which no registry here serves: one in-memory tree for
 * the app's whole run, starting empty. Values are stored as the real client stores them (maps of
 * children in key order, strings, whole numbers as Long); listeners are called on the main thread,
 * after the call that caused them.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    /**
     * Turns objects into the tree's maps and back, through their getters, setters and no-argument
     * constructors.
     */
    static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.USE_LONG_FOR_INTS, true)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL);

    private static FirebaseDatabase instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ValueEventListener, DatabaseReference> valueListeners = new LinkedHashMap<>();
    private Object root;
    private long lastPushTime;
    private int pushesThisTime;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> names = new ArrayList<>();
        for (String name : path.split("/")) {
            if (!name.isEmpty()) {
                names.add(name);
            }
        }
        return names;
    }

    /**
     * A key after every key made before it, so children added by push() list in the order they
     * were added.
     */
    String pushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            pushesThisTime++;
        } else {
            lastPushTime = now;
            pushesThisTime = 0;
        }
        return String.format("-%013d%06d", lastPushTime, pushesThisTime);
    }

    static Object valueAt(Object node, List<String> path) {
        for (String name : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(name);
        }
        return node;
    }

    /**
     * Replaces the node at path (null removes it) and calls each value listener whose node
     * changed.
     */
    void write(List<String> path, Object value) {
        Object before = root;
        root = replace(root, path, 0, tree(MAPPER.convertValue(value, Object.class)));
        for (Map.Entry<ValueEventListener, DatabaseReference> registration : new ArrayList<>(valueListeners.entrySet())) {
            List<String> listened = registration.getValue().path;
            if (!Objects.equals(valueAt(before, listened), valueAt(root, listened))) {
                deliver(registration.getValue(), registration.getKey());
            }
        }
    }

    void listen(DatabaseReference ref, ValueEventListener listener, boolean keep) {
        if (keep) {
            valueListeners.put(listener, ref);
        }
        deliver(ref, listener);
    }

    void unlisten(ValueEventListener listener) {
        valueListeners.remove(listener);
    }

    private void deliver(final DatabaseReference ref, final ValueEventListener listener) {
        final DataSnapshot snapshot = new DataSnapshot(ref, valueAt(root, ref.path));
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    /**
     * The tree is never changed in place: a write copies the maps along its path, so a snapshot
     * keeps the value it was taken with.
     */
    private static Object replace(Object node, List<String> path, int depth, Object value) {
        if (depth == path.size()) {
            return value;
        }
        Map<String, Object> copy = node instanceof Map ? new TreeMap<>((Map<String, Object>) node) : new TreeMap<String, Object>();
        String name = path.get(depth);
        Object child = replace(copy.get(name), path, depth + 1, value);
        if (child == null) {
            copy.remove(name);
        } else {
            copy.put(name, child);
        }
        return copy.isEmpty() ? null : copy;
    }

    /**
     * Sorts children by key and drops empty ones, as the database keeps no empty node.
     */
    private static Object tree(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> children = new TreeMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            Object child = tree(entry.getValue());
            if (child != null) {
                children.put(String.valueOf(entry.getKey()), child);
            }
        }
        return children.isEmpty() ? null : children;
    }
}
