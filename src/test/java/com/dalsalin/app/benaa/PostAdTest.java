/*
 * Walks the new-ad wizard NewAdsAC page by page, checking that each choice is stored in the
 * default SharedPreferences. The ViewPager counts down from item 5 (intro) to 0 (done), and
 * assertStep checks the item, the title and the progress bar at each page. Pictures are supplied
 * by answering the picker's start-for-result with freshly written JPEG files or with registered
 * content URIs. Posting is checked in the backend's request log and by reading the ad back over
 * HTTP. The helpers choose, pick, gallery, rows, tap and layout drive the pages, and
 * typeWhilePublishing runs two filter passes against each other on the type-ahead lists.
 */
package com.dalsalin.app.benaa;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalsalin.app.benaa.ads.files.NewAdsAC;
import com.opensooq.supernova.gligar.ui.ImagePickerActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.ads.area.AdDoneFragment;
import app.ads.area.AdPostFragment;
import standin.Backend;

@RunWith(RobolectricTestRunner.class)
public class PostAdTest {
    /**
     * The logged-in user's number, which appears verbatim in the insert and upload requests and in
     * the listing queries.
     */
    static final String MOB = "55500999";
    Backend backend;

    @Before
    public void startBackend() throws Exception {
        backend = Screens.host(RuntimeEnvironment.getApplication());
        backend.reset();
        // Every test starts as a logged-in English user; a test that needs Arabic overrides Lang
        // before building the wizard.
        prefs().edit().putString("Mob", MOB).putString("UserName", "Tester").putString("Lang", "en").commit();
    }

    /** The wizard opens on the intro card (item 5) in the stored language; the start card moves to the ad type. */
    @Test
    public void opensOnIntroInStoredLanguageAndStartCardMovesOn() {
        prefs().edit().putString("Lang", "ar").commit();
        NewAdsAC wizard = Robolectric.buildActivity(NewAdsAC.class).setup().get();
        // Progress rises by 20 on each forward step: item 5 shows 20, 4 shows 40, 3 shows 60, 2
        // shows 80 and 1 shows 100.
        assertStep(wizard, 5, "اضافة اعلان جديد", 20);
        assertEquals("ابدا", ((TextView) wizard.findViewById(R.id.StartTXT)).getText().toString());

        wizard.findViewById(R.id.circleViewParent).performClick();
        assertStep(wizard, 4, "اختر نوع الاعلان", 40);
        assertEquals(Arrays.asList("للبيع", "للايجار"), rows(wizard.findViewById(R.id.recyclerviewType)));
    }

