// Stand-in for Firebase Cloud Messaging's FirebaseMessaging: there is no push service here, so a topic subscription completes unsuccessfully.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        // The topic is ignored and every call fails.
        return Task.forException(new IOException("SERVICE_NOT_AVAILABLE"));
    }
}
