// Replacement for the Firebase Realtime Database (not served): marks a model class whose stored
// keys without a matching field or setter are skipped when it is read (this replacement always
// skips them).
package com.google.firebase.database;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
