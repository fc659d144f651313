// Stand-in for Google Play services Tasks (not served): called with a task once it has finished.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
