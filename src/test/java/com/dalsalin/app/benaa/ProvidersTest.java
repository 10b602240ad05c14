/*
 * Robolectric tests drive the provider screens through their views and check what comes back: the
 * list of a service's providers, the favourites, the gallery post with its done page, and the
 * contact log. The checks cover views, toasts, started intents, OneSignal pushes and the request
 * lines that the Backend from Screens.host records. Each test starts from a reset Backend and an
 * empty push list. It logs in by writing "Mob" into the default SharedPreferences, builds an
 * activity, then polls with await, loaded or sent, because responses arrive off the main thread
 * and must be waited for. Holding the Backend's monitor with synchronized delays its replies, so a
 * test can see a screen's loading state before the data lands.
 */
package com.dalsalin.app.benaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dalsalin.app.benaa.providersdata.CompanyData;
import com.dalsalin.app.benaa.providersdata.DoneData;
import com.dalsalin.app.benaa.providersdata.ProvidersContactsDetails;
import com.dalsalin.app.benaa.providersdata.ProvidersViewsAC;
import com.dalsalin.app.benaa.providersdata.ProvidersViewsFavAC;
import com.dalsalin.app.benaa.user.reg.LoginActivity;
import com.onesignal.OneSignal;
import com.opensooq.supernova.gligar.ui.ImagePickerActivity;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.providers.ProvidersAdapter;
import app.providers.ProvidersItem;
import app.providers.ProvidersViewsFavResponseListener;
import app.providers.ProvidersViewsResponseListener;
import app.providers.ServicesListener;
import standin.Backend;

