// Stand-in for com.google.android.gms.tasks from Google Play services (play-services-tasks), written
// from the app's own calls only so the Firebase stand-ins beside it have a Task to return. Every
// Task here is already complete when it is handed out. (play-services-tasks itself is on Maven
// Central; if the build takes it, this folder can go: the stand-ins only use Task, OnCompleteListener
// and Tasks.forResult, which it has too.)
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    /** True when the task finished without an exception. */
    public abstract boolean isSuccessful();

    /** Calls the listener at once when the task is already complete, as every task here is. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
