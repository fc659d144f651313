// Replacement for the Firebase Realtime Database (not served): a location in the in-memory tree,
// to read (see Query), write, push to and run transactions on. Writes apply at once; value
// listeners and the returned tasks' listeners are called on the main looper.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, null, false, null);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        childPath.addAll(Values.split(pathString));
        return new DatabaseReference(database, childPath);
    }

    /** A new child with a unique key that sorts after the keys pushed before it. */
    public DatabaseReference push() {
        return child(database.nextPushId());
    }

    @Override
    public String getKey() {
        return super.getKey();
    }

    public Task<Void> setValue(Object value) {
        database.write(path, Values.fromObject(value));
        return Tasks.forResult(null);
    }

    /** Sets each given child (a key or a path below this location) and leaves the others. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> e : update.entrySet()) {
            List<String> childPath = new ArrayList<>(path);
            childPath.addAll(Values.split(e.getKey()));
            database.write(childPath, Values.fromObject(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }

    /**
     * On the main looper: gives handler the current value, stores what it returns if it succeeds,
     * then reports the outcome to handler.onComplete. An exception in doTransaction is reported as
     * an error, with nothing stored.
     */
    public void runTransaction(final Transaction.Handler handler) {
        database.post(() -> {
            MutableData data = new MutableData(Values.copy(Values.get(database.root, path)));
            Transaction.Result result;
            try {
                result = handler.doTransaction(data);
            } catch (RuntimeException e) {
                handler.onComplete(new DatabaseError("User code called from the Firebase Database runloop threw an exception:\n" + e), false, null);
                return;
            }
            if (result.success) {
                database.write(path, Values.copy(result.value));
            }
            handler.onComplete(null, result.success, snapshot());
        });
    }

    @Override
    public String toString() {
        return "mem://database/" + String.join("/", path);
    }
}
