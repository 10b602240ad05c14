/*
 * End-to-end Robolectric tests of the real-estate ads list, run against the local backend that
 * Screens.host starts and that is reset before each test. Every test goes through openList. It
 * stores Lang and, optionally, Mob in the default preferences, builds MainActivity, waits until
 * AppController.items holds the expected number of cached ads, taps home tile 0 and builds
 * RealstateAdsACs from the intent that tap started. Assertions read the screen's views and the
 * backend's request log, and call() changes the backend's data mid-test as another client would.
 * The AppController singleton and the preferences carry state from one openList to the next within
 * a test.
 */
package com.dalsalin.app.benaa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.ads.files.NewAdsAC;
import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;
import com.dalsalin.app.benaa.ads.files.Slide_Search;
import com.dalsalin.app.benaa.user.reg.LoginActivity;
import com.dalsalin.app.benaa.user.reg.ProfileAC;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.bumptech.glide.Glide;

import app.ads.area.AdItem;
import app.ads.area.AdTypeFragment;
import app.ads.area.AreaListFragment;
import app.ads.area.RsTypesFragment;
import app.binding.layout.AdCardBaseBinding;
import app.binding.layout.AdDetailBindingBase;
import app.gallery.adapter.ServiceViewHolder;
import lib.kingja.switchbutton.SwitchMultiButton;
import standin.Backend;

