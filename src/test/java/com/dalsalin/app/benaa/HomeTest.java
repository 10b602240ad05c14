package com.dalsalin.app.benaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.host(RuntimeEnvironment.getApplication());
        backend.reset();
    }

    /** The launcher loads the ads master data and opens the home grid; the push registration reaches the backend. */
    @Test
    public void launcherOpensHomeWithServiceTilesAndRegistersDevice() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("BENAA", main.titleText.getText().toString());
        assertEquals(23, main.recyclerView.getAdapter().getItemCount());

        assertTrue(Screens.waitUntil(() -> !AppController.getInstance().items.isEmpty()
                && backend.requests().stream().anyMatch(r -> r.contains("ControlInstalledDevices.php")), 10000));
        String deviceId = PreferenceManager.getDefaultSharedPreferences(main).getString("DeviceID", null);
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("OneSignalID=" + deviceId)));
    }
}
