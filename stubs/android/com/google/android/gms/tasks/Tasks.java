// Stand-in for com.google.android.gms.tasks from Google Play services (play-services-tasks), written
// for the Firebase stand-ins beside it; see Task.java. forResult gives a task that has already
// succeeded with the given result.
package com.google.android.gms.tasks;

public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(final TResult result) {
        return new Task<TResult>() {
            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
                if (listener != null) {
                    listener.onComplete(this);
                }
                return this;
            }
        };
    }
}
