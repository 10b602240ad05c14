/*
 * Runs the last page of the ad wizard, where the user picks images, enters a price and notes, and
 * posts the ad. Picked paths or URIs arrive in onActivityResult and are decoded to bitmaps whose
 * longer side is 1080 px. They are kept in two parallel lists that drive the image pager, the
 * delete button and the post. Posting sends a GET insert request; its answer, the ad id, goes to
 * AdIdResponseListener, which sets uploadUrl and calls uploadImage for each bitmap. The ad type,
 * property type and area chosen on earlier pages are read from default preferences in
 * onResumeFragment, so the post uses their values as of the last resume.
 */
package app.ads.area;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dalsalin.app.benaa.R;
import com.opensooq.supernova.gligar.ui.ImagePickerActivity;
import com.viewpagerindicator.CirclePageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import app.gallery.adapter.BitmapPagerAdapter;
import app.net.UrlEncoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class AdPostFragment extends Fragment implements ResumeAware {
    /**
     * Parallel to bitmaps: entry i of each list belongs to the same picked image, and the delete
     * button removes both together.
     */
    public final ArrayList<Uri> imageUris = new ArrayList<>();
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public RequestQueue requestQueue;
    public Button postButton;
    public TextView rsLabel;
    public TextView areaLabel;
    public EditText descriptionInput;
    public EditText priceInput;
    public AVLoadingIndicatorView loadingIndicator;
    /**
     * Target of the next uploadImage call. It is read when the request is built, so each caller
     * sets it immediately before calling uploadImage.
     */
    public String uploadUrl;
    /**
     * Mobile number stored under the "Mob" preference; it is sent as UserID in the insert and as
     * MobileNumber in the uploads.
     */
    public String userId;
    /**
     * Set from the insert request's response body by AdIdResponseListener.
     */
    public String adId;
    /**
     * Static, like pageIndex and pageCount, so it is shared by every instance of this fragment.
     */
    public static ViewPager imagePager;
    public final Integer iconIds[] = {R.drawable.ic_baseline_bookmark_border_24};
    public CirclePageIndicator pageIndicator;
    /**
     * Index of the image the delete button removes. The page listener keeps it in step with the
     * pager, and every refresh resets it to 0.
     */
    public int currentPage=0;
    public Timer timer;
    /**
     * Next page the auto-slide shows; pageCount, the bitmap count at the last refresh, bounds it.
     */
    public static int pageIndex=0;
    public static int pageCount=0;
    public ImageButton addButton;
    public ImageButton deleteButton;
    public ImageButton cameraButton;
    public ImageButton galleryButton;

    public TextView addPictureText;
    public String language;
    public String adTypeId;
    public String adTypeName;
    public String rsTypeId;
    public String rsTypeName;
    public String areaId;
    public String areaName;
    public String adInfoError;
    /**
     * Used by both the image picker and the gallery chooser, so onActivityResult handles both
     * answers in one branch.
     */
    private static final int REQUEST_IMAGE_OPEN = 11;

    // Opens the image picker for up to 10 images
    public static void openImagePicker(AdPostFragment adPostFragment){
        Intent intent = new Intent();
        intent.putExtra("limit", 10);
        intent.putExtra("camera_direct", false);
        intent.putExtra("disable_camera", false);
        intent.setClass(adPostFragment.getContext(), ImagePickerActivity.class);
        // The picker's results are appended to the current lists in onActivityResult, so repeated
        // picks add up.
        adPostFragment.startActivityForResult(intent, REQUEST_IMAGE_OPEN);
    }

    /**
     * Hides the soft keyboard of the window that holds the given view; onResumeFragment calls it
     * for both inputs.
     */
    public static void  hideKeyboard(View view){
        InputMethodManager inputManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.RESULT_UNCHANGED_SHOWN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed picks change nothing, and only the image request code is handled.
        if (resultCode != Activity.RESULT_OK)
            return;
        else if (requestCode == REQUEST_IMAGE_OPEN) {

            // The picker returns plain file paths in the "images" extra.
            String[] imagesPath = data.getStringArrayExtra("images");
            // The gallery's picker answers on the same code with content URIs (several in the clip data, one in
            // the data) and no extras: they are loaded as the picker's paths are
            ClipData clip = data.getClipData();
            if (imagesPath == null && (clip != null || data.getData() != null)) {
                // For example, three photos chosen in the gallery give a clip of three items and a
                // three-element array. A single photo may arrive only as getData, which gives one
                // element.
                imagesPath = new String[clip == null ? 1 : clip.getItemCount()];
                for (int i = 0; i < imagesPath.length; i++)
                    imagesPath[i] = (clip == null ? data.getData() : clip.getItemAt(i).getUri()).toString();
            }
            // Neither source gave anything, so no image is added.
            if (imagesPath == null)
                return;
            for (int i = 0; i < imagesPath.length; i++) {
                // Load the picked image from its path or URI
                try {

                    String file = imagesPath[i];
                    // Absolute paths from the picker start with "/" and become file URIs. Anything
                    // else is already a URI string, such as the gallery's content URIs.
                    Uri uri = file.startsWith("/") ? Uri.fromFile(new File(file)) : Uri.parse(file);

                    // Both lists are appended to, so images from earlier picks stay in place.
                    imageUris.add(uri);
                    Bitmap bitmapImage = decodeFile(getContext(), Bitmap.CompressFormat.JPEG, uri);

                    bitmaps.add(bitmapImage);

                    // The pager is rebuilt once, after the last path, rather than once per image.
                    if (i + 1 == imagesPath.length)
                        refreshImageViews();

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    // Scales the image so that its longer side is 1080 px
    private Bitmap decodeFile(Context context, Bitmap.CompressFormat compressFormat, Uri imageUri) throws IOException {
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A full decode both returns the pixels and fills outWidth and outHeight, which the
        // scaling below reads.
        options.inJustDecodeBounds = false;
        Bitmap bitmap;
        // try-with-resources closes the stream even when decoding throws.
        try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        int width = options.outWidth;
        int height = options.outHeight;
        float ratio = (float) width / height;
        int targetWidth = 1080;
        int targetHeight;
        // Landscape case: 4000x3000 has ratio 1.333, giving 1080x810.
        if (width > height) {
            targetHeight = Math.round(1080 / ratio);
        } else {
            // Portrait and square case: 1080 / (1 / ratio) equals 1080 * ratio. So 3000x4000
            // (ratio 0.75) gives 810x1080, and a square image gives 1080x1080.
            targetWidth = Math.round(1080 / (1.0F / ratio));
            targetHeight = 1080;
        }
        // The filter flag smooths the result; images smaller than 1080 px are scaled up as well.
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View postFragment = inflater.inflate(R.layout.fragment_fragment_ad_data, container, false);

        addButton = postFragment.findViewById(R.id.roundedButton);
        Objects.requireNonNull(addButton);

        // "Lang" chooses the texts set below; "Mob" is the user's mobile number, used as the user
        // id in both requests.
        SharedPreferences sh= PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        language =sh.getString("Lang", null);
        userId =sh.getString("Mob",null);

        // One queue is created per view creation, on the application context, and the insert
        // request and every image upload share it.
        requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        loadingIndicator= postFragment.findViewById(R.id.avi);
        imagePager = postFragment.findViewById(R.id.pager);
        pageIndicator = postFragment.findViewById(R.id.indicator);
        descriptionInput = postFragment.findViewById(R.id.DescTXT);
        priceInput = postFragment.findViewById(R.id.PriceTXT);

        areaLabel = postFragment.findViewById(R.id.AreaLabel);
        rsLabel = postFragment.findViewById(R.id.RsLabel);



        deleteButton= postFragment.findViewById(R.id.DelBTN);
        // Delete, camera and gallery stay hidden until refreshImageViews shows them once there are
        // images.
        deleteButton.setVisibility(View.GONE);
        Objects.requireNonNull(deleteButton);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When there are images, the one on currentPage is removed from both lists, and
                // the bounds checks keep an index past the end from throwing. refreshImageViews
                // then rebuilds the pager on page 0.
                if (imageUris.size()!=0){
                    if (currentPage < bitmaps.size())
                        imageUris.remove(currentPage);
                    if (currentPage < bitmaps.size())
                        bitmaps.remove(currentPage);
                    refreshImageViews();
                }
            }
        });


        cameraButton= postFragment.findViewById(R.id.CameraBTN);

        cameraButton.setVisibility(View.GONE);
        Objects.requireNonNull(cameraButton);
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same picker as the add button; the result comes back through
                // onActivityResult.
                openImagePicker(AdPostFragment.this);
            }
        });

        galleryButton= postFragment.findViewById(R.id.GerallyBTN);

        galleryButton.setVisibility(View.GONE);
        Objects.requireNonNull(galleryButton);
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The gallery pick allows several images. It answers on REQUEST_IMAGE_OPEN with
                // clip data or a single URI and no "images" extra.
                Intent intent = new Intent(Intent.ACTION_PICK,  MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), REQUEST_IMAGE_OPEN);
            }
        });



        Objects.requireNonNull(deleteButton);
        Objects.requireNonNull(cameraButton);
        Objects.requireNonNull(galleryButton);

        addButton = postFragment.findViewById(R.id.roundedButton);
        addButton = postFragment.findViewById(R.id.roundedButton);
        addPictureText=postFragment.findViewById(R.id.AddTXT);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openImagePicker(AdPostFragment.this);
            }
        });

        postButton = postFragment.findViewById(R.id.NextBTN);
        Objects.requireNonNull(postButton);
        postButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("TST", "onClick: ImagesArrayB.size"+bitmaps.size());

                // A post needs at least one image and a non-empty price; any other case falls
                // through to the error toast below.
                if (bitmaps.size() != 0){
                    Log.d("TST", "onClick: ImagesArrayB.size"+bitmaps.size());
                    if (!priceInput.getText().toString().equals("")) {
                        loadingIndicator.show();

                        // The ad date is the device's local time, written with Latin digits
                        // because of Locale.ENGLISH.
                        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                        Date date = new Date();
                        String formattedDate = sdf.format(date);
                        Log.d("TST", "onClick: formattedDate"+formattedDate);

                        // Price and notes are user text, so each is Uri.encoded before it is
                        // joined in. The type and area ids come from onResumeFragment, and the
                        // user id from onCreateView.
                        String url = "http://ads.example/HOMEAPP/InsertDataFile.php?InsertFor=AdsAndroid" +
                                "&UserID=" + userId +
                                "&AdTypeID=" + adTypeId +
                                "&RsTypeID=" + rsTypeId +
                                "&AreaID=" + areaId +
                                "&Price=" + Uri.encode(priceInput.getText().toString()) +
                                "&Notes=" + Uri.encode(descriptionInput.getText().toString()) +
                                "&AdsDate=" + formattedDate

                                ;
                        // The error listener copies the price and notes in its constructor, so it
                        // must be built here, before the inputs are cleared below; on failure it
                        // puts the text back. On success AdIdResponseListener uploads the images.
                        AdPostRequest adPostRequest = new AdPostRequest(AdPostFragment.this, Request.Method.GET, UrlEncoder.encode(url), new AdIdResponseListener(AdPostFragment.this), new SilentErrorListener(AdPostFragment.this));

                        // Execute the request
                        requestQueue.add(adPostRequest);
                        // Because the inputs are cleared right after queueing, they stay empty
                        // while the request is in flight.
                        priceInput.getText().clear();
                        descriptionInput.getText().clear();
                        // Returning here skips the error toast.
                        return;
                    }
                }
                // Tell the user the ad information is missing
                Toast.makeText(getActivity(), adInfoError, Toast.LENGTH_SHORT).show();


            }
        });

        // Arabic texts are used when the stored language is "ar", English otherwise. adInfoError
        // is set here for the post button's toast.
        if (language.equals("ar")) {
            postButton.setText("اضغط هنا لنشر اعلانك");
            priceInput.setHint("ادخل المبلغ");
            descriptionInput.setHint("اكتب وصف او ملاحظات عن العقار");
            adInfoError="الرجاء تحديد معلومات الاعلان";
            addPictureText.setText("اضف صورة للاعلان");

        }
        else{
            addPictureText.setText("Add a picture to advertise");
            postButton.setText("Click here to post your ad");
            priceInput.setHint("Enter Amount");
            descriptionInput.setHint("Write a description or notes about the property");
            adInfoError="Please specify ad information";
        }


        // Check for camera and storage permissions
        requestPermission(Manifest.permission.CAMERA, 200);
        // Requested right after the camera permission; onRequestPermissionsResult asks for it
        // again once the camera answer arrives.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 210);

        // Return the layout file which represented the current fragment
        return postFragment;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch(requestCode) {
            case 200:
                if (grantResults.length > 0) {
                    int grantResult = grantResults[0];
                }
                // Storage is requested once the camera request (200) is answered, whether granted
                // or not. requestPermission does nothing if storage is already granted.
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 210);
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onResumeFragment() {
        Log.d("TST", "onResumeFragment: ");
        // Earlier wizard pages store their choices in default preferences; for example,
        // AdTypeFragment writes AdTypeID and AdTypeN. They are read on every resume, so later
        // changes reach the labels and the post URL.
        SharedPreferences sh= PreferenceManager.getDefaultSharedPreferences(getActivity());
        adTypeId=sh.getString("AdTypeID", null);
        adTypeName=sh.getString("AdTypeN", null);
        rsTypeId=sh.getString("RsTypeID", null);
        rsTypeName=sh.getString("RsTypeN", null);
        areaId=sh.getString("AreaID", null);
        areaName=sh.getString("AreaN", null);
        areaId=sh.getString("AreaID", null);
            // The label shows the property type name followed by the ad type name.
            rsLabel.setText(rsTypeName+" "+ adTypeName);
            areaLabel.setText(areaName);
        hideKeyboard(descriptionInput);
        hideKeyboard(priceInput);


    }

    // Function to check and request permission
    public final void requestPermission(String permission, Integer requestCode)
    {
        // Checking if permission is not granted
        if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            // Both branches request the same single permission under the given code, and nothing
            // happens when it is already granted.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission))
                ActivityCompat.requestPermissions(this.getActivity(), new String[] { permission }, requestCode);
            else
                ActivityCompat.requestPermissions(this.getActivity(), new String[] { permission }, requestCode);
        }
    }

    /**
     * Rebuilds the pager from bitmaps and restarts the auto-slide, after every pick and every
     * delete. With no images, only the add button and its text show; otherwise delete, camera and
     * gallery show instead.
     */
    public final void refreshImageViews() {
        if (imageUris.size()==0){
            addButton.setVisibility(View.VISIBLE);
            addPictureText.setVisibility(View.VISIBLE);
            cameraButton.setVisibility(View.INVISIBLE);
            galleryButton.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.INVISIBLE);
        }
        else {
            addButton.setVisibility(View.INVISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            addPictureText.setVisibility(View.INVISIBLE);
            cameraButton.setVisibility(View.VISIBLE);
            galleryButton.setVisibility(View.VISIBLE);
        }

        imagePager.setAdapter(new BitmapPagerAdapter(getActivity(),bitmaps));
        // the new adapter shows page 0, so the delete button acts on page 0
        currentPage=0;

        pageIndicator.setViewPager(imagePager);

        // 5 * density gives a radius of 5 dp; on a density 3.0 screen that is 15 px.
        final float density = getActivity().getResources().getDisplayMetrics().density;
//Set circle indicator radius
        pageIndicator.setRadius(5 * density);

        // With 3 images, the slide shows pageIndex 0, 1 and 2, then wraps back to 0 once the index
        // reaches 3.
        pageCount = bitmaps.size();

        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable slide= new Runnable() {
            @Override
            public void run() {
                // A stored index at or past pageCount, as after a delete, wraps back to page 0.
                if (pageIndex >= pageCount) {
                    pageIndex = 0;
                    currentPage=0;
                }
                // Shows pageIndex, then advances it for the next tick.
                imagePager.setCurrentItem(pageIndex++, true);
            }
        };

        // One slide timer at a time: the last refresh's is cancelled, and onDestroyView cancels the one left
        if (timer != null)
            timer.cancel();
        // The first slide comes after 50 seconds, then one every 50 seconds.
        timer = new Timer();
// This will create a new Thread
        timer .schedule(new TimerTask() {
            @Override
            public void run()
            {
                handler.post( slide );
            }
        }, 50000, 50000);

        // Pager listener over indicator
        pageIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int pos) { }
            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) { }
            @Override
            public void onPageSelected(int pos) {
                // Manual swipes update both indices, so the auto-slide continues from the visible
                // page and delete removes the visible image.
                pageIndex = pos;
                currentPage=pos;
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the slide timer so it no longer posts moves to the pager of a destroyed view.
        if (timer != null)
            timer.cancel();
    }

    /**
     * Queues one POST of the bitmap to uploadUrl as it is now, since the URL is read when the
     * request is built. Success is ignored, and failure shows a toast.
     */
    public final void uploadImage(final Bitmap bitmap, final int type) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, uploadUrl,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The done page may have closed the wizard by now: the button's context still holds
                        Toast.makeText(postButton.getContext(), R.string.request_error, Toast.LENGTH_SHORT).show();
                    }
                }) {

            @Override
            public Map<String, String> getParams() {

                // Volley calls getParams when it builds the body, so compression and encoding
                // happen then rather than in uploadImage. Both type values encode the same way,
                // JPEG at quality 50.
                String imgBase64="";
                // Converting bitmap image to base 64
                if (type==1)
                    imgBase64 = encodeToBase64(bitmap, Bitmap.CompressFormat.JPEG, 50);
                else
                    imgBase64 = encodeToBase64(bitmap, Bitmap.CompressFormat.JPEG, 50);


                Map<String, String> params = new HashMap<String, String>();
                // The server receives the image in the form field "image".
                params.put("image", imgBase64);

                return params;
            }
        };

        // Add the request to the RequestQueue.
        requestQueue.add(stringRequest);
    }

    /**
     * Compresses the bitmap into memory and Base64-encodes the bytes; Base64.DEFAULT splits the
     * text into lines.
     */
    private String encodeToBase64(Bitmap image, Bitmap.CompressFormat compressFormat, int quality) {
        ByteArrayOutputStream byteArrayOS = new ByteArrayOutputStream();
        image.compress(compressFormat, quality, byteArrayOS);
        return Base64.encodeToString(byteArrayOS.toByteArray(), Base64.DEFAULT);
    }
}
