// Stand-in for Google Play services Task: an already finished task; only a failed one (forException) is made here.
package com.google.android.gms.tasks;

public class Task<T> {
    private final Exception exception;

    private Task(Exception exception) {
        this.exception = exception;
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(exception);
    }
}
