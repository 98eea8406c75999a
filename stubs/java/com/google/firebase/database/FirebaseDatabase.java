package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database (a server). Its tree is the JSON file that the
 * system property pokemap.database names, read afresh for every request; objects become maps
 * ordered by key, arrays lists, integral numbers Long and other numbers Double.
 */
public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }

    /**
     * The node at path ("" for the root, else keys joined by "/"), or null when there is none.
     */
    static Object read(String path) {
        try {
            String file = System.getProperty("pokemap.database");
            // Reads the whole file on the calling thread for every request; the real client syncs
            // with the server and keeps a local cache.
            Object node = convert(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
            for (String key : path.split("/")) {
                if (key.isEmpty()) continue;
                node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            }
            return node;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the database", e);
        }
    }

    private static Object convert(Object json) throws Exception {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new TreeMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, convert(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(convert(((JSONArray) json).get(i)));
            }
            return list;
        }
        if (json instanceof Number) {
            Number n = (Number) json;
            return n.doubleValue() == Math.rint(n.doubleValue()) ? (Object) n.longValue() : (Object) n.doubleValue();
        }
        return json == JSONObject.NULL ? null : json;
    }
}
