/*
 * Stand-in for Play services' Task (com.google.android.gms.tasks.Task): a result that is already
 * known (or a failure). A success listener is called on the main thread, later, as Play services
 * does; one tied to an activity is dropped once the activity is finishing.
 */
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Task<T> {

    private final T result;
    private final Exception failure;

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public Task<T> addOnSuccessListener(final Activity activity, final OnSuccessListener<? super T> listener) {
        if (failure == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (!activity.isFinishing()) {
                        listener.onSuccess(result);
                    }
                }
            });
        }
        return this;
    }
}
