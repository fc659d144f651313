// Replacement for the Firebase Realtime Database (not served): a location, optionally narrowed by
// orderByChild/equalTo, whose data value listeners receive on the main looper.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final List<String> orderBy;
    final boolean filtered;
    final Object equalTo;

    Query(FirebaseDatabase database, List<String> path, List<String> orderBy, boolean filtered, Object equalTo) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.filtered = filtered;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String childPath) {
        return new Query(database, path, Values.split(childPath), filtered, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderBy, true, value);
    }

    /** Calls listener with the current data, then again each time it changes, until removed. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(this, listener, true);
        return listener;
    }

    /** Calls listener once with the current data. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.register(this, listener, false);
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(this, listener);
    }

    /** The current data, in a task that has already finished. */
    public Task<DataSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    boolean sameSpec(Query other) {
        return path.equals(other.path) && Objects.equals(orderBy, other.orderBy)
                && filtered == other.filtered && Objects.equals(equalTo, other.equalTo);
    }

    /** The data this query selects now, as a copy in stored form. */
    Object currentValue() {
        Object value = Values.copy(Values.get(database.root, path));
        if (orderBy == null || !(value instanceof Map)) {
            return orderBy != null && filtered ? null : value;
        }
        @SuppressWarnings("unchecked")
        List<Map.Entry<String, Object>> entries = new ArrayList<>(((Map<String, Object>) value).entrySet());
        entries.removeIf(e -> filtered && Values.compare(Values.get(e.getValue(), orderBy), equalTo) != 0);
        entries.sort((a, b) -> {
            int c = Values.compare(Values.get(a.getValue(), orderBy), Values.get(b.getValue(), orderBy));
            return c != 0 ? c : Values.KEY_ORDER.compare(a.getKey(), b.getKey());
        });
        Map<String, Object> result = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries) {
            result.put(e.getKey(), e.getValue());
        }
        return result.isEmpty() ? null : result;
    }

    DataSnapshot snapshot() {
        return new DataSnapshot(getKey(), currentValue());
    }
}
