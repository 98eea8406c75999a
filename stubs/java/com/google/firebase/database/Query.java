package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for a Firebase Realtime Database query: the children of a node, ordered by key or, with
 * orderByChild, by that child's string value between startAt and endAt. Events come on the main
 * looper, a query's child events before its value event.
 */
public class Query {
    final String path;
    private final String orderBy;
    private final String start;
    private final String end;
    private final Set<ChildEventListener> childListeners = new HashSet<>();

    Query(String path, String orderBy, String start, String end) {
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    public Query startAt(String value) {
        return new Query(path, orderBy, value, end);
    }

    public Query endAt(String value) {
        return new Query(path, orderBy, start, value);
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        childListeners.add(listener);
        String previous = null;
        // Only the children present now are announced; later edits to the file never produce
        // onChildChanged, onChildRemoved or onChildMoved.
        for (Map.Entry<String, Object> child : children().entrySet()) {
            final DataSnapshot snapshot = new DataSnapshot(child.getKey(), child.getValue());
            final String previousChildName = previous;
            post(() -> {
                if (childListeners.contains(listener)) listener.onChildAdded(snapshot, previousChildName);
            });
            previous = child.getKey();
        }
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        childListeners.remove(listener);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        Object value = orderBy == null ? FirebaseDatabase.read(path) : children();
        // At the root this gives an empty key, where the real snapshot's key is null.
        String key = path.substring(path.lastIndexOf('/') + 1);
        final DataSnapshot snapshot = new DataSnapshot(key, value);
        post(() -> listener.onDataChange(snapshot));
    }

    private Map<String, Object> children() {
        Map<String, Object> matching = new LinkedHashMap<>();
        Object node = FirebaseDatabase.read(path);
        if (!(node instanceof Map)) return matching;
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
            if (orderBy == null) {
                entries.add(entry);
                continue;
            }
            // Only string values count, so children lacking the value or holding another type are
            // left out; the real query keeps them, ordered by type.
            String value = childValue(entry);
            if (value != null && (start == null || value.compareTo(start) >= 0)
                    && (end == null || value.compareTo(end) <= 0)) {
                entries.add(entry);
            }
        }
        if (orderBy != null) entries.sort((a, b) -> childValue(a).compareTo(childValue(b)));
        for (Map.Entry<String, Object> entry : entries) {
            matching.put(entry.getKey(), entry.getValue());
        }
        return matching;
    }

    private String childValue(Map.Entry<String, Object> entry) {
        Object value = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get(orderBy) : null;
        return value instanceof String ? (String) value : null;
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