    /** Ad type, then property type and area from the backend, each with its type-ahead filter; every tap is stored and moves on. */
    @Test
    public void adTypePropertyTypeAndAreaAreStoredStepByStep() throws Exception {
        NewAdsAC wizard = Robolectric.buildActivity(NewAdsAC.class).setup().get();
        wizard.findViewById(R.id.circleViewParent).performClick();
        RecyclerView types = wizard.findViewById(R.id.recyclerviewType);
        assertEquals(Arrays.asList("for sell", "for rent"), rows(types));
        tap(types, 0);
        // Row 0 ("for sell") stores id 2, so a row's position and its stored id differ; joining
        // the two keys lets one assertion check both.
        assertEquals("2 for sell", prefs().getString("AdTypeID", null) + " " + prefs().getString("AdTypeN", null));
        assertStep(wizard, 3, "Select Property Type", 60);

        RecyclerView rsTypes = wizard.findViewById(R.id.recyclerviewRS);
        // The six property types arrive asynchronously, and the request must carry the stored
        // lang=en.
        assertTrue(Screens.waitUntil(() -> rsTypes.getAdapter() != null && rsTypes.getAdapter().getItemCount() == 6, 10000));
        assertTrue(backend.requests().contains("GET /HOMEAPP/GetMasterData.php?DeviceType=Android&GetFor=RsTypes&lang=en"));
        type(rsTypes, "o");
        assertTrue(Screens.waitUntil(() -> rows(rsTypes).equals(Arrays.asList("Office", "Shop")), 5000));
        // The tap goes to position 1 of the filtered rows and stores Shop's id 6, so positions
        // refer to what the filter left, not to the full list.
        tap(rsTypes, 1);
        assertEquals("6 Shop", prefs().getString("RsTypeID", null) + " " + prefs().getString("RsTypeN", null));
        assertStep(wizard, 2, "Select Area", 80);

        RecyclerView areas = wizard.findViewById(R.id.recyclerviewAreas);
        assertTrue(Screens.waitUntil(() -> areas.getAdapter() != null && areas.getAdapter().getItemCount() == 7, 10000));
        assertTrue(backend.requests().contains("GET /HOMEAPP/GetMasterData.php?DeviceType=Android&GetFor=Areas&lang=en"));
        // "ra" leaves two of the seven areas; position 1 of those stores id 3 for Al Wakrah.
        type(areas, "ra");
        assertTrue(Screens.waitUntil(() -> rows(areas).equals(Arrays.asList("Al Rayyan", "Al Wakrah")), 5000));
        tap(areas, 1);
        assertEquals("3 Al Wakrah", prefs().getString("AreaID", null) + " " + prefs().getString("AreaN", null));
        assertStep(wizard, 1, "Details", 100);
        AdPostFragment details = (AdPostFragment) wizard.adapter.getItem(1);
        // The label is built from the stored names as RsTypeN, a space, then AdTypeN.
        assertEquals("Shop for sell", details.rsLabel.getText().toString());
        assertEquals("Al Wakrah", details.areaLabel.getText().toString());
    }

