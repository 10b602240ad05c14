package com.onesignal;

/** Stand-in for OneSignal's OSSubscriptionObserver (com.onesignal), not served by any registry. */
public interface OSSubscriptionObserver {

    void onOSSubscriptionChanged(OSSubscriptionStateChanges stateChanges);
}
