/*
 * Drives the user screens against the Backend from startBackend. LoginActivity asks for the SMS
 * code, and OTPAC checks it and saves Mob and UserName in the shared preferences. ProfileAC reads
 * those preferences to show its Fav and Ads tabs. Tests set the preferences before opening a
 * profile and make chosen requests fail through backend.fail. They then judge the result by
 * toasts, started intents, the preferences and the requests the backend recorded. The static
 * helpers at the end lay out the list, press dialog buttons and read the visible texts.
 */
package com.dalsalin.app.benaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.user.reg.LoginActivity;
import com.dalsalin.app.benaa.user.reg.OTPAC;
import com.dalsalin.app.benaa.user.reg.ProfileAC;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.ads.area.AdItem;
import app.ads.listing.AdRepostClickListener;
import app.ads.listing.AdsAdapter2;
import app.ads.listing.AdsResponseHandler;
import app.binding.layout.AdCardBaseBinding;
import app.binding.layout.AdDetailBindingBase;
import standin.Backend;

/** Login by SMS code, the profile's two tabs, the user's own ads and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UserTest {
    /**
     * A new backend for each test; tests read the SMS code from it, make requests fail through it
     * and inspect the requests it received.
     */
    Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.host(RuntimeEnvironment.getApplication());
        // The profile failure test also calls reset to undo an earlier fail(...) before its next
        // case.
        backend.reset();
    }

    /** Empty fields are refused; the code goes out by SMS, whatever the name holds; only the right code logs the user in. */
    @Test
    public void loginBySmsCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both fields are empty; the name is checked before the mobile number, so the first toast
        // asks for the name.
        login.loginButton.performClick();
        assertEquals("Enter username", ShadowToast.getTextOfLatestToast());
        // A name with a space and a "#"; the last check expects it unencoded inside the recorded
        // Sc=INSERT request.
        login.userNameInput.setText("Sara #1");
        login.loginButton.performClick();
        assertEquals("Enter mobile number", ShadowToast.getTextOfLatestToast());
        login.mobileInput.setText("55512345");
        login.loginButton.performClick();
        // The button is disabled as soon as the code request starts, before the backend answers.
        assertFalse(login.loginButton.isEnabled());
        assertTrue(Screens.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null, 10000));
        Intent otp = shadowOf(login).getNextStartedActivity();
        assertEquals(OTPAC.class.getName(), otp.getComponent().getClassName());
        String code = backend.smsCode("55512345");
        // The code travels as an int extra named CODE, where 0 means the extra is absent, and it
        // must equal what the backend sent to that number.
        assertEquals(code, String.valueOf(otp.getIntExtra("CODE", 0)));
        assertTrue(login.loginButton.isEnabled());

        OTPAC otpac = Robolectric.buildActivity(OTPAC.class, otp).setup().get();
        assertEquals("55512345", otpac.mobView.getText().toString());
        // Picks a code that is sure to be wrong: 4321 when the real code is 1234, otherwise 1234.
        otpac.otp_view.setOTP(code.equals("1234") ? "4321" : "1234");
        otpac.logbtn.performClick();
        assertEquals("Error in activation code Try again", ShadowToast.getTextOfLatestToast());
        // A 300 ms pause with the looper running, so a wrongly started screen or saved login has
        // time to appear before the two checks.
        Screens.waitUntil(() -> false, 300);
        assertNull(shadowOf(otpac).getNextStartedActivity());
        assertNull(prefs().getString("Mob", null));

        otpac.otp_view.setOTP(code);
        otpac.logbtn.performClick();
        assertTrue(Screens.waitUntil(() -> shadowOf(otpac).peekNextStartedActivity() != null, 10000));
        assertEquals(MainActivity.class.getName(), shadowOf(otpac).getNextStartedActivity().getComponent().getClassName());
        assertEquals("55512345", prefs().getString("Mob", null));
        assertEquals("Sara #1", prefs().getString("UserName", null));
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("Sc=INSERT&usernam=Sara #1&mo=55512345")));
    }

    /** A failed code request gives the button back and a failed registration logs no one in; both say so. */
    @Test
    public void loginRequestFailuresShowTheError() throws Exception {
        // From here the SMS-code request fails, so the error toast comes instead of the OTP
        // screen.
        backend.fail("Sc=MSG");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.userNameInput.setText("Sara");
        login.mobileInput.setText("55512345");
        login.loginButton.performClick();
        assertTrue(Screens.errorShown());
        assertTrue(login.loginButton.isEnabled());
        assertNull(shadowOf(login).getNextStartedActivity());

        backend.fail("Sc=INSERT");
        // OTPAC is opened directly with code 1234, so typing 1234 passes the code check and only
        // the failing Sc=INSERT registration stops the login.
        Intent otp = new Intent(RuntimeEnvironment.getApplication(), OTPAC.class)
                .putExtra("CODE", 1234).putExtra("Mob", "55512345").putExtra("UserName", "Sara");
        OTPAC otpac = Robolectric.buildActivity(OTPAC.class, otp).setup().get();
        otpac.otp_view.setOTP("1234");
        otpac.logbtn.performClick();
        assertTrue(Screens.errorShown());
        assertNull(shadowOf(otpac).getNextStartedActivity());
        assertNull(prefs().getString("Mob", null));
    }

    /** Failed favourites, my ads, photos, repost and delete requests hide the loader and show the error, no success. */
    @Test
    public void profileRequestFailuresShowTheError() throws Exception {
        // A logged-in user, as OTPAC leaves one; ProfileAC reads Mob and UserName from these
        // preferences.
        prefs().edit().putString("Mob", "55500201").putString("UserName", "Huda").commit();
        for (String filter : new String[] {"Fav", "Ads"}) {
            // Each tab's list request fails in turn: Fav loads the favourites and Ads loads the
            // user's own ads.
            backend.fail(filter.equals("Fav") ? "GetFor=AdsDetailsFavAds" : "GetFor=AdsDetailsMyAds");
            ProfileAC failed = Robolectric.buildActivity(ProfileAC.class, intent(filter, "7")).setup().get();
            assertTrue(Screens.errorShown());
            // After the failure the loader is INVISIBLE rather than GONE.
            assertEquals(View.INVISIBLE, failed.adLoadingIndicator.getVisibility());
            // Undoes the failure, so the next tab and the steps below get answers.
            backend.reset();
        }

        ProfileAC fav = profile("Fav");
        backend.fail("GetFor=AdsImagesAndroid");
        ((AdCardBaseBinding) DataBindingUtil.getBinding(row(fav, 0))).card.performClick();
        assertTrue(Screens.errorShown());

        ProfileAC mine = profile("Ads");
        // Both actions fail from the start; each request goes out only after the confirm dialog's
        // positive button.
        backend.fail("SC=RePost");
        backend.fail("SC=DelUserAD");
        ((AdDetailBindingBase) DataBindingUtil.getBinding(row(mine, 0))).repostButton.performClick();
        confirm();
        assertTrue(Screens.errorShown());
        ((AdDetailBindingBase) DataBindingUtil.getBinding(row(mine, 1))).deleteButton.performClick();
        confirm();
        assertTrue(Screens.errorShown());
        // Row 1 of the list 1, 2, 5 is ad 2, so the failed delete still went out for AdID=2.
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("SC=DelUserAD&AdID=2")));
        Screens.waitUntil(() -> false, 300);
        assertFalse(shown(mine, "Ad has been republished successfully"));
        assertFalse(shown(mine, "Ad has been deleted successfully"));
        assertEquals(List.of("1", "2", "5"), ids(mine));
        // An empty JSON answer fed straight into the list handler also counts as a failed
        // response.
        new AdsResponseHandler(mine).onResponse(new JSONObject());
        assertTrue(Screens.errorShown());
    }

    /** Repost with an unreadable ad date or without the day limit, and WhatsApp when it is missing, tell the user. */
    @Test
    public void myAdsTellWhatTheyCannotDo() throws Exception {
        prefs().edit().putString("Mob", "55500201").putString("UserName", "Huda").commit();
        // With no MaxRepostDays extra there is no day limit to compare against, and the repost
        // ends in the error toast.
        ProfileAC profile = Robolectric.buildActivity(ProfileAC.class, intent("Ads", null)).setup().get();
        assertTrue(Screens.waitUntil(() -> ids(profile).size() == 3, 10000));
        ((AdDetailBindingBase) DataBindingUtil.getBinding(row(profile, 0))).repostButton.performClick();
        assertTrue(Screens.errorShown());

        AdItem ad = profile.ads.get(0);
        // A copy of the first ad whose date is written day/month/year instead of the yyyy-MM-dd
        // HH:mm:ss form the list shows.
        AdItem undated = new AdItem(ad.userId, ad.adType, ad.title, ad.area, ad.imageName, ad.price, ad.description, "02/10/2026", ad.id, ad.favorite);
        new AdRepostClickListener((AdsAdapter2) profile.binding.recyclerView.getAdapter(), undated, "2026-12-15 10:00:00", "2026-12-15 10:00:00").onClick(null);
        assertTrue(Screens.errorShown());

        // With checkActivities(true), Robolectric throws ActivityNotFoundException for an intent
        // that no installed app handles, as on a device without WhatsApp.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ((AdDetailBindingBase) DataBindingUtil.getBinding(row(profile, 0))).whatsButton.performClick();
        assertEquals("WhatsApp is not installed on this device", ShadowToast.getTextOfLatestToast());
    }

    /** A recreated profile shows its tab's ads again; the details' timer ends with the next details and the screen. */
    @Test
    public void recreatedProfileReloadsAndDetailsTimerEnds() throws Exception {
        prefs().edit().putString("Mob", "55500201").putString("UserName", "Huda").commit();
        ActivityController<ProfileAC> controller = Robolectric.buildActivity(ProfileAC.class, intent("Ads", "7")).setup();
        assertTrue(Screens.waitUntil(() -> ids(controller.get()).size() == 3, 10000));
        List<Thread> started = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            ProfileAC profile = controller.get();
            Set<Thread> before = Screens.timerThreads();
            // Cleared so that the wait below sees the photos of this opening, not of the previous
            // one.
            profile.imageUrls = null;
            ((AdDetailBindingBase) DataBindingUtil.getBinding(row(profile, 0))).cardView.performClick();
            assertTrue(Screens.waitUntil(() -> profile.imageUrls != null, 10000));
            Set<Thread> now = Screens.timerThreads();
            // Threads alive now but not before the tap are the ones this opening started; exactly
            // one per opening is expected.
            now.removeAll(before);
            started.addAll(now);
        }
        assertEquals(2, started.size());
        // Opening the second details ends the first one's timer within 2 s.
        assertTrue(Screens.waitUntil(() -> !started.get(0).isAlive(), 2000));

        // Recreating the activity ends the remaining timer; the new instance must load the Ads
        // list again with tab 1 still selected.
        controller.recreate();
        assertTrue(Screens.waitUntil(() -> started.stream().noneMatch(Thread::isAlive), 2000));
        ProfileAC again = controller.get();
        assertTrue(Screens.waitUntil(() -> ids(again).equals(List.of("1", "2", "5")), 10000));
        assertEquals(1, again.binding.switchButton.getSelectedTab());
    }

    static Intent intent(String filter, String maxRepostDays) {
        return new Intent(RuntimeEnvironment.getApplication(), ProfileAC.class)
                .putExtra("MaxRepostDays", maxRepostDays).putExtra("FilterName", filter);
    }


    /**
     * The profile shows the user; favourites and my ads are its tabs, without an ad whose type is missing; a card
     * opens the details with its photos.
     */
    @Test
    public void profileTabsAndAdDetails() throws Exception {
        // Adds an ad for 55500201 with AdTypeID=null, whose id PostAdTest.get returns, and makes
        // it a favourite; the Fav tab must still list only ad 3.
        String untyped = PostAdTest.get("http://ads.example/HOMEAPP/InsertDataFile.php?InsertFor=AdsAndroid&UserID=55500201&AdTypeID=null");
        PostAdTest.get("http://ads.example/HOMEAPP/InsertDataFile.php?InsertFor=AdsFav&FavStatus=Save_AD&UserID=55500201&FavID=" + untyped);
        ProfileAC profile = profile("Fav");
        assertEquals("Huda", profile.binding.userNameText.getText().toString());
        assertEquals("55500201", profile.binding.moText.getText().toString());
        // Tab 0 is Fav and tab 1 is Ads, matching the FilterName the profile was opened with.
        assertEquals(0, profile.binding.switchButton.getSelectedTab());
        assertEquals(List.of("3"), ids(profile));
        AdCardBaseBinding favourite = DataBindingUtil.getBinding(row(profile, 0));
        assertEquals("For sale", favourite.adsType.getText().toString());

        favourite.card.performClick();
        assertTrue(Screens.waitUntil(() -> profile.imageUrls != null, 10000));
        assertEquals("Land For sale (Al Wakrah)", text(profile.adDialog.findViewById(R.id.TitleTXT)));
        assertEquals("Required 2400000 QAR", text(profile.adDialog.findViewById(R.id.PriceTXT)));
        assertEquals("أرض سكنية على شارعين", text(profile.adDialog.findViewById(R.id.DescTXT)));
        assertEquals(3, ProfileAC.imagePager.getAdapter().getCount());
        profile.adDialog.findViewById(R.id.CloseBTN).performClick();
        assertFalse(profile.adDialog.isShowing());

        profile.binding.switchButton.setSelectedTab(1);
        assertTrue(Screens.waitUntil(() -> ids(profile).size() == 3, 10000));
        assertEquals(List.of("1", "2", "5"), ids(profile));
        ((AdDetailBindingBase) DataBindingUtil.getBinding(row(profile, 0))).cardView.performClick();
        assertEquals("Apartment For sale (Doha)", text(profile.adDialog.findViewById(R.id.TitleTXT)));
        assertEquals("Required 850000 QAR", text(profile.adDialog.findViewById(R.id.PriceTXT)));
    }

    /** My ads: delete after confirming, repost only past the allowed days, call and WhatsApp the owner. */
    @Test
    public void myAdsDeleteRepostCallAndWhatsApp() throws Exception {
        ProfileAC profile = profile("Ads");
        AdDetailBindingBase first = DataBindingUtil.getBinding(row(profile, 0));
        assertEquals("Ad date :2026-10-02 09:15:00", first.adTypeText.getText().toString());

        first.repostButton.performClick();
        confirm();
        // After the repost the list reloads with the same three ads, and the first ad carries a
        // new date.
        assertTrue(Screens.waitUntil(() -> ids(profile).size() == 3 && !profile.ads.get(0).postedDate.startsWith("2026-10-02"), 10000));
        assertTrue(shown(profile, "Ad has been republished successfully"));
        AdDetailBindingBase reposted = DataBindingUtil.getBinding(row(profile, 0));
        // The fresh date is within the 7 days that profile() passes, so a second repost is refused
        // at once.
        reposted.repostButton.performClick();
        assertTrue(shown(profile, "Sorry, the announcement did not exceed the period allowed for re-publication"));

        AdDetailBindingBase second = DataBindingUtil.getBinding(row(profile, 1));
        second.deleteButton.performClick();
        confirm();
        assertTrue(Screens.waitUntil(() -> ids(profile).equals(List.of("1", "5")), 10000));
        assertTrue(shown(profile, "Ad has been deleted successfully"));

        first = DataBindingUtil.getBinding(row(profile, 0));
        first.callButton.performClick();
        assertEquals("tel:55500201", shadowOf(profile).getNextStartedActivity().getData().toString());
        first.whatsButton.performClick();
        Intent whatsApp = shadowOf(profile).getNextStartedActivity();
        assertEquals("com.whatsapp", whatsApp.getPackage());
        // WhatsApp is opened by package, with a jid made of 974, the number and @s.whatsapp.net.
        assertEquals("97455500201@s.whatsapp.net", whatsApp.getStringExtra("jid"));
    }

    /** Logout after confirming forgets the user, so the home screen's login button leads to the login again. */
    @Test
    public void logoutForgetsTheUser() throws Exception {
        ProfileAC profile = profile("Ads");
        profile.binding.logoutButton.performClick();
        confirm();
        assertNull(prefs().getString("Mob", null));
        assertNull(prefs().getString("UserName", null));
        // After logout the profile starts the home screen; that intent builds the MainActivity
        // whose login button must lead back to LoginActivity.
        Intent home = shadowOf(profile).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        main.loginButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    static SharedPreferences prefs() {
        return HomeTest.prefs();
    }

    /** The profile of the seed advertiser 55500201, opened as the app opens it, once its list has loaded. */
    static ProfileAC profile(String filter) throws InterruptedException {
        prefs().edit().putString("Mob", "55500201").putString("UserName", "Huda").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfileAC.class)
                .putExtra("MaxRepostDays", "7").putExtra("FilterName", filter);
        ProfileAC profile = Robolectric.buildActivity(ProfileAC.class, intent).setup().get();
        // Returns once at least one ad has arrived; a tab that stays empty fails this assertion
        // after 10 s.
        assertTrue(Screens.waitUntil(() -> !profile.ads.isEmpty(), 10000));
        return profile;
    }

    static List<String> ids(ProfileAC profile) {
        List<String> ids = new ArrayList<>();
        for (AdItem ad : profile.ads) ids.add(ad.id);
        return ids;
    }

    static View row(ProfileAC profile, int position) {
        RecyclerView list = profile.binding.recyclerView;
        // The list is measured and laid out at 1080x1920 by hand so its rows exist;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and itemView
        // then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Presses the positive button of the newest AlertDialog, then idles so the work it posts runs
     * before the caller checks.
     */
    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idle();
    }

    static boolean shown(ProfileAC profile, String notice) {
        List<String> texts = new ArrayList<>();
        Screens.visibleTexts(profile.getWindow().getDecorView(), texts);
        // Matches the "ClassName: text" entries from visibleTexts by their ending, so a notice
        // counts whatever kind of TextView shows it.
        return texts.stream().anyMatch(t -> t.endsWith(": " + notice));
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
