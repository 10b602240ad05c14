/*
 * Drives the launcher and the home screen under Robolectric against the Backend that Screens.host
 * returns, and checks tiles, navigation, language switching, login-dependent buttons and the
 * parsing of an ads reply. Each click is checked by reading the next started intent from the
 * activity's shadow rather than by opening the target. When a target must be inspected, the
 * recorded intent is fed back into Robolectric.buildActivity. Asynchronous results are polled with
 * Screens.waitUntil. The tests share state through the default SharedPreferences (Lang, Mob,
 * DeviceID) and AppController's items list, writing them before an activity is built and reading
 * them after.
 */
package com.dalsalin.app.benaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;
import com.dalsalin.app.benaa.providersdata.ProvidersViewsAC;
import com.dalsalin.app.benaa.user.reg.LoginActivity;
import com.dalsalin.app.benaa.user.reg.ProfileAC;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.ads.area.AdItem;
import app.gallery.adapter.ServiceViewHolder;
import app.ui.callbacks.CarAdsLoadHandler;
import standin.Backend;

/**
 * The fixed 360x640 dp screen gives the tile widths and left edges compared below one known size
 * to be computed from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class HomeTest {
    /**
     * Replaced for every test by startBackend, so request logs and role grants never carry over
     * between tests.
     */
    Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.host(RuntimeEnvironment.getApplication());
        // Reset before each test so that a request logged by an earlier test cannot satisfy the
        // contains or anyMatch checks below.
        backend.reset();
    }

    /** The launcher loads the ads master data and opens the home grid; the push registration reaches the backend. */
    @Test
    public void launcherOpensHomeWithServiceTilesAndRegistersDevice() throws Exception {
        // setup() runs the splash screen through create, start and resume; the shadow records the
        // MainActivity start instead of performing it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the recorded intent keeps whatever extras the splash screen
        // put on it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals("BENAA", main.titleText.getText().toString());
        assertEquals(23, main.recyclerView.getAdapter().getItemCount());

        // Both conditions sit in one poll because the ads load and the device registration are
        // separate requests that may finish in either order; the poll gives up after 10000 ms.
        assertTrue(Screens.waitUntil(() -> !AppController.getInstance().items.isEmpty()
                && backend.requests().stream().anyMatch(r -> r.contains("ControlInstalledDevices.php")), 10000));
        // The DeviceID the app stored must be the very value sent as OneSignalID in a backend
        // request.
        String deviceId = PreferenceManager.getDefaultSharedPreferences(main).getString("DeviceID", null);
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("OneSignalID=" + deviceId)));
    }

    /** Tiles in the stored language, 0 and 9 double width, images from the stand-in; tile 0 opens the ads, others a service. */
    @Test
    public void tilesFollowLanguageAndOpenAdsOrProviders() throws Exception {
        // commit() writes synchronously, so the language is stored before onCreate reads it.
        prefs().edit().putString("Lang", "ar").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServiceViewHolder ads = tile(main, 0), fender = tile(main, 1);
        assertEquals("عقارات للبيع والايجار", ads.name.getText().toString());
        assertEquals("درابزين", fender.name.getText().toString());
        // The ads tile spans two columns: if tile 1 is W pixels wide, tile 0 must be 2W.
        assertEquals(2 * fender.parentLayout.getLayoutParams().width, ads.parentLayout.getLayoutParams().width);
        assertEquals(ads.parentLayout.getLayoutParams().width, tile(main, 9).parentLayout.getLayoutParams().width);
        // Only an exact request path counts, so the tile image must be fetched from the backend
        // under that name.
        assertTrue(Screens.waitUntil(() -> backend.requests().contains("GET /HOMEAPP/MainScreenImagesAnd/drabzeen.jpeg"), 10000));

        ads.image.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(RealstateAdsACs.class.getName(), open.getComponent().getClassName());
        // No Mob is stored in this test, so a guest opens the ads with status "deny".
        assertEquals("deny", open.getStringExtra("AdsStatus"));
        fender.image.performClick();
        open = shadowOf(main).getNextStartedActivity();
        assertEquals(ProvidersViewsAC.class.getName(), open.getComponent().getClassName());
        // Tile 1 passes its service id and its name in the current language to the providers
        // screen.
        assertEquals("1", open.getStringExtra("SER_ID"));
        assertEquals("درابزين", open.getStringExtra("SER_NAME"));
    }

    /**
     * The language button stores the other language where the next start reads it and restarts with renamed tiles,
     * mirrored in Arabic and not in English, back and forth, as the screens it opens are.
     */
    @Test
    public void languageButtonRestartsInTheOtherLanguage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Fender", tile(main, 1).name.getText().toString());
        // The app starts in English here (tile 1 reads "Fender"), so each click toggles the
        // language: ar, then en, then ar again.
        for (String lang : new String[]{"ar", "en", "ar"}) {
            main.findViewById(R.id.langBTN).performClick();
            assertEquals(lang, prefs().getString("Lang", null));
            assertEquals(lang, prefs().getString("Local.Helper.Selected.Language", null));
            // The restart is only recorded, so it is rebuilt by hand while the old activity must
            // already be finishing.
            Intent restart = shadowOf(main).getNextStartedActivity();
            assertTrue(main.isFinishing());
            main = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
            boolean arabic = lang.equals("ar");
            assertEquals(arabic ? "درابزين" : "Fender", tile(main, 1).name.getText().toString());
            int direction = arabic ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
            assertEquals(direction, main.getResources().getConfiguration().getLayoutDirection());
            // The configuration and the window's decor view are checked separately, because a
            // configuration direction that does not reach the window would still lay the tiles out
            // left to right.
            assertEquals(direction, main.getWindow().getDecorView().getLayoutDirection());
            // In RTL tile 0 sits to the right of tile 1, so its left edge is greater; in LTR it is
            // not.
            assertEquals(arabic, tile(main, 0).itemView.getLeft() > tile(main, 1).itemView.getLeft());
        }
        // The loop ends on "ar", so the providers screen opened from here must be mirrored as
        // well.
        tile(main, 1).image.performClick();
        ProvidersViewsAC providers = Robolectric.buildActivity(ProvidersViewsAC.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(View.LAYOUT_DIRECTION_RTL, providers.getWindow().getDecorView().getLayoutDirection());
    }

    /** Login button, phone button and the double back press. */
    @Test
    public void buttonsOpenLoginOrProfileDialAndExit() throws Exception {
        // No Mob is stored, so the login button leads to LoginActivity rather than to the profile.
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        guest.loginButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());
        guest.findViewById(R.id.fabCall).performClick();
        Intent dial = shadowOf(guest).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:55501234", dial.getData().toString());

        // The first back press only shows a toast and starts nothing.
        guest.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(guest).getNextStartedActivity());
        // Waiting until the items are loaded makes the empty-list check after the second press
        // prove that the press cleared the list, not that the list was never filled.
        assertTrue(Screens.waitUntil(() -> !AppController.getInstance().items.isEmpty(), 10000));
        guest.onBackPressed();
        assertTrue(shadowOf(guest).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(guest.isFinishing());
        assertTrue(AppController.getInstance().items.isEmpty());

        // Once a Mob is stored, the same button opens the profile filtered to the user's own ads.
        prefs().edit().putString("Mob", "55500201").commit();
        MainActivity user = Robolectric.buildActivity(MainActivity.class).setup().get();
        user.loginButton.performClick();
        Intent profile = shadowOf(user).getNextStartedActivity();
        assertEquals(ProfileAC.class.getName(), profile.getComponent().getClassName());
        assertEquals("myAds", profile.getStringExtra("FilterName"));
    }

    /** On resume a logged-in user's info sets the ads status and shows the provider menu only to a provider. */
    @Test
    public void userInfoShowsProviderMenuOnlyToProviders() throws Exception {
        prefs().edit().putString("Mob", "55500201").commit();
        MainActivity user = Robolectric.buildActivity(MainActivity.class).setup().get();
        // maxRepostDays becoming non-null marks the point where the user-info reply has been
        // applied in onResume.
        assertTrue(Screens.waitUntil(() -> user.maxRepostDays != null, 10000));
        assertEquals("deny", user.adsStatus);
        assertEquals("7", user.maxRepostDays);
        assertEquals(View.INVISIBLE, user.findViewById(R.id.activity_main_rfab).getVisibility());

        // After both grants a freshly built activity reads the new roles, turns the status to
        // "allow" and shows the provider menu.
        backend.grantProvider("55500201");
        backend.grantAdvertiser("55500201");
        MainActivity provider = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(Screens.waitUntil(() -> "allow".equals(provider.adsStatus), 10000));
        assertEquals(View.VISIBLE, provider.findViewById(R.id.activity_main_rfab).getVisibility());
    }

    /** An ads entry that lacks a field is left out; the entries after it still reach the list. */
    @Test
    public void adsEntryLackingAFieldSkipsOnlyThatEntry() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        JSONArray reply = new JSONArray();
        for (String id : new String[] {"1", "2", "3"}) {
            // Each entry carries every field, apart from entry 2, which has Price removed at the
            // next step.
            JSONObject ad = new JSONObject().put("ID", id).put("UserID", "55500201").put("AdTypeID", "For sale")
                    .put("RsTypeID", "Land").put("AreaID", "Doha").put("MainImageName", id + ".jpg").put("Price", "1000")
                    .put("Notes", "").put("AdsDate", "2026-12-01 10:00:00").put("Fav", "0");
            if (id.equals("2")) ad.remove("Price");
            reply.put(ad);
        }
        // The handler is called directly on the test thread, so the list is complete when it
        // returns.
        new CarAdsLoadHandler(main).onResponse(reply);
        List<String> ids = new ArrayList<>();
        for (AdItem ad : AppController.getInstance().items) ids.add(ad.id);
        // Entry 3 still follows the skipped entry 2, so a missing field drops that one entry
        // instead of ending the loop.
        assertEquals(List.of("1", "3"), ids);
    }

    /**
     * This is the same default store the activities read, as the Lang value written here shows on
     * screen.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * findViewHolderForAdapterPosition returns null for positions that are not laid out, so the
     * holder is scrolled into place first; Screens.idle lets the RecyclerView lay out and bind
     * before the holder is looked up, which matters for off-screen tiles such as 9.
     */
    static ServiceViewHolder tile(MainActivity main, int position) {
        main.recyclerView.scrollToPosition(position);
        Screens.idle();
        return (ServiceViewHolder) main.recyclerView.findViewHolderForAdapterPosition(position);
    }
}
