// Replacement for the Firebase Realtime Database (not served): the value a transaction reads and
// changes before it is written back.
package com.google.firebase.database;

public class MutableData {
    Object value;

    MutableData(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return Values.toPlain(value);
    }

    public <T> T getValue(Class<T> valueType) {
        return Values.convert(value, valueType);
    }

    public void setValue(Object value) {
        this.value = Values.fromObject(value);
    }
}
