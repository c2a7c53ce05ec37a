package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the Firebase Realtime Database client (no registry serves it). The whole tree is
 * read from the JSON file that the system property firebase.database.file names; with no such
 * file the tree is empty.
 */
public final class FirebaseDatabase {
    public static final String FILE_PROPERTY = "firebase.database.file";
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /** Offline caching is not modelled: the file is the only copy of the data. */
    public void setPersistenceEnabled(boolean enabled) {
    }

    /** The reference at a path of keys separated by '/'. */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }

    static JSONObject readTree() {
        String file = System.getProperty(FILE_PROPERTY);
        if (file == null) return new JSONObject();
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            return new JSONObject();
        }
    }
}
