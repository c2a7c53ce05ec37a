package com.google.firebase.database;

import org.json.JSONObject;

/**
 * Stand-in for a Firebase database reference: a path into the tree that FirebaseDatabase reads.
 */
public final class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(path + "/" + key);
    }

    /** The node at this path as it is now, or null where the path leads to no object. */
    public JSONObject value() {
        JSONObject node = FirebaseDatabase.readTree();
        for (String key : path.split("/")) {
            if (node == null) break;
            if (!key.isEmpty()) node = node.optJSONObject(key);
        }
        return node;
    }
}
