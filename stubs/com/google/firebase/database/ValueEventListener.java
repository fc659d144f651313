// Replacement for the Firebase Realtime Database (not served): receives the data at a location
// (or query) on the main looper, once or on every change.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