/**
 * The fixed 360x640 dp screen gives the ListView room to lay out both provider rows, which cell
 * and getChildAt rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class ProvidersTest {
    /**
     * The same name serves as the UserName written by login for every mobile, so it comes back as
     * the header name, as PlaceName in the upload requests and as the provider name in the contact
     * log.
     */
    static final String NOUR = "مؤسسة النور للمقاولات";
    /**
     * The toast CompanyData shows when NextBTN is pressed before any service or picture is ready;
     * it is compared verbatim.
     */
    static final String CHOOSE = "الرجاء اختيار الخدمة من قائمة الخدمات في الاعلي";
    /**
     * Replaced in every startBackend; requests() lists every request line received, and fail(part)
     * makes requests containing part fail.
     */
    Backend backend;

    @Before
    public void startBackend() throws Exception {
        // reset drops earlier requests and failures; failedGalleryRequestsSaySo relies on it to
        // clear one fail before setting the next.
        backend = Screens.host(RuntimeEnvironment.getApplication());
        backend.reset();
        // sentNotifications is a static list shared by all tests, so without this pushedTo's check
        // of exactly one push would see earlier pushes.
        OneSignal.sentNotifications.clear();
        Glide.tearDown(); // pictures cached by an earlier test would not be fetched again
    }

    /** A service's providers with name, photo pager, like count and the viewer's like/bookmark state; back. */
    @Test
    public void providersOfAServiceShowInTheViewersState() throws Exception {
        // Logging in before the screen is built lets the list come back with this viewer's like
        // and bookmark flags.
        login("55500202");
        ProvidersViewsAC screen;
        synchronized (backend) { // the stand-in answers nothing while the test holds it
            screen = open("5");
            // Checked inside the block: once the monitor is released, the reply may hide the
            // loader at any moment.
            assertEquals(View.VISIBLE, screen.binding.loadingView.getVisibility());
        }
        assertEquals("Electricity", screen.titleView.getText().toString());
        // loaded returns only once the adapter is set and the main looper has run, so getCount and
        // the row views are ready.
        ListView list = loaded(screen);
        assertEquals(View.GONE, screen.binding.loadingView.getVisibility());
        assertEquals(2, list.getCount());
        // Row order follows the order of the Backend's reply, so index 0 is the first provider
        // returned and index 1 the second.
        View gulf = cell(list, 0), rayyan = cell(list, 1);
        assertEquals("شركة الخليج للديكور", text(gulf, R.id.ComNameTXT));
        // Gulf has two pictures for this service, so its pager has two pages and shows the
        // indicator.
        assertEquals(2, ((ViewPager) gulf.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, gulf.findViewById(R.id.inXIndicator).getVisibility());
        // A provider with likes shows the count as text, and one without likes hides the badge
        // instead of showing "0".
        assertEquals("2", text(gulf, R.id.badge_notification));
        assertEquals(View.GONE, rayyan.findViewById(R.id.badge_notification).getVisibility());
        // icon returns the resource id the drawable was created from, so the red like means this
        // viewer already liked gulf.
        assertEquals(R.drawable.red_like, icon(gulf, R.id.LikeIM));
        assertEquals(R.drawable.like_img, icon(rayyan, R.id.LikeIM));
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, icon(gulf, R.id.BookBTN));
        // Proves that a picture is actually fetched through the Backend rather than coming from
        // Glide's cache.
        await(() -> backend.requests().contains("GET /HOMEAPP/Uploads/p2-s5-1.jpeg"));
        screen.findViewById(R.id.BackBTN).performClick();
        // BackBTN finishes the screen instead of starting another one.
        assertTrue(screen.isFinishing());
    }

    /** Guest side: like, bookmark, WhatsApp, call and the menu button all lead to LoginActivity. */
    @Test
    public void guestsAreSentToLogin() throws Exception {
        // Nothing here sets "Mob", and Robolectric gives each test a fresh application, so the
        // viewer counts as a guest.
        ProvidersViewsAC screen = open("5");
        View gulf = cell(loaded(screen), 0);
        // next pops one started intent per click, so each button is checked against its own start
        // and not a leftover one.
        for (View button : new View[] {gulf.findViewById(R.id.LikeIM), gulf.findViewById(R.id.BookBTN),
                gulf.findViewById(R.id.WhatsApp), gulf.findViewById(R.id.phoneBTN), screen.findViewById(R.id.MenuBTN)}) {
            button.performClick();
            assertEquals(LoginActivity.class.getName(), next(screen));
        }
        // A guest's WhatsApp or call click stops at login before any push is sent.
        assertTrue(OneSignal.sentNotifications.isEmpty());
    }

    /** Like and unlike move the icon and the count by one, and the list opened again keeps that state. */
    @Test
    public void likeTogglesAndIsKept() throws Exception {
        login("55500202");
        View rayyan = cell(loaded(open("5")), 1);
        // The icon turns red at once, before the request reaches the Backend; sent then waits for
        // that request.
        rayyan.findViewById(R.id.LikeIM).performClick();
        assertEquals(R.drawable.red_like, icon(rayyan, R.id.LikeIM));
        sent("InsertFor=ComLike&FavStatus=Like&FavID=55500103&UserID=55500202");

        // A fresh screen fetches again, so the count of 1 shows the Backend stored the like, not
        // just the old row.
        rayyan = cell(loaded(open("5")), 1);
        assertEquals("1", text(rayyan, R.id.badge_notification));
        assertEquals(R.drawable.red_like, icon(rayyan, R.id.LikeIM));
        rayyan.findViewById(R.id.LikeIM).performClick();
        assertEquals(R.drawable.like_img, icon(rayyan, R.id.LikeIM));
        sent("InsertFor=ComLike&FavStatus=Not_Like&FavID=55500103&UserID=55500202");
        // After the unlike the count falls back to zero, and a zero count hides the badge.
        assertEquals(View.GONE, cell(loaded(open("5")), 1).findViewById(R.id.badge_notification).getVisibility());
    }

    /**
     * The bookmarks fill the favourites that the service's menu button opens; a call and a WhatsApp from
     * there name that service in the push and in the provider's contact log; the bookmark takes a provider out.
     */
    @Test
    public void bookmarkFillsTheFavouritesOpenedFromTheMenu() throws Exception {
        login("55500202");
        ProvidersViewsAC screen = open("5");
        ListView providers = loaded(screen);
        // Both providers are bookmarked so that the favourites list below holds two entries.
        for (int i = 0; i < 2; i++) {
            View provider = cell(providers, i);
            provider.findViewById(R.id.BookBTN).performClick();
            assertEquals(R.drawable.bookmark_filled, icon(provider, R.id.BookBTN));
        }
        sent("InsertFor=ComFav&FavStatus=Fav&FavID=55500102&UserID=55500202");
        sent("InsertFor=ComFav&FavStatus=Fav&FavID=55500103&UserID=55500202");

        screen.findViewById(R.id.MenuBTN).performClick();
        // Kept so the favourites screen can be built again from the same intent after the
        // unbookmark.
        Intent menu = shadowOf(screen).getNextStartedActivity();
        ProvidersViewsFavAC favourites = Robolectric.buildActivity(ProvidersViewsFavAC.class, menu).setup().get();
        assertEquals("Favorite list", favourites.titleView.getText().toString());
        ListView list = loaded(favourites);
        assertEquals(2, list.getCount());
        assertEquals("55500102", ((ProvidersItem) list.getItemAtPosition(0)).phone);
        assertEquals(2, ((ProvidersItem) list.getItemAtPosition(0)).images.length); // this service's pictures only

        // WhatsApp has to be resolvable before the click, otherwise the click shows a toast and
        // sends nothing.
        installWhatsApp(favourites);
        cell(list, 1).findViewById(R.id.WhatsApp).performClick();
        pushedTo("103", "The user 55500202 contact you on whats app");
        // The service name comes from the SER_NAME extra that open set, here "Electricity".
        assertTrue(OneSignal.sentNotifications.get(0).getJSONObject("contents").getString("en").endsWith(" on your ad Electricity"));
        sent("CallType=WHATS&SC=CallDirect&ComNum=55500103&UserNumber=55500202");
        // Cleared so that pushedTo, which wants exactly one push, sees only the call's push.
        OneSignal.sentNotifications.clear();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        cell(list, 1).findViewById(R.id.phoneBTN).performClick();
        // The push and the log wait for the phone to go off-hook on the adapter's own
        // TelephonyManager; the dial alone sends neither.
        shadowOf(((ProvidersAdapter) list.getAdapter()).telephonyManager).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        pushedTo("103", "The user 55500202 called you");
        assertTrue(OneSignal.sentNotifications.get(0).getJSONObject("contents").getString("en").endsWith(" on your ad Electricity"));
        sent("CallType=CALL&SC=CallDirect&ComNum=55500103&UserNumber=55500202");
        // Logs in as provider 55500103 to read the contact log where both contacts of service 5
        // were recorded.
        login("55500103");
        RecyclerView rows = Robolectric.buildActivity(ProvidersContactsDetails.class).setup().get().binding.recyclerview;
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // Lets the RecyclerView lay out its children so getChildAt returns rows.
        Screens.idle();
        assertEquals("كهرباء وسباكة", text(rows.getChildAt(0), R.id.SecNameTXT));
        assertEquals("كهرباء وسباكة", text(rows.getChildAt(1), R.id.SecNameTXT));

        // Back as the viewer, so the unbookmark is sent with UserID 55500202 from the earlier,
        // still live favourites list.
        login("55500202");
        cell(list, 0).findViewById(R.id.BookBTN).performClick();
        sent("InsertFor=ComFav&FavStatus=NotFav&FavID=55500102&UserID=55500202");
        // Rebuilding from the same menu intent fetches again: one favourite is left, 55500103.
        assertEquals(1, loaded(Robolectric.buildActivity(ProvidersViewsFavAC.class, menu).setup().get()).getCount());
    }

    /** Without WhatsApp a toast says so; with it a push to the provider, the chat, and the contact logged. */
    @Test
    public void whatsAppNotifiesOpensChatAndLogs() throws Exception {
        login("55500202");
        // With checkActivities on, Robolectric throws on a start that no activity resolves, which
        // drives the no-WhatsApp toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ProvidersViewsAC screen = open("5");
        View rayyan = cell(loaded(screen), 1);
        rayyan.findViewById(R.id.WhatsApp).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("عفوا لا يوجد واتساب بالجهاز"));

        // Only after this can the chat intent resolve.
        installWhatsApp(screen);
        OneSignal.sentNotifications.clear();
        rayyan.findViewById(R.id.WhatsApp).performClick();
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.whatsapp", chat.getPackage());
        // The jid is built from the provider's number 55500103 with a prefix in front and the
        // WhatsApp domain after it.
        assertEquals("97455500103@s.whatsapp.net", chat.getStringExtra("jid"));
        pushedTo("103", "The user 55500202 contact you on whats app");
        sent("CallType=WHATS&SC=CallDirect&ComNum=55500103&UserNumber=55500202");
    }

    /** The call button dials the provider; when the phone goes off-hook a push goes out and the call is logged. */
    @Test
    public void callDialsThenOffHookNotifiesAndLogs() throws Exception {
        login("55500202");
        // A ready SIM is set before pressing phoneBTN, as in the other call tests.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        ProvidersViewsAC screen = open("5");
        ListView list = loaded(screen);
        cell(list, 1).findViewById(R.id.phoneBTN).performClick();
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:55500103", dial.getData().toString());
        // Dialling alone sends no push; the push waits for the off-hook state.
        assertTrue(OneSignal.sentNotifications.isEmpty());

        shadowOf(((ProvidersAdapter) list.getAdapter()).telephonyManager).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        pushedTo("103", "The user 55500202 called you");
        sent("CallType=CALL&SC=CallDirect&ComNum=55500103&UserNumber=55500202");
    }

    /** A provider's floating menu opens CompanyData (image item) and the contact log (support item), then closes. */
    @Test
    public void providerMenuOpensGalleryPostAndContactLog() throws Exception {
        login("55500101");
        // The floating button shows only for a granted provider; await covers the asynchronous
        // check that reveals it.
        backend.grantProvider("55500101");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View fab = main.findViewById(R.id.activity_main_rfab);
        await(() -> fab.getVisibility() == View.VISIBLE);
        RapidFloatingActionLayout layout = main.findViewById(R.id.activity_main_rfal);
        List<View> icons = new ArrayList<>();
        // find walks the menu content depth first, so icons keep menu order: index 0 is the image
        // item and index 1 the support item.
        find(main.rfabHelper.obtainRFAContent(),
                com.wangjie.rapidfloatingactionbutton.R.id.rfab__content_label_list_icon_iv, icons);
        String[] opened = {CompanyData.class.getName(), ProvidersContactsDetails.class.getName()};
        for (int i = 0; i < 2; i++) {
            fab.performClick();
            // One second of main-looper time lets the expand or collapse animation finish before
            // isExpanded is read.
            settle(1);
            assertTrue(layout.isExpanded());
            icons.get(i).performClick();
            settle(1);
            // After an item is chosen the menu has collapsed and the matching screen has been
            // started.
            assertEquals(opened[i], next(main));
            assertFalse(layout.isExpanded());
        }
    }

    /** The post checks its input, replaces the provider's pictures of the chosen service, DoneData goes home. */
    @Test
    public void galleryPostReplacesPicturesAndEndsOnDonePage() throws Exception {
        // Arabic makes the spinner list the Arabic service names asserted below.
        prefs().edit().putString("Lang", "ar").commit();
        login("55500101");
        CompanyData company = Robolectric.buildActivity(CompanyData.class).setup().get();
        // The header shows the mobile and UserName that login wrote.
        assertEquals("55500101", text(company.getWindow().getDecorView(), R.id.ComNumberText));
        assertEquals(NOUR, text(company.getWindow().getDecorView(), R.id.ComNameText));
        // The spinner fills from the Backend's services reply, 22 entries, before a post can name
        // a service.
        await(() -> company.spinner.getItems().size() == 22);
        View post = company.findViewById(R.id.NextBTN);
        post.performClick();
        assertEquals(CHOOSE, ShadowToast.getTextOfLatestToast()); // no picture

        company.findViewById(R.id.roundedButton).performClick();
        Intent pick = shadowOf(company).getNextStartedActivity();
        assertEquals(ImagePickerActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is asked for at most 10 pictures.
        assertEquals(10, pick.getIntExtra("limit", 0));
        // receiveResult hands back three real JPEG paths as if the picker returned them.
        shadowOf(company).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("images",
                new String[] {picture("a.jpg", 0xffcc0000), picture("b.jpg", 0xff00aa00), picture("c.jpg", 0xff0000cc)}));
        ViewPager pager = company.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // DelBTN removes the current picture: three pages become two, so two uploads follow.
        company.DelBTN.performClick();
        assertEquals(2, pager.getAdapter().getCount());
        post.performClick(); // the first service, shown as chosen
        // The trailing "&" keeps "SerId=1" from also matching ids such as 10; two uploads, one per
        // remaining picture.
        await(() -> backend.requests().stream().filter(r -> r.startsWith("POST /HOMEAPP/upload.php?UploadFor=ComViewsAnd")
                && r.contains("SerId=1&")).count() == 2);
        // The old pictures of this provider and service are deleted, with the provider name as
        // PlaceName.
        sent("POST /HOMEAPP/upload.php?UploadFor=DelImages&MobileNumber=55500101&SerId=1&PlaceName=" + NOUR);
        assertEquals(DoneData.class.getName(), next(company));

        company.spinner.expand();
        // Position 2 of the list is chosen, and the posts that follow carry SerId=4.
        company.spinner.getListView().performItemClick(null, 2, 2);
        assertEquals("مظلات وسواتر", company.spinner.getText().toString());
        post.performClick();
        await(() -> backend.requests().stream().filter(r -> r.startsWith("POST /HOMEAPP/upload.php?UploadFor=ComViewsAnd")
                && r.contains("SerId=4")).count() == 2);
        sent("POST /HOMEAPP/upload.php?UploadFor=DelImages&MobileNumber=55500101&SerId=4&PlaceName=" + NOUR);
        Intent done = shadowOf(company).getNextStartedActivity();
        assertEquals(DoneData.class.getName(), done.getComponent().getClassName());
        // Opening service "4" shows the pictures really replaced: the first provider is 55500101
        // with two images.
        ProvidersItem nour = (ProvidersItem) loaded(open("4")).getItemAtPosition(0);
        assertEquals("55500101", nour.phone);
        assertEquals(2, nour.images.length);
        // Uploaded file names carry the mobile and the service id, as "55500101_4_" shows.
        for (String image : nour.images) assertTrue(image, image.contains("/Uploads/55500101_4_"));

        ShadowMediaPlayer[] sound = new ShadowMediaPlayer[1];
        // The create listener captures the shadow of the MediaPlayer that DoneData creates, so its
        // state can be read afterwards.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sound[0] = shadow);
        DoneData page = Robolectric.buildActivity(DoneData.class, done).setup().get();
        assertEquals("تم نشر اعلان المزود بنجاح", text(page.getWindow().getDecorView(), R.id.FirsTXT));
        // One second lets the sound play and the player be released.
        settle(1);
        assertEquals(300, sound[0].getCurrentPositionRaw()); // played through,
        assertEquals(ShadowMediaPlayer.State.END, sound[0].getState()); // then released
        page.NextBTN.performClick();
        // NextBTN leads back to MainActivity.
        assertEquals(MainActivity.class.getName(), next(page));
    }

    /** A row per logged call or WhatsApp contact, a row's call button dials the user, refresh reloads. */
    @Test
    public void contactLogListsContactsDialsAndRefreshes() throws Exception {
        // Granting 55500202 provider status makes its contact show as a provider row rather than a
        // user row.
        backend.grantProvider("55500202");
        // contact sends the log request straight to the Backend, as if users had called or
        // messaged provider 55500101.
        contact("CALL", "55500201", "1");
        contact("WHATS", "55500202", "4");
        login("55500101");
        ProvidersContactsDetails log;
        synchronized (backend) { // the stand-in answers nothing while the test holds it
            log = Robolectric.buildActivity(ProvidersContactsDetails.class).setup().get();
            assertEquals(View.VISIBLE, log.loadingIndicator.getVisibility());
        }
        RecyclerView rows = log.binding.recyclerview;
        await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // The finished loader becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, log.loadingIndicator.getVisibility());
        Screens.idle();
        // The WHATS contact, logged second, is in row 0, and the CALL contact is in row 1.
        View whats = rows.getChildAt(0), call = rows.getChildAt(1);
        // The row icon tells a WhatsApp contact from a call.
        assertEquals(R.drawable.whatsapp, icon(whats, R.id.ContactTypeImage));
        assertEquals("مزود", text(whats, R.id.ContacterTypeTXT));
        assertEquals("مظلات وسواتر", text(whats, R.id.SecNameTXT));
        assertEquals(R.drawable.daily_callss, icon(call, R.id.ContactTypeImage));
        assertEquals("مستخدم", text(call, R.id.ContacterTypeTXT));
        assertEquals("55500201", text(call, R.id.UserNumTXT));
        assertEquals(NOUR, text(call, R.id.ProviderNameTXT));
        assertEquals("2026-12-20 10:00:00", text(call, R.id.ContactTimeTXT));

        // A row's call button dials the user who made contact, 55500201.
        call.findViewById(R.id.callBTN).performClick();
        assertEquals("tel:55500201", shadowOf(log).getNextStartedActivity().getData().toString());
        // With "Mob" removed the same button leads to LoginActivity instead of dialling.
        prefs().edit().remove("Mob").commit();
        call.findViewById(R.id.callBTN).performClick();
        assertEquals(LoginActivity.class.getName(), next(log));

        contact("CALL", "55500203", "1");
        // onRefresh is called directly; settle lets its reload start on the main looper, and await
        // waits for the third row.
        log.onRefresh();
        settle(2);
        await(() -> rows.getAdapter().getItemCount() == 3);
        log.findViewById(R.id.BackBTN).performClick();
        assertTrue(log.isFinishing());
    }

    /** The contact push is well-formed JSON for any text: a service name with an apostrophe, data, title, body. */
    @Test
    public void contactPushCarriesAnyTextAndItsData() throws Exception {
        login("55500202");
        // An apostrophe and quotes in SER_NAME check that the push body is built as valid JSON and
        // not by joining strings.
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), ProvidersViewsAC.class)
                .putExtra("SER_ID", "5").putExtra("SER_NAME", "Men's \"Electricity\"").putExtra("CollectionID", "5");
        ProvidersViewsAC screen = Robolectric.buildActivity(ProvidersViewsAC.class, tile).setup().get();
        View rayyan = cell(loaded(screen), 1);
        installWhatsApp(screen);
        rayyan.findViewById(R.id.WhatsApp).performClick();
        pushedTo("103", "The user 55500202 contact you on whats app");
        JSONObject push = OneSignal.sentNotifications.get(0);
        // The service name comes back unchanged, quotes included, at the end of the English text.
        assertTrue(push.getJSONObject("contents").getString("en").endsWith(" on your ad Men's \"Electricity\""));
        assertEquals("اشعار تواصل جديد", push.getJSONObject("headings").getString("ar"));
        assertEquals("CALL", push.getJSONObject("data").getString("KIND"));
        assertEquals("55500202", push.getJSONObject("data").getString("mob"));
        assertEquals("تواصل جديد", push.getString("title"));
        // The top-level body repeats the Arabic contents.
        assertEquals(push.getJSONObject("contents").getString("ar"), push.getString("body"));
    }

    /** A dial left unmade is not logged when an unrelated incoming call is answered later. */
    @Test
    public void dialLeftUnmadeIsNotLoggedOnAnIncomingCall() throws Exception {
        login("55500202");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
                .setSimState(TelephonyManager.SIM_STATE_READY);
        ListView list = loaded(open("5"));
        cell(list, 1).findViewById(R.id.phoneBTN).performClick();
        TelephonyManager phone = ((ProvidersAdapter) list.getAdapter()).telephonyManager;
        // An incoming call from another number rings and is answered while the dial to 55500103
        // was never placed.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "55500999");
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "55500999");
        // The sleep and idle give any background push or log request time to appear before
        // checking that none did.
        Thread.sleep(300);
        Screens.idle();
        assertTrue(OneSignal.sentNotifications.isEmpty());
        assertFalse(backend.requests().stream().anyMatch(r -> r.contains("CallType=CALL")));
    }

    /** A recycled row for a provider without pictures keeps none of the previous provider's pictures. */
    @Test
    public void recycledRowWithoutPicturesShowsNoneOfTheLast() throws Exception {
        ListView list = loaded(open("5"));
        View gulf = cell(list, 0);
        ((ProvidersItem) list.getItemAtPosition(1)).images = new String[0];
        View row = list.getAdapter().getView(1, gulf, list);
        // The recycled pager loses gulf's adapter, the indicator hides and avi2 shows instead.
        assertEquals(null, ((ViewPager) row.findViewById(R.id.pager)).getAdapter());
        assertFalse(row.findViewById(R.id.inXIndicator).isShown());
        assertEquals(View.VISIBLE, row.findViewById(R.id.avi2).getVisibility());
    }

    /** A failed or unreadable list stops the loader and says so: the providers, the favourites, the contact log. */
    @Test
    public void failedListsStopTheLoaderAndSaySo() throws Exception {
        login("55500101");
        String error = RuntimeEnvironment.getApplication().getString(R.string.request_error);
        // Every request containing "GetAllProv" fails, so the list load fails and the screen must
        // stop its loader and show request_error.
        backend.fail("GetAllProv");
        ProvidersViewsAC screen = open("5");
        await(() -> screen.binding.loadingView.getVisibility() != View.VISIBLE);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The loader is restarted so that feeding the listener a reply without "Providers" shows
        // that this branch stops it too.
        screen.binding.loadingView.start();
        new ProvidersViewsResponseListener(screen).onResponse(new JSONObject()); // no "Providers"
        assertTrue(screen.binding.loadingView.getVisibility() != View.VISIBLE);
        assertEquals(error, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        backend.fail("GetFavPro");
        ProvidersViewsFavAC favourites = Robolectric.buildActivity(ProvidersViewsFavAC.class).setup().get();
        await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
        // The favourites listener handles a reply without its list the same way.
        new ProvidersViewsFavResponseListener(favourites).onResponse(new JSONObject());
        assertEquals(error, ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // The contact log's own fetch fails; its loader must stop and show the same toast.
        backend.fail("GetDaildDetailsCom");
        ProvidersContactsDetails log = Robolectric.buildActivity(ProvidersContactsDetails.class).setup().get();
        await(() -> log.loadingIndicator.getVisibility() != View.VISIBLE);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }

    /** The gallery post says when a request fails: the services list, the post (its loader stops), a picture. */
    @Test
    public void failedGalleryRequestsSaySo() throws Exception {
        login("55500101");
        String error = RuntimeEnvironment.getApplication().getString(R.string.request_error);
        // The services request fails before any post, and the toast alone shows it.
        backend.fail("ServicesIds");
        Robolectric.buildActivity(CompanyData.class).setup();
        await(() -> error.equals(ShadowToast.getTextOfLatestToast()));

        // Each upload phase fails in turn. A failed DelImages stops the loader and stays on the
        // screen, while a failed ComViewsAnd still leads on to DoneData.
        for (String part : new String[] {"DelImages", "ComViewsAnd"}) {
            backend.reset();
            backend.fail(part);
            ShadowToast.reset();
            CompanyData company = Robolectric.buildActivity(CompanyData.class).setup().get();
            await(() -> company.spinner.getItems().size() == 22);
            addPictures(company);
            company.findViewById(R.id.NextBTN).performClick();
            // The loader shows as soon as NextBTN is pressed, before any reply.
            assertEquals(View.VISIBLE, company.AVLI.getVisibility());
            await(() -> error.equals(ShadowToast.getTextOfLatestToast()));
            if (part.equals("DelImages")) assertTrue(company.AVLI.getVisibility() != View.VISIBLE);
            else assertEquals(DoneData.class.getName(), next(company));
        }
    }

    /** A failed bookmark or like puts the row back as it was and says so; a failed contact log says so. */
    @Test
    public void failedBookmarkOrLikeIsUndoneAndSaid() throws Exception {
        login("55500202");
        // One substring fails both like and bookmark, since both requests start with
        // "InsertFor=Com".
        backend.fail("InsertFor=Com");
        ListView list = loaded(open("5"));
        ProvidersItem rayyan = (ProvidersItem) list.getItemAtPosition(1);
        cell(list, 1).findViewById(R.id.BookBTN).performClick();
        // The filled icon shows at once; the failure then resets the item's favorite to "0" and
        // redraws the row empty.
        assertEquals(R.drawable.bookmark_filled, icon(cell(list, 1), R.id.BookBTN));
        await(() -> "0".equals(rayyan.favorite) && ShadowToast.shownToastCount() == 1);
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, icon(cell(list, 1), R.id.BookBTN));

        cell(list, 1).findViewById(R.id.LikeIM).performClick();
        assertEquals(R.drawable.red_like, icon(cell(list, 1), R.id.LikeIM));
        // The failed like resets liked to "0" and leaves likeCount at "0", with a second toast.
        await(() -> "0".equals(rayyan.liked) && ShadowToast.shownToastCount() == 2);
        assertEquals(R.drawable.like_img, icon(cell(list, 1), R.id.LikeIM));
        assertEquals("0", rayyan.likeCount);
        assertEquals(list.getContext().getString(R.string.request_error), ShadowToast.getTextOfLatestToast());

        // A failed contact log after the WhatsApp click gives a third toast.
        backend.fail("CallDirect");
        installWhatsApp((Activity) list.getContext());
        cell(list, 1).findViewById(R.id.WhatsApp).performClick();
        await(() -> ShadowToast.shownToastCount() == 3);
    }

    /** The services list keeps each complete entry when one lacks a field. */
    @Test
    public void servicesListSkipsAnIncompleteEntry() throws Exception {
        login("55500101");
        CompanyData company;
        synchronized (backend) { // the stand-in's own list arrives after the test's
            company = Robolectric.buildActivity(CompanyData.class).setup().get();
            // The first entry lacks SerNameEn, so only the second is kept: items holds "B" and
            // serId takes its ID "2".
            new ServicesListener(company, new ArrayList()).onResponse(new JSONArray(
                    "[{\"SerNameAr\":\"أ\",\"ID\":\"1\"},{\"SerNameAr\":\"ب\",\"SerNameEn\":\"B\",\"ID\":\"2\"}]"));
        }
        assertEquals(List.of("B"), company.items);
        assertEquals("2", company.serId);
    }

    /** The gallery's pictures: one slide each, the add label back once all are gone, no swipe timer left behind. */
    @Test
    public void galleryPicturesSlideAndLeaveNoTimer() throws Exception {
        login("55500101");
        // Timer threads left over from earlier tests are counted first, so only a timer left by
        // this screen could make the last check fail.
        int timers = Screens.timerThreads().size();
        ActivityController<CompanyData> screen = Robolectric.buildActivity(CompanyData.class).setup();
        CompanyData company = screen.get();
        addPictures(company);
        // pageCount is static, so it is shared by every CompanyData; it rises to 3 for three
        // pictures.
        assertEquals(3, CompanyData.pageCount);
        assertFalse(company.addLabel.isShown());
        // Three deletions remove every picture, which brings the add label back.
        for (int i = 3; i > 0; i--) company.DelBTN.performClick();
        assertEquals(0, CompanyData.pageCount);
        assertTrue(company.addLabel.isShown());
        screen.destroy();
        // Destroying the activity has to end its swipe timer; await allows for the thread to
        // finish a little later.
        await(() -> Screens.timerThreads().size() <= timers);
    }

    /**
     * The same preferences file the app reads "Mob", "UserName" and "Lang" from.
     */
    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static void login(String mobile) {
        // commit writes at once, so a screen built right after reads this mobile; every user gets
        // the same UserName.
        prefs().edit().putString("Mob", mobile).putString("UserName", NOUR).commit();
    }

    /** As a home tile opens them. */
    static ProvidersViewsAC open(String id) {
        // Only ids "5" and "4" are used: "5" is named "Electricity", and any other id is named
        // "Umbrellas".
        String name = "5".equals(id) ? "Electricity" : "Umbrellas";
        Intent tile = new Intent(RuntimeEnvironment.getApplication(), ProvidersViewsAC.class)
                .putExtra("SER_ID", id).putExtra("SER_NAME", name).putExtra("CollectionID", id);
        return Robolectric.buildActivity(ProvidersViewsAC.class, tile).setup().get();
    }

    static ListView loaded(Activity screen) throws InterruptedException {
        // The provider and favourites screens both use recyclerview2 as their ListView.
        ListView list = screen.findViewById(R.id.recyclerview2);
        // The adapter is set only when the reply arrives, so its presence marks a finished load.
        await(() -> list.getAdapter() != null);
        Screens.idle();
        return list;
    }

    static View cell(ListView list, int position) {
        // Turns an adapter position into a child index; for example, with first visible position
        // 0, position 1 is child 1. A row scrolled off screen gives null.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static String text(View root, int id) {
        // Fails with a ClassCastException if the view is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int icon(View root, int id) {
        // Reads the resource id that the shown drawable was loaded from, so it can be compared
        // with ids such as R.drawable.red_like.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls for up to ten seconds and fails the test if the condition never holds.
        assertTrue(Screens.waitUntil(condition, 10000));
    }

    void sent(String request) throws InterruptedException {
        // Matches a substring of any recorded request, so the expected parameters must appear in
        // the same order as in the request.
        await(() -> backend.requests().stream().anyMatch(r -> r.contains(request)));
    }

    static void pushedTo(String provider, String text) throws Exception {
        // Exactly one push is expected, so callers clear the list before each contact.
        assertEquals(1, OneSignal.sentNotifications.size());
        JSONObject push = OneSignal.sentNotifications.get(0);
        // The player id is a fixed prefix followed by the provider suffix passed in, such as
        // "103".
        assertEquals("00000000-0000-4000-8000-000000000" + provider, push.getJSONArray("include_player_ids").getString(0));
        assertTrue(push.getJSONObject("contents").getString("en").startsWith(text));
    }

    static void settle(int seconds) {
        // Advances the main looper's clock, running tasks posted with a delay up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void installWhatsApp(Activity screen) throws Exception {
        // Registers a WhatsApp activity with an ACTION_SEND text/plain filter, so the app's lookup
        // for WhatsApp finds it.
        ComponentName whatsApp = new ComponentName("com.whatsapp", "com.whatsapp.Conversation");
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(whatsApp);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(whatsApp,
                new IntentFilter(Intent.ACTION_SEND, "text/plain"));
    }

    static String next(Activity activity) {
        // Pops the next started intent; if nothing was started, getComponent is called on null and
        // the test fails.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static void find(View view, int id, List<View> out) {
        // Parents are visited before children, so matches come out in layout order.
        if (view.getId() == id) out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** A small real JPEG in the picture folder. */
    static String picture(String name, int color) throws Exception {
        // Writes a real 64x48 JPEG filled with one colour into the pictures folder, so the picker
        // result points at readable files.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        // Creates the pictures folder in case it does not exist yet.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    static void addPictures(CompanyData company) throws Exception {
        // The click starts the picker, and receiveResult answers it with three pictures, as in
        // galleryPostReplacesPicturesAndEndsOnDonePage.
        company.findViewById(R.id.roundedButton).performClick();
        shadowOf(company).receiveResult(shadowOf(company).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("images",
                new String[] {picture("a.jpg", 0xffcc0000), picture("b.jpg", 0xff00aa00), picture("c.jpg", 0xff0000cc)}));
    }

    /** A contact as ProvidersAdapter logs it (ControlGetComData), sent straight to the stand-in. */
    static void contact(String type, String user, String service) throws Exception {
        // Logs a contact for provider 55500101 with a given type, user and service id, the same
        // request line the adapter sends.
        try (InputStream in = new URL("http://app-server.example/HOMEAPP/ControlGetComData.php?CallType=" + type
                + "&SC=CallDirect&ComNum=55500101&UserNumber=" + user + "&DateTimeS=2026-12-20%2010:00:00&SerID="
                + service).openStream()) {
            // Reads the whole reply, so the Backend has recorded the contact before the screen
            // under test asks for the log.
            in.readAllBytes();
        }
    }
}