    /** Pictures come from the picker (scaled to 1080 px) into the pager; delete removes the one shown; a post without picture or price shows the message. */
    @Test
    public void picturesArePickedShownAndDeletedAndMissingEntriesAreRefused() throws Exception {
        NewAdsAC wizard = Robolectric.buildActivity(NewAdsAC.class).setup().get();
        AdPostFragment details = choose(wizard);
        // A price without any picture is still refused.
        details.priceInput.setText("12000");
        details.postButton.performClick();
        assertEquals("Please specify ad information", ShadowToast.getTextOfLatestToast());

        // Each picture is scaled so its longer side is 1080 px: 1600x1200 becomes 1080x810
        // (1200*1080/1600 = 810) and 1200x1600 becomes 810x1080.
        Intent picker = pick(wizard, details.addButton, 1600, 1200, 1200, 1600);
        assertEquals(ImagePickerActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(10, picker.getIntExtra("limit", 0));
        // The camera path scales the same way: 1600x800 becomes 1080x540.
        pick(wizard, details.cameraButton, 1600, 800);
        assertEquals(3, AdPostFragment.imagePager.getAdapter().getCount());
        assertEquals(Arrays.asList("1080x810", "810x1080", "1080x540"), sizes(details));

        AdPostFragment.imagePager.setCurrentItem(1);
        // Deleting the shown item 1 removes the 810x1080 picture and the pager falls back to item
        // 0, so the next delete removes 1080x810.
        details.deleteButton.performClick();
        assertEquals(Arrays.asList("1080x810", "1080x540"), sizes(details));
        assertEquals(0, AdPostFragment.imagePager.getCurrentItem());
        details.deleteButton.performClick();
        assertEquals(Arrays.asList("1080x540"), sizes(details));

        details.priceInput.setText("");
        details.postButton.performClick();
        // The second toast comes from the empty price, since one picture is still present.
        assertEquals(2, ShadowToast.shownToastCount());
        // Removing the last picture brings back the add button and its hint.
        details.deleteButton.performClick();
        assertEquals(View.VISIBLE, details.addButton.getVisibility());
        assertEquals(View.VISIBLE, details.addPictureText.getVisibility());
        // None of the refused posts sent anything to the backend.
        assertTrue(backend.requests().stream().noneMatch(r -> r.contains("InsertDataFile")));
    }

    /** The post answers the ad's id, every picture is uploaded (the first also as main image), the done page shows; the lists the app asks for then hold the ad with its photos. */
    @Test
    public void postUploadsEveryPictureAndTheAdIsListedWithItsPhotos() throws Exception {
        NewAdsAC wizard = Robolectric.buildActivity(NewAdsAC.class).setup().get();
        AdPostFragment details = choose(wizard);
        pick(wizard, details.addButton, 1600, 1200, 1200, 1600);
        details.priceInput.setText("12000");
        details.descriptionInput.setText("Corner shop near the sea");
        details.postButton.performClick();

        // Two pictures give three uploads: one for each picture plus the first picture again as
        // the main image.
        assertTrue(Screens.waitUntil(() -> requests("AndroidUploadAdsImage").size() == 3, 10000));
        // Villa is sent as RsTypeID 2 and for rent as AdTypeID 1; the match stops at AdsDate
        // because the date varies from run to run.
        assertTrue(requests("InsertFor=AdsAndroid").get(0).contains("?InsertFor=AdsAndroid&UserID=" + MOB
                + "&AdTypeID=1&RsTypeID=2&AreaID=3&Price=12000&Notes=Corner shop near the sea&AdsDate="));
        String upload = "POST /HOMEAPP/AndroidUploadAdsImage.php?ImageName=";
        // Strips the fixed path and the AdId=7 suffix to leave the bare image name; the main image
        // is marked Ind=out and the gallery photos Ind=in.
        String main = requests("Ind=out").get(0).replace(upload, "").replace("&AdId=7&MobileNumber=" + MOB + "&Ind=out", "");
        List<String> photos = requests("Ind=in").stream().map(r -> r.replace(upload, "").replace("&AdId=7&MobileNumber=" + MOB + "&Ind=in", ""))
                .sorted().collect(Collectors.toList());
        assertEquals(2, photos.size());
        // The main image is the first picture, named with a 0.jpeg ending, and it is also one of
        // the gallery photos.
        assertTrue(main.endsWith("0.jpeg") && photos.contains(main));
        // The done page is item 0, with an empty title and progress left at 100.
        assertStep(wizard, 0, "", 100);
        assertEquals("Your ad has been successfully added", ((TextView) wizard.findViewById(R.id.FirsTXT)).getText().toString());
        ((AdDoneFragment) wizard.adapter.getItem(0)).doneButton.performClick();
        assertTrue(wizard.isFinishing());

        String master = "http://backend.example/HOMEAPP/GetMasterData.php?";
        // The seventh entry of the listing is the new ad with id 7, now carrying names rather than
        // ids for its type, property type and area.
        JSONObject listed = new JSONArray(get(master + "DeviceType=ANDAbove&GetFor=AdsDetails&UserID=" + MOB + "&lang=en&lastID=0")).getJSONObject(6);
        assertEquals("7 For rent Villa Al Wakrah 12000 " + main, listed.getString("ID") + " " + listed.getString("AdTypeID") + " "
                + listed.getString("RsTypeID") + " " + listed.getString("AreaID") + " " + listed.getString("Price") + " " + listed.getString("MainImageName"));
        JSONArray mine = new JSONObject(get(master + "DeviceType=Android&GetFor=AdsDetailsMyAds&lang=ar&UserID=" + MOB + "&lang=en")).getJSONArray("AdsData");
        assertEquals("7 " + main, mine.getJSONObject(0).getString("ID") + " " + mine.getJSONObject(0).getString("MainImageName"));
        JSONArray images = new JSONObject(get(master + "GetFor=AdsImagesAndroid&AdsID=7")).getJSONArray("AdImage");
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < images.length(); i++) shown.add(images.getJSONObject(i).getString("ImageName"));
        shown.sort(null);
        assertEquals(photos, shown);
        try (InputStream in = new URL("http://ads.example/HOMEAPP/Uploads/" + main).openStream()) {
            Bitmap photo = BitmapFactory.decodeStream(in);
            // The stored main image is the first picture at its scaled size, 1080x810.
            assertEquals("1080x810", photo.getWidth() + "x" + photo.getHeight());
        }
    }

