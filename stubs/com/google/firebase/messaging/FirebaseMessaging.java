/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), a push service
 * that can't be had here. It only keeps the topics that the app subscribed to.
 */
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }

    /**
     * The real FirebaseMessaging has no such method.
     */
    public Set<String> getSubscribedTopics() {
        return topics;
    }
}
