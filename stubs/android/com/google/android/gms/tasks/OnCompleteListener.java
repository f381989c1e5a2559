// Stand-in for com.google.android.gms.tasks from Google Play services (play-services-tasks), written
// from the app's own calls only; see Task.java.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {

    void onComplete(Task<TResult> task);
}