/** The real-estate ads list (home tile 0) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class AdsListTest {
    /**
     * Inserts one more ad with AdTypeID=2, the type the search test expects to read "For sale",
     * for the same UserID the logged-in tests use. The pull test expects its card to read
     * "Building".
     */
    static final String NEW_AD = "http://ads.example/HOMEAPP/InsertDataFile.php?InsertFor=AdsAndroid&UserID=55500202"
            + "&AdTypeID=2&RsTypeID=4&AreaID=6&Price=3000000&Notes=new&AdsDate=2026-12-20%2010:00:00";
    /**
     * Reset in startBackend. requests() lists each received request as "GET path?query", and the
     * assertions search it with contains and endsWith.
     */
    Backend backend;
    /**
     * Controller of the list that openList built last; cardOpensDetailsWithPhotos destroys it to
     * check that the slider's timer thread stops.
     */
    ActivityController<RealstateAdsACs> listController;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.host(RuntimeEnvironment.getApplication());
        // Reset after host so every test starts from the same data: six ads with ids 1 to 6 and no
        // advertiser grant.
        backend.reset();
        // Clears Glide's singleton so that image loads and caches from an earlier test cannot
        // satisfy this test's image-request checks.
        Glide.tearDown();
    }

    /** The cached ads show once each in cards, in the stored language, and no second full load goes out. */
    @Test
    public void listShowsCachedAdsOnce() throws Exception {
        RealstateAdsACs list = openList("en", null);
        assertEquals("Real estate Ads", list.titleText.getText().toString());
        // Six cards for the six ads openList waited for in the cache; a duplicate load would show
        // more.
        assertEquals(6, list.binding.recyclerView.getAdapter().getItemCount());
        AdCardBaseBinding first = card(list, 0), second = card(list, 1);
        assertEquals("For sale", first.adsType.getText().toString());
        assertEquals("Doha", first.area.getText().toString());
        assertEquals("850000 Qatari Ryal", first.sellValue.getText().toString());
        assertEquals("Apartment", first.label.getText().toString());
        assertEquals("For rent", second.adsType.getText().toString());
        assertEquals("Villa", second.label.getText().toString());
        // assertSame checks identity: the card must hold the activity's own heartEmpty drawable
        // instance, not an equal copy.
        assertSame(list.heartEmpty, first.favButton.getDrawable());
        // The second card's first photo is fetched from the backend; waitUntil polls for up to
        // 10000 ms.
        assertTrue(Screens.waitUntil(() -> backend.requests().contains("GET /HOMEAPP/Uploads/ad2-1.jpeg"), 10000));
        // With six ads cached, fewer than the 200 the home screen caches, the list sends no paging
        // request.
        assertFalse(backend.requests().stream().anyMatch(r -> r.contains("DeviceType=ANDAbove")));
        assertEquals(6, AppController.getInstance().items.size());

        // The home screen caches the first 200 ads; the list then asks for those after the 200th and appends them
        for (int i = 0; i < 195; i++) call(NEW_AD);
        // The third argument makes openList wait until the cache holds 200 ads.
        RealstateAdsACs paged = openList("en", null, 200);
        assertTrue(Screens.waitUntil(() -> paged.binding.recyclerView.getAdapter().getItemCount() == 201, 10000));
        // The paging request ends with the id of the last cached ad, 200, so only ad 201 comes
        // back and is appended: 200 + 1 = 201 cards.
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("DeviceType=ANDAbove") && r.endsWith("&lastID=200")));
        assertEquals("201", AppController.getInstance().items.get(200).id);
    }

    /** A pull reloads the list from the stand-in after 5 s, with an ad deleted and one added since. */
    @Test
    public void pullToRefreshReloadsFromBackend() throws Exception {
        RealstateAdsACs list = openList("en", null);
        // Changes the backend after the list has loaded: ad 3 is deleted and ad 7 inserted, so the
        // cache is stale but still six long.
        call("http://app-server.example/HOMEAPP/delScripts.php?SC=DelUserAD&AdID=3");
        call(NEW_AD);
        // Set as a real pull would set it, so the next assertion shows that onRefresh's delayed
        // step clears it.
        list.swipeRefresh.setRefreshing(true);
        list.onRefresh();
        // Advances the main looper's clock by 5 s, which runs the delayed reload without real
        // waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(list.swipeRefresh.isRefreshing());
        // 6 − 1 + 1 = 6, so the size alone cannot show that the reload happened; the id list below
        // does.
        assertTrue(Screens.waitUntil(() -> AppController.getInstance().items.size() == 6
                && list.binding.recyclerView.getAdapter().getItemCount() == 6, 10000));
        // A full reload asks from lastID=0 instead of paging after the last cached id.
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("GetFor=AdsDetails&") && r.contains("lastID=0")));
        List<String> ids = new ArrayList<>();
        for (AdItem ad : AppController.getInstance().items) ids.add(ad.id);
        // Id 3 is gone and the new id 7 comes last, in backend order.
        assertEquals(List.of("1", "2", "4", "5", "6", "7"), ids);
        // Card 5 is the inserted ad.
        assertEquals("Building", card(list, 5).label.getText().toString());
    }

    /** A card opens the details popup with its photos in the slider; call, WhatsApp and close work. */
    @Test
    public void cardOpensDetailsWithPhotos() throws Exception {
        RealstateAdsACs list = openList("en", null);
        // Card 1 is ad 2, the villa for rent.
        card(list, 1).card.performClick();
        Dialog details = list.adDetailsDialog;
        assertTrue(details.isShowing());
        assertEquals("Villa Al Rayyan (For rent)", text(details, R.id.TitleTXT));
        assertEquals("Required 12000 Qatari Ryal", text(details, R.id.PriceTXT));
        assertEquals("فيلا مستقلة مع حديقة", text(details, R.id.DescTXT));
        // adsPager is a static field of RealstateAdsACs, set once the photo list arrives.
        assertTrue(Screens.waitUntil(() -> RealstateAdsACs.adsPager.getAdapter() != null, 10000));
        assertEquals(3, RealstateAdsACs.adsPager.getAdapter().getCount());
        // Each photo URL is the uploads path with the ad id and photo number, here ad 2, photo 3.
        assertEquals("http://ads.example/HOMEAPP/Uploads/ad2-3.jpeg", list.imageUrls[2]);
        assertTrue(Screens.waitUntil(() -> backend.requests().contains("GET /HOMEAPP/Uploads/ad2-2.jpeg"), 10000));

        details.findViewById(R.id.CallBTN).performClick();
        // getNextStartedActivity removes the intent it returns, so each button is checked against
        // its own intent.
        assertEquals("tel:55500201", shadowOf(list).getNextStartedActivity().getData().toString());
        details.findViewById(R.id.WhatsBTN).performClick();
        // The chat id puts 974 in front of the advertiser's number.
        assertEquals("97455500201@s.whatsapp.net", shadowOf(list).getNextStartedActivity().getStringExtra("jid"));
        details.findViewById(R.id.CloseBTN).performClick();
        assertFalse(details.isShowing());

        // Opened again, the slider keeps one timer thread, and none once the list is destroyed
        Set<Thread> before = Screens.timerThreads();
        card(list, 0).card.performClick();
        // Waiting for ad 1's photos before tapping card 1 makes sure two separate openings happen.
        assertTrue(Screens.waitUntil(() -> list.imageUrls[0].endsWith("ad1-1.jpeg"), 10000));
        card(list, 1).card.performClick();
        assertTrue(Screens.waitUntil(() -> list.imageUrls[0].endsWith("ad2-1.jpeg"), 10000));
        // Two openings leave exactly one new timer thread: the second replaces the first instead
        // of adding another.
        assertTrue(Screens.waitUntil(() -> Screens.timerThreads().stream().filter(t -> !before.contains(t)).count() == 1, 2000));
        listController.destroy();
        // Destroying the list must stop that thread, leaving only the threads that existed before.
        assertTrue(Screens.waitUntil(() -> Screens.timerThreads().stream().allMatch(before::contains), 2000));
    }

    /** The heart saves the ad, keeps its state on rebind and on the next load, and unsaves it; Favourites and My ads open their tabs. */
    @Test
    public void heartSavesFavouriteAndProfileTabsList() throws Exception {
        // Logged in as NEW_AD's user, so the heart, call and My ads buttons act instead of sending
        // the user to login.
        RealstateAdsACs list = openList("en", "55500202");
        card(list, 1).favButton.performClick();
        // The drawable changes at the tap, without waiting for the backend.
        assertSame(list.heartFilled, card(list, 1).favButton.getDrawable());
        assertTrue(Screens.waitUntil(() -> backend.requests().contains(
                "GET /HOMEAPP/InsertDataFile.php?InsertFor=AdsFav&FavStatus=Save_AD&FavID=2&UserID=55500202"), 10000));
        // A forced rebind must redraw from the ad's stored favorite value, not from the old view
        // state.
        list.binding.recyclerView.getAdapter().notifyDataSetChanged();
        Screens.idle();
        assertSame(list.heartFilled, card(list, 1).favButton.getDrawable());

        list.favoriteButton.performClick();
        // The Fav filter opens the profile on its first tab with ad 2 in the first row.
        ProfileAC favs = profile(shadowOf(list).getNextStartedActivity(), "Fav");
        assertEquals(0, favs.binding.switchButton.getSelectedTab());
        assertEquals("2", favs.ads.get(0).id);
        // Logged out with the favourites still open, the heart unsaves and taps on without a user
        prefs().edit().remove("Mob").commit();
        View heart = ((AdCardBaseBinding) DataBindingUtil.getBinding(UserTest.row(favs, 0))).favButton;
        // Three taps: the first unsaves, and a plain toggle would end saved, but favorite must end
        // at "0".
        for (int i = 0; i < 3; i++) heart.performClick();
        assertEquals("0", favs.ads.get(0).favorite);

        // openList stores Mob again. Card 1 still shows saved, so the backend still holds the
        // favourite after the logged-out unsave.
        RealstateAdsACs again = openList("en", "55500202");
        assertSame(again.heartFilled, card(again, 1).favButton.getDrawable());
        card(again, 1).favButton.performClick();
        assertSame(again.heartEmpty, card(again, 1).favButton.getDrawable());
        assertTrue(Screens.waitUntil(() -> backend.requests().contains(
                "GET /HOMEAPP/InsertDataFile.php?InsertFor=AdsFav&FavStatus=UnSave_AD&FavID=2&UserID=55500202"), 10000));

        // The first list's button still works after other screens have opened.
        list.myAdsButton.performClick();
        ProfileAC mine = profile(shadowOf(list).getNextStartedActivity(), "Ads");
        assertEquals(1, mine.binding.switchButton.getSelectedTab());
        // This user has three ads in the reset data.
        assertEquals(3, mine.binding.recyclerView.getAdapter().getItemCount());
        // A row of my ads: the region label, area, price and time each in its own view; its heart is hidden
        View row = UserTest.row(mine, 0);
        assertEquals("Region :", text(row, R.id.AraeLabel));
        assertEquals("Al Wakrah", text(row, R.id.AreaTXT));
        assertEquals("2400000", text(row, R.id.SellVal));
        assertEquals("2026-12-01 11:05:00", text(row, R.id.TimeAgoTXT));
        // A user's own ads show no heart.
        assertEquals(View.GONE, ((AdDetailBindingBase) DataBindingUtil.getBinding(row)).favButton.getVisibility());
    }

    /** A logged-in user's card buttons dial the advertiser or open the WhatsApp chat with 974 before the number. */
    @Test
    public void cardCallAndWhatsAppReachAdvertiser() throws Exception {
        RealstateAdsACs list = openList("en", "55500202");
        card(list, 0).callButton.performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:55500201", dial.getData().toString());
        // Makes startActivity throw when no activity resolves the intent, so with no chat app
        // present the tap shows the toast below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        card(list, 0).whatsButton.performClick();
        assertEquals("WhatsApp is not installed on this device", ShadowToast.getTextOfLatestToast());
        // Registers the chat app's package so the same tap now resolves.
        ProvidersTest.installWhatsApp(list);
        card(list, 0).whatsButton.performClick();
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals("com.whatsapp", chat.getPackage());
        assertEquals("97455500201@s.whatsapp.net", chat.getStringExtra("jid"));
    }

    /** A guest's heart, call, WhatsApp, new-ad and my-ads taps all go to the login screen. */
    @Test
    public void guestIsSentToLogin() throws Exception {
        RealstateAdsACs list = openList("en", null);
        AdCardBaseBinding first = card(list, 0);
        // Each of the five taps must start LoginActivity, and since getNextStartedActivity
        // consumes the intent, every pass checks only its own tap.
        for (View tap : new View[] {first.favButton, first.callButton, first.whatsButton,
                list.newAdButton, list.myAdsButton}) {
            tap.performClick();
            assertEquals(LoginActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        }
        // The guest's taps changed neither the drawable nor the backend.
        assertSame(list.heartEmpty, card(list, 0).favButton.getDrawable());
        assertFalse(backend.requests().stream().anyMatch(r -> r.contains("AdsFav")));
    }

    /** Without the operator's grant the advertiser dialog shows (Arabic); once granted, New ad opens the wizard. */
    @Test
    public void newAdNeedsOperatorGrant() throws Exception {
        // Arabic is stored, so the titles and dialog texts come from the Arabic resources.
        RealstateAdsACs list = openList("ar", "55500202");
        assertEquals("اعلانات العقارات", list.titleText.getText().toString());
        list.newAdButton.performClick();
        Dialog gate = list.advertiserDialog;
        assertTrue(gate.isShowing());
        // The title joins two lines with " \n ".
        assertEquals("اعلانات العقارات \n تفعيل معلن عقارات", text(gate, R.id.TitleTXT));
        assertEquals("عفوا يجب تفعيل الحساب لاضافة اعلانات العقارات", text(gate, R.id.subTitle));
        assertEquals("اتصال مباشر", text(gate, R.id.CallBTN));
        gate.findViewById(R.id.CallBTN).performClick();
        // The dialog's buttons reach the operator, not the advertiser of an ad.
        assertEquals("tel:55501234", shadowOf(list).getNextStartedActivity().getData().toString());
        gate.findViewById(R.id.WhatsBTN).performClick();
        assertEquals("97455501234@s.whatsapp.net", shadowOf(list).getNextStartedActivity().getStringExtra("jid"));
        gate.findViewById(R.id.CloseBTN).performClick();
        assertFalse(gate.isShowing());

        // The grant is made on the backend, then a new list is opened so the check runs against
        // it.
        backend.grantAdvertiser("55500202");
        RealstateAdsACs granted = openList("ar", "55500202");
        granted.newAdButton.performClick();
        Intent wizard = shadowOf(granted).getNextStartedActivity();
        assertEquals(NewAdsAC.class.getName(), wizard.getComponent().getClassName());
        // The wizard receives MaxRepostDays as the string "7"; openList waited for
        // MainActivity.maxRepostDays because a user is logged in.
        assertEquals("7", wizard.getStringExtra("MaxRepostDays"));
    }

    /** Search for ads for sale, property type and area "All"; the list is replaced by the matching ads only. */
    @Test
    public void searchReplacesListWithMatches() throws Exception {
        RealstateAdsACs list = openList("en", null);
        list.searchButton.performClick();
        // Robolectric only records started activities, so the search screen is built by hand from
        // the recorded intent.
        Intent open = shadowOf(list).getNextStartedActivity();
        Slide_Search search = Robolectric.buildActivity(Slide_Search.class, open).setup().get();
        assertEquals("Choose Ad Type", search.titleText.getText().toString());
        // The pager runs backwards: fragment 2 is the ad-type step, 1 the property type and 0 the
        // area, and each choice moves one page down.
        tapRow(((AdTypeFragment) search.adapter.fragments.get(2)).typeList, 0);
        assertEquals(1, search.viewPager.getCurrentItem());
        assertEquals("Select Property Type", search.titleText.getText().toString());

        // Stepping back from page 1 returns to page 2, where the type is chosen again.
        search.stepBackButton.performClick();
        assertEquals(2, search.viewPager.getCurrentItem());
        tapRow(((AdTypeFragment) search.adapter.fragments.get(2)).typeList, 0);

        RsTypesFragment types = (RsTypesFragment) search.adapter.fragments.get(1);
        // Seven property types for ad type 2, and row 0 is All.
        assertTrue(Screens.waitUntil(() -> types.recyclerView.getAdapter() != null && types.recyclerView.getAdapter().getItemCount() == 7, 10000));
        assertTrue(backend.requests().contains("GET /HOMEAPP/GetMasterData.php?DeviceType=Android&GetFor=RsTypesSearchRsAds&lang=en&AdTypeID=2"));
        tapRow(types.recyclerView, 0);
        AreaListFragment areas = (AreaListFragment) search.adapter.fragments.get(0);
        assertTrue(Screens.waitUntil(() -> areas.recyclerView.getAdapter() != null && areas.recyclerView.getAdapter().getItemCount() == 8, 10000));
        // The area request carries RsTypeID=All, the value of the row chosen.
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("GetFor=AreasSearchRsADS&lang=en&AdTypeID=2&RsTypeID=All")));
        tapRow(areas.recyclerView, 0);

        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("2", result.getStringExtra("AdTypeID"));
        // All becomes an empty extra in the result, for both property type and area.
        assertEquals("", result.getStringExtra("RsTypeID"));
        assertEquals("", result.getStringExtra("AreaID"));
        // receiveResult delivers the result to the list as onActivityResult would.
        shadowOf(list).receiveResult(open, Activity.RESULT_OK, result);
        assertTrue(Screens.waitUntil(() -> list.binding.recyclerView.getAdapter().getItemCount() == 3, 10000));
        // The search request ends with the empty ids; three of the six ads are for sale.
        assertTrue(backend.requests().stream().anyMatch(r -> r.contains("GetFor=AdsDetailsSRH") && r.endsWith("&AdTypeID=2&RsTypeID=&AreaID=")));
        for (int i = 0; i < 3; i++) assertEquals("For sale", card(list, i).adsType.getText().toString());

        Slide_Search again = Robolectric.buildActivity(Slide_Search.class, open).setup().get();
        // Stepping back on the first step cancels the whole search.
        again.stepBackButton.performClick();
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    /** The calculator's three modes each compute the disabled field (10.764 ft² to the m²); close closes it. */
    @Test
    public void calculatorComputesEachMode() throws Exception {
        RealstateAdsACs list = openList("en", null);
        list.findViewById(R.id.calculateBTN).performClick();
        Dialog calc = list.calculatorDialog;
        assertTrue(calc.isShowing());
        SwitchMultiButton modes = calc.findViewById(R.id.SWBTN);
        EditText area = list.totalField, price = list.onePriceField, cost = list.totalCostField;

        // Tab 0 derives the total cost as area × unit price × 10.764, so 10 × 10 × 10.764 =
        // 1076.40, shown with two decimals.
        modes.setSelectedTab(0);
        assertFalse(cost.isEnabled());
        // type() sets each prefix in turn, so the text watchers see "1" then "10", as with real
        // typing.
        type(price, "10");
        type(area, "10");
        assertEquals("1076.40", cost.getText().toString());

        modes.setSelectedTab(1);
        assertFalse(price.isEnabled());
        // Switching mode clears the field that becomes derived.
        assertEquals("", cost.getText().toString());
        type(area, "10");
        type(cost, "1076.40");
        // Tab 1 derives the unit price: 1076.40 / (10 × 10.764) = 10.00.
        assertEquals("10.00", price.getText().toString());

        modes.setSelectedTab(2);
        assertFalse(area.isEnabled());
        type(price, "10");
        type(cost, "2152.8");
        // Tab 2 derives the area: 2152.8 / (10 × 10.764) = 20.00.
        assertEquals("20.00", area.getText().toString());

        calc.findViewById(R.id.CloseBTN).performClick();
        assertFalse(calc.isShowing());
    }

    /** An empty or zero area or unit price leaves the derived field as it is instead of writing infinity into it. */
    @Test
    public void calculatorSkipsAZeroDivisor() throws Exception {
        RealstateAdsACs list = openList("en", null);
        list.findViewById(R.id.calculateBTN).performClick();
        SwitchMultiButton modes = list.calculatorDialog.findViewById(R.id.SWBTN);
        EditText area = list.totalField, price = list.onePriceField, cost = list.totalCostField;

        modes.setSelectedTab(1);
        // With the area still empty, the price stays empty.
        type(cost, "1076.40");
        assertEquals("", price.getText().toString());
        // Double division by zero does not throw, so the empty field is what shows the zero
        // divisor was skipped.
        type(area, "0");
        assertEquals("", price.getText().toString());

        modes.setSelectedTab(2);
        type(cost, "2152.8");
        assertEquals("", area.getText().toString());
        // The same holds for a zero unit price in mode 2.
        type(price, "0");
        assertEquals("", area.getText().toString());
    }

    /** From the launcher's home screen (stored language, optional login) to the ads list through tile 0. */
    private RealstateAdsACs openList(String lang, String mobile) throws Exception {
        // Six is the ad count after the backend reset.
        return openList(lang, mobile, 6);
    }

    private RealstateAdsACs openList(String lang, String mobile, int cached) throws Exception {
        // A null mobile leaves any Mob already stored in place; Robolectric starts each test with
        // empty preferences.
        SharedPreferences.Editor editor = prefs().edit().putString("Lang", lang);
        if (mobile != null) editor.putString("Mob", mobile);
        // commit writes before MainActivity reads the preferences during setup.
        editor.commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // For a logged-in user, this also waits for maxRepostDays, which the new-ad test expects
        // forwarded.
        assertTrue(Screens.waitUntil(() -> AppController.getInstance().items.size() == cached
                && (mobile == null || main.maxRepostDays != null), 10000));
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, hence
        // the scroll and idle.
        main.recyclerView.scrollToPosition(0);
        Screens.idle();
        ((ServiceViewHolder) main.recyclerView.findViewHolderForAdapterPosition(0)).image.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(RealstateAdsACs.class.getName(), open.getComponent().getClassName());
        // setup runs create, start and resume, and the controller is kept so a test can destroy
        // the list.
        listController = Robolectric.buildActivity(RealstateAdsACs.class, open).setup();
        return listController.get();
    }

    /**
     * Scrolls, lets layout run, then returns the data binding attached to the item view.
     */
    private static AdCardBaseBinding card(RealstateAdsACs list, int position) {
        RecyclerView recycler = list.binding.recyclerView;
        recycler.scrollToPosition(position);
        Screens.idle();
        return DataBindingUtil.getBinding(recycler.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * Checks that the intent targets ProfileAC with the given filter, builds it and waits until
     * its list has rows.
     */
    private ProfileAC profile(Intent open, String filter) throws Exception {
        assertEquals(ProfileAC.class.getName(), open.getComponent().getClassName());
        assertEquals(filter, open.getStringExtra("FilterName"));
        ProfileAC profile = Robolectric.buildActivity(ProfileAC.class, open).setup().get();
        assertTrue(Screens.waitUntil(() -> profile.binding.recyclerView.getAdapter() != null
                && profile.binding.recyclerView.getAdapter().getItemCount() > 0, 10000));
        return profile;
    }

    /**
     * Idles before the tap so the row exists, and after it so the click's effects have run.
     */
    private static void tapRow(RecyclerView rows, int position) {
        Screens.idle();
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idle();
    }

    /**
     * Puts "1", "10" and so on in order, rather than the whole text at once.
     */
    private static void type(EditText field, String text) {
        for (int i = 1; i <= text.length(); i++) field.setText(text.substring(0, i));
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Another client's request to the stand-in. */
    private static void call(String url) throws Exception {
        // Reads the whole body so the backend has handled the request before the test goes on.
        try (InputStream in = new URL(url).openStream()) {
            in.readAllBytes();
        }
    }

    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
