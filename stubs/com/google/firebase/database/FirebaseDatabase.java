// Replacement for the Firebase Realtime Database (not served): one in-memory tree per process,
// filled from a JSON file by load(...) (or by the app's own writes) and emptied by reset().
// Value listeners are called on the main looper: once when added, and again each time the data
// they watch changes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class FirebaseDatabase {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static FirebaseDatabase instance;

    /** The whole tree in stored form (see Values), null when empty. */
    Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private final Random random = new Random();
    private long lastPushTime;
    private final int[] lastPushRandom = new int[12];

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, Values.split(path));
    }

    /** Replaces the whole tree with the JSON object read from in (UTF-8). */
    public static void load(InputStream in) throws IOException, JSONException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        JSONObject json = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        getInstance().write(new ArrayList<>(), Values.fromObject(json));
    }

    /** Replaces the whole tree with the JSON object in the file at filePath. */
    public static void load(String filePath) throws IOException, JSONException {
        try (InputStream in = new FileInputStream(filePath)) {
            load(in);
        }
    }

    /** Empties the tree and drops every listener. */
    public static synchronized void reset() {
        FirebaseDatabase db = getInstance();
        db.registrations.clear();
        db.root = null;
    }

    void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    void write(List<String> path, Object value) {
        root = Values.set(root, path, value);
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.persistent) {
                post(registration::deliverIfChanged);
            }
        }
    }

    void register(Query query, ValueEventListener listener, boolean persistent) {
        Registration registration = new Registration(query, listener, persistent);
        registrations.add(registration);
        post(registration::deliverIfChanged);
    }

    void unregister(Query query, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.query.sameSpec(query));
    }

    synchronized String nextPushId() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastPushTime;
        lastPushTime = now;
        char[] id = new char[20];
        for (int i = 7; i >= 0; i--) {
            id[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastPushRandom[i] = random.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastPushRandom[i] == 63) {
                lastPushRandom[i--] = 0;
            }
            if (i >= 0) {
                lastPushRandom[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            id[8 + i] = PUSH_CHARS.charAt(lastPushRandom[i]);
        }
        return new String(id);
    }

    private final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean persistent;
        boolean delivered;
        Object lastValue;

        Registration(Query query, ValueEventListener listener, boolean persistent) {
            this.query = query;
            this.listener = listener;
            this.persistent = persistent;
        }

        void deliverIfChanged() {
            if (!registrations.contains(this)) {
                return;
            }
            Object value = query.currentValue();
            if (delivered && Objects.equals(value, lastValue)) {
                return;
            }
            delivered = true;
            lastValue = value;
            if (!persistent) {
                registrations.remove(this);
            }
            listener.onDataChange(new DataSnapshot(query.getKey(), value));
        }
    }
}
