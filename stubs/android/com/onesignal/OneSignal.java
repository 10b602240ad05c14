package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for the OneSignal SDK (com.onesignal), not served by any registry; push delivery is a device service and is
 * not rebuilt. Once initWithContext and setAppId have run, the device counts as subscribed under a player id
 * generated once and kept in the preferences file "OneSignal". Subscription observers hear of a change from the last
 * state they were told of, at the time they are added. postNotification records each notification in sentNotifications, the test hook.
 */
public class OneSignal {

    public interface PostNotificationResponseHandler {

        void onSuccess(JSONObject response);

        void onFailure(JSONObject response);
    }

    public static final List<JSONObject> sentNotifications = new ArrayList<>();

    private static Context appContext;
    private static String appId;
    private static boolean unsubscribeWhenNotificationsAreDisabled;
    private static boolean locationShared;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void unsubscribeWhenNotificationsAreDisabled(boolean set) {
        unsubscribeWhenNotificationsAreDisabled = set;
    }

    public static void setLocationShared(boolean enable) {
        locationShared = enable;
    }

    public static void addSubscriptionObserver(final OSSubscriptionObserver observer) {
        if (appContext == null) {
            Log.e("OneSignal", "OneSignal.initWithContext has not been called. Could not add subscription observer");
            return;
        }
        SharedPreferences prefs = prefs();
        final OSSubscriptionState last = new OSSubscriptionState(prefs.getBoolean("lastSubscribed", false),
                prefs.getString("lastUserId", null));
        final OSSubscriptionState current = currentState();
        if (last.isSubscribed() == current.isSubscribed() && String.valueOf(last.getUserId()).equals(String.valueOf(current.getUserId()))) {
            return;
        }
        prefs.edit().putBoolean("lastSubscribed", current.isSubscribed()).putString("lastUserId", current.getUserId()).apply();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                observer.onOSSubscriptionChanged(new OSSubscriptionStateChanges(last, current));
            }
        });
    }

    public static void postNotification(JSONObject json, PostNotificationResponseHandler handler) {
        sentNotifications.add(json);
        JSONArray playerIds = json.optJSONArray("include_player_ids");
        int recipients = playerIds == null ? 0 : playerIds.length();
        if (handler == null) {
            return;
        }
        try {
            if (recipients > 0) {
                handler.onSuccess(new JSONObject().put("id", UUID.randomUUID().toString()).put("recipients", recipients));
            } else {
                handler.onFailure(new JSONObject().put("errors", new JSONArray().put("No player ids to send to")));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("OneSignal", Context.MODE_PRIVATE);
    }

    private static OSSubscriptionState currentState() {
        if (appId == null) {
            return new OSSubscriptionState(false, null);
        }
        SharedPreferences prefs = prefs();
        String playerId = prefs.getString("playerId", null);
        if (playerId == null) {
            playerId = UUID.randomUUID().toString();
            prefs.edit().putString("playerId", playerId).apply();
        }
        return new OSSubscriptionState(true, playerId);
    }
}
