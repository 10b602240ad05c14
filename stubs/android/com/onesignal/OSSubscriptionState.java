package com.onesignal;

/** Stand-in for OneSignal's OSSubscriptionState (com.onesignal), not served by any registry: whether the device is subscribed, and its player id. */
public class OSSubscriptionState {

    private final boolean subscribed;
    private final String userId;

    OSSubscriptionState(boolean subscribed, String userId) {
        this.subscribed = subscribed;
        this.userId = userId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "{\"isSubscribed\":" + subscribed + ",\"userId\":" + (userId == null ? "null" : "\"" + userId + "\"") + "}";
    }
}