    /** Step back returns one step with the progress bar; back leaves the wizard. */
    @Test
    public void stepBackReturnsOneStepAndBackLeaves() {
        NewAdsAC wizard = Robolectric.buildActivity(NewAdsAC.class).setup().get();
        wizard.findViewById(R.id.circleViewParent).performClick();
        tap(wizard.findViewById(R.id.recyclerviewType), 1);
        assertStep(wizard, 3, "Select Property Type", 60);
        // Each step back raises the item by one and lowers progress by 20: 3/60 goes to 4/40, then
        // to 5/20.
        wizard.stepBackButton.performClick();
        assertStep(wizard, 4, "Choose Ad Type", 40);
        wizard.stepBackButton.performClick();
        assertStep(wizard, 5, "Add New Ad", 20);
        // BackBTN closes the wizard itself rather than stepping back.
        wizard.findViewById(R.id.BackBTN).performClick();
        assertTrue(wizard.isFinishing());
    }

    /** The gallery button's picker answers with content URIs (one in the data, several in the clip data); they join the pictures. */
    @Test
    public void galleryPicturesJoinThePictures() throws Exception {
        NewAdsAC wizard = Robolectric.buildActivity(NewAdsAC.class).setup().get();
        AdPostFragment details = choose(wizard);
        pick(wizard, details.addButton, 1600, 1200);
        details.galleryButton.performClick();
        Intent chooser = shadowOf(wizard).getNextStartedActivityForResult().intent;
        // A single picture comes back as the intent's data URI; 1200x1600 scales to 810x1080.
        shadowOf(wizard).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(gallery(1, 1200, 1600)));
        details.galleryButton.performClick();
        chooser = shadowOf(wizard).getNextStartedActivityForResult().intent;
        // Several pictures come back as clip data items, here 1600x800 and 800x800.
        ClipData clip = ClipData.newRawUri("", gallery(2, 1600, 800));
        clip.addItem(new ClipData.Item(gallery(3, 800, 800)));
        Intent several = new Intent();
        several.setClipData(clip);
        shadowOf(wizard).receiveResult(chooser, Activity.RESULT_OK, several);
        Screens.idle();
        // The order is kept (picker, then data, then clip items), and the 800x800 picture is
        // scaled up to 1080x1080.
        assertEquals(Arrays.asList("1080x810", "810x1080", "1080x540", "1080x1080"), sizes(details));
        assertEquals(4, AdPostFragment.imagePager.getAdapter().getCount());
    }

    /** The slideshow counts the pictures, and each refresh of the pager leaves one slide timer, which ends with the screen. */
    @Test
    public void slideshowCountsThePicturesOnOneTimerThatEndsWithTheScreen() throws Exception {
        ActivityController<NewAdsAC> controller = Robolectric.buildActivity(NewAdsAC.class).setup();
        NewAdsAC wizard = controller.get();
        AdPostFragment details = choose(wizard);
        // Timer threads that already exist are counted first, so the checks below measure only
        // what the slideshow adds.
        int before = Screens.timerThreads().size();
        pick(wizard, details.addButton, 1600, 1200, 1200, 1600);
        pick(wizard, details.cameraButton, 1600, 800);
        details.deleteButton.performClick();
        // Three pictures less one deleted leave a page count of 2.
        assertEquals(2, AdPostFragment.pageCount);
        // Three pager refreshes still leave at most one extra timer thread, so each refresh
        // replaced the previous timer rather than adding one.
        assertTrue(Screens.waitUntil(() -> Screens.timerThreads().size() <= before + 1, 1000));
        controller.pause().stop().destroy();
        // Destroying the activity must bring the thread count back to where it started within 2000
        // ms.
        assertTrue(Screens.waitUntil(() -> Screens.timerThreads().size() <= before, 2000));
    }

    /** Notes with & # = and + arrive whole; a failed post gives the entries back and says so; failed uploads say so. */
    @Test
    public void entriesArriveWholeAndFailuresAreToldWithTheEntriesKept() throws Exception {
        NewAdsAC wizard = Robolectric.buildActivity(NewAdsAC.class).setup().get();
        AdPostFragment details = choose(wizard);
        pick(wizard, details.addButton, 1600, 1200);
        // Contains &, #, = and +, so any loss in the request encoding would show up in the stored
        // notes.
        String notes = "Villa & garden #2, rooms=5+1 50% off";
        details.priceInput.setText("12000");
        details.descriptionInput.setText(notes);
        backend.fail("InsertFor=AdsAndroid");
        details.postButton.performClick();
        assertTrue(Screens.errorShown());
        // After the failed insert the price and the notes stay in their fields, the spinner is
        // hidden and the wizard stays on the details page.
        assertEquals("12000 " + notes, details.priceInput.getText() + " " + details.descriptionInput.getText());
        assertTrue(details.loadingIndicator.getVisibility() != View.VISIBLE);
        assertStep(wizard, 1, "Details", 100);

        // reset clears the insert failure, so this time only the uploads fail.
        backend.reset();
        backend.fail("AndroidUploadAdsImage");
        ShadowToast.reset();
        details.postButton.performClick();
        // One picture gives two uploads (the picture and its main copy), and each failed upload
        // shows its own toast.
        assertTrue(Screens.waitUntil(() -> requests("AndroidUploadAdsImage").size() == 2 && ShadowToast.shownToastCount() == 2, 10000));
        assertEquals("Error, try again", ShadowToast.getTextOfLatestToast());
        JSONObject ad = new JSONArray(get("http://backend.example/HOMEAPP/GetMasterData.php?DeviceType=ANDAbove&GetFor=AdsDetails&UserID="
                + MOB + "&lang=en&lastID=0")).getJSONObject(6);
        // The insert still went through: ad 7 is listed with the price and the notes unchanged.
        assertEquals("7 12000 " + notes, ad.getString("ID") + " " + ad.getString("Price") + " " + ad.getString("Notes"));
    }

    /** The done page plays its sound each time it shows, and each player is released once it has played. */
    @Test
    public void donePageReleasesEachSoundOncePlayed() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer the app creates.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        NewAdsAC wizard = Robolectric.buildActivity(NewAdsAC.class).setup().get();
        // Showing page 0, leaving it and showing it again must create exactly one player for each
        // showing.
        wizard.viewPager.setCurrentItem(0);
        wizard.viewPager.setCurrentItem(1);
        wizard.viewPager.setCurrentItem(0);
        // Advancing the main looper by one second lets both sounds finish, after which each player
        // must be in the END (released) state.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(2, players.size());
        for (ShadowMediaPlayer player : players) assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }

    /** A second filtering pass that runs while the first one's rows are being published leaves the rows of the second text. */
    @Test
    public void typingWhileRowsArePublishedShowsTheLastTextsRows() throws Exception {
        NewAdsAC wizard = Robolectric.buildActivity(NewAdsAC.class).setup().get();
        wizard.findViewById(R.id.circleViewParent).performClick();
        tap(wizard.findViewById(R.id.recyclerviewType), 0);
        RecyclerView rsTypes = wizard.findViewById(R.id.recyclerviewRS);
        assertTrue(Screens.waitUntil(() -> rsTypes.getAdapter() != null && rsTypes.getAdapter().getItemCount() == 6, 10000));
        // "o" is filtered and published first; "a" is filtered during that publication, so the
        // rows must be those matching "a".
        typeWhilePublishing(rsTypes, "o", "a", Arrays.asList("Apartment", "Villa", "Land"));
        tap(rsTypes, 1);
        RecyclerView areas = wizard.findViewById(R.id.recyclerviewAreas);
        assertTrue(Screens.waitUntil(() -> areas.getAdapter() != null && areas.getAdapter().getItemCount() == 7, 10000));
        // On the area list "ra" is overtaken by "r", which leaves three areas.
        typeWhilePublishing(areas, "ra", "r", Arrays.asList("Al Rayyan", "Al Wakrah", "Al Khor"));
    }

    /** When the property types or the areas cannot be loaded the page says so. */
    @Test
    public void listsThatFailToLoadAreTold() throws Exception {
        backend.fail("GetFor=RsTypes");
        NewAdsAC first = Robolectric.buildActivity(NewAdsAC.class).setup().get();
        first.findViewById(R.id.circleViewParent).performClick();
        tap(first.findViewById(R.id.recyclerviewType), 0);
        assertTrue(Screens.errorShown());
        backend.reset();
        backend.fail("GetFor=Areas");
        NewAdsAC wizard = Robolectric.buildActivity(NewAdsAC.class).setup().get();
        wizard.findViewById(R.id.circleViewParent).performClick();
        tap(wizard.findViewById(R.id.recyclerviewType), 0);
        RecyclerView rsTypes = wizard.findViewById(R.id.recyclerviewRS);
        assertTrue(Screens.waitUntil(() -> rsTypes.getAdapter() != null && rsTypes.getAdapter().getItemCount() == 6, 10000));
        tap(rsTypes, 1);
        assertStep(wizard, 2, "Select Area", 80);
        assertTrue(Screens.errorShown());
    }

    /**
     * Types first; Robolectric filters and publishes at once on this thread. At the first row its results add, second is
     * filtered on another thread (the filter's worker thread does so while the UI thread publishes); its results are
     * published after, as the filter's result handler does.
     */
    static void typeWhilePublishing(RecyclerView list, String first, String second, List<String> rows) throws Exception {
        // The type-ahead input is a sibling of the list inside the same parent view.
        AutoCompleteTextView input = ((View) list.getParent()).findViewById(R.id.ac_Country);
        ArrayAdapter<?> adapter = (ArrayAdapter<?>) input.getAdapter();
        Method perform = Filter.class.getDeclaredMethod("performFiltering", CharSequence.class);
        // publishResults takes the FilterResults type that performFiltering returns, so that type
        // is read from perform.
        Method publish = Filter.class.getDeclaredMethod("publishResults", CharSequence.class, perform.getReturnType());
        perform.setAccessible(true);
        publish.setAccessible(true);
        // A one-element array lets the observer's thread hand its result back, because captured
        // locals must be effectively final.
        Object[] results = new Object[1];
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // The pass for the second text runs only once, on the first change notification
                // that has rows; the guard stops the observer from firing again when the second
                // text's rows are published later.
                if (results[0] != null || adapter.getCount() == 0) return;
                Thread worker = new Thread(() -> {
                    try {
                        results[0] = perform.invoke(adapter.getFilter(), second);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
                worker.start();
                try {
                    // Joining makes the second text's result available before the first
                    // publication returns.
                    worker.join();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        input.setText(first);
        // The second text's result is published only after setText has finished publishing the
        // first, which is the order the filter's result handler would use.
        publish.invoke(adapter.getFilter(), second, results[0]);
        Screens.idle();
        assertEquals(rows, rows(list));
    }

    /** Start card, "for rent", Villa, Al Wakrah: the wizard on its details page. */
    AdPostFragment choose(NewAdsAC wizard) throws Exception {
        // Picks row 1 ("for rent"), then property row 1 and area row 2 from the unfiltered lists;
        // each list waits for its full count before it is tapped.
        wizard.findViewById(R.id.circleViewParent).performClick();
        tap(wizard.findViewById(R.id.recyclerviewType), 1);
        RecyclerView rsTypes = wizard.findViewById(R.id.recyclerviewRS), areas = wizard.findViewById(R.id.recyclerviewAreas);
        assertTrue(Screens.waitUntil(() -> rsTypes.getAdapter() != null && rsTypes.getAdapter().getItemCount() == 6, 10000));
        tap(rsTypes, 1);
        assertTrue(Screens.waitUntil(() -> areas.getAdapter() != null && areas.getAdapter().getItemCount() == 7, 10000));
        tap(areas, 2);
        // Item 1 of the pager adapter is the details page.
        return (AdPostFragment) wizard.adapter.getItem(1);
    }

    /** Taps the button, then answers the picker it started with new JPEG files of these sizes (width, height, ...). */
    static Intent pick(NewAdsAC wizard, View button, int... sizes) throws Exception {
        button.performClick();
        // The shadow records the picker start, so the test answers that request itself.
        ShadowActivity.IntentForResult started = shadowOf(wizard).getNextStartedActivityForResult();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked");
        dir.mkdirs();
        // The sizes are read in pairs: 1600, 1200, 1200, 1600 gives two files, the first 1600x1200
        // and the second 1200x1600.
        String[] paths = new String[sizes.length / 2];
        for (int i = 0; i < paths.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(sizes[2 * i], sizes[2 * i + 1], Bitmap.Config.ARGB_8888);
            // The fill colour depends on the index, so the files are not identical.
            bitmap.eraseColor(Color.rgb(200, 60 * i, 90));
            File file = File.createTempFile("pick", ".jpg", dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            }
            paths[i] = file.getAbsolutePath();
        }
        // The paths are returned under the "images" extra; Screens.idle then lets the app decode
        // and show them before the caller asserts.
        shadowOf(wizard).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("images", paths));
        Screens.idle();
        return started.intent;
    }

    /** A JPEG of that size that the gallery serves as content://media/external/images/media/n. */
    static Uri gallery(int n, int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        Uri uri = Uri.parse("content://media/external/images/media/" + n);
        // The JPEG bytes are registered with the shadow content resolver, so opening this URI
        // yields them.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(out.toByteArray()));
        return uri;
    }

    static List<String> sizes(AdPostFragment details) {
        // Lists the picture sizes in the fragment's order, as width x height.
        return details.bitmaps.stream().map(b -> b.getWidth() + "x" + b.getHeight()).collect(Collectors.toList());
    }

    static String get(String url) throws Exception {
        // Reads the whole response body as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    List<String> requests(String part) {
        // Keeps every logged request that contains the given text, in the order the requests were
        // logged.
        return backend.requests().stream().filter(r -> r.contains(part)).collect(Collectors.toList());
    }

    static void assertStep(NewAdsAC wizard, int item, String title, int progress) {
        assertEquals(item, wizard.viewPager.getCurrentItem());
        assertEquals(title, wizard.titleText.getText().toString());
        assertEquals(progress, wizard.progressBar.getProgress());
    }

    /** Types into the filter above the list. */
    static void type(RecyclerView list, String text) {
        ((AutoCompleteTextView) ((View) list.getParent()).findViewById(R.id.ac_Country)).setText(text);
    }

    /**
     * Reads every row's text, which relies on each row getting a bound holder once layout has run.
     */
    static List<String> rows(RecyclerView list) {
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // findViewHolderForAdapterPosition returns null for a row that was not laid out, so a
            // list taller than 3000 px would fail here.
            out.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.textView)).getText().toString());
        }
        return out;
    }

    static void tap(RecyclerView list, int position) {
        layout(list);
        // Screens.idle lets the click's store-and-move-on work finish before the caller asserts.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.idle();
    }

    static void layout(RecyclerView list) {
        // An exact 1000x3000 measure and layout binds every row of these short lists right after
        // their adapter changes, without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
    }

    static SharedPreferences prefs() {
        // This is the default store the wizard reads its language and user from and writes its
        // choices to.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }
}
