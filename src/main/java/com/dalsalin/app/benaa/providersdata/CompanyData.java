/*
 * A two-step screen for publishing an ad: the provider picks up to ten pictures, chooses a service
 * from a spinner, optionally renames the place, then presses the post button. Picked files are
 * decoded and scaled into bitmaps kept in ImagesArrayB, alongside their file Uris in ImagesArray.
 * The two lists are always added to and removed from at the same index. updateImageViews rebuilds
 * the pager, toggles the buttons and restarts the auto-swipe timer after every change to the
 * lists. The post button sends a request with the place name and service id through the activity's
 * requestQueue, and uploadImages posts each bitmap and then opens DoneData.
 */
package com.dalsalin.app.benaa.providersdata;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.dalsalin.app.benaa.AppController;
import com.dalsalin.app.benaa.R;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.opensooq.supernova.gligar.ui.ImagePickerActivity;
import com.viewpagerindicator.CirclePageIndicator;
import com.wang.avi.AVLoadingIndicatorView;

import com.dalsalin.app.benaa.LocaleHelper;
import hari.bounceview.BounceView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import app.gallery.adapter.BitmapPagerAdapter;
import app.net.UrlEncoder;
import app.providers.CompanyRequest;
import app.providers.CompanyResponseListener;
import app.providers.CompanyStringListener;
import app.providers.ImageUploadRequest;
import app.providers.PrintErrorListener;
import app.providers.ProvidersErrorListener;
import app.providers.ProvidersSilentErrorListener;
import app.providers.ServicesListener;

public class CompanyData extends AppCompatActivity {

    /**
     * Static page position that the auto-swipe runnable advances and the pager listener
     * overwrites, so user swipes and timed swipes share one counter.
     */
    public static int currentPage;
    public final Integer[] drawableIds = {R.drawable.ic_baseline_bookmark_border_24};
    public final ArrayList<Uri> ImagesArray  = new ArrayList<Uri>();
    /**
     * Scaled bitmaps shown in the pager and uploaded. This list is index-aligned with ImagesArray,
     * so element i of each list belongs to the same picture.
     */
    public final ArrayList<Bitmap> ImagesArrayB  = new ArrayList<Bitmap>();

    public static ViewPager mPager;
    public static int pageCount;
    public String mobileNumber, language, userName;
    public RequestQueue requestQueue;
    public AVLoadingIndicatorView AVLI;
    /**
     * serId holds the string "empty" until a spinner item is chosen, and the post button checks
     * for that sentinel.
     */
    public String serId, validationMessage;

    public ImageButton DelBTN, CameraBTN, GerallyBTN;
    public EditText ComNTXT;

    public CirclePageIndicator indicator;
    public MaterialSpinner spinner;
    public List<String> items;
    public ArrayList<String> serviceIds;
    public CardView topCard;
    public Uri mCameraImageUri;
    public String uploadUrl;
    public ImageButton addButton;
    public TextView addLabel;
    /**
     * Only one timer is kept; updateImageViews cancels the previous one before scheduling another,
     * and onDestroy cancels the last.
     */
    public Timer swipeTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.company_data);
        addButton = findViewById(R.id.roundedButton);
        BounceView.addAnimTo(addButton);
        topCard = findViewById(R.id.topCard);
        findViewById(R.id.BackBTN).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ComNTXT = findViewById(R.id.ComNTXT);
        // The stored mobile number and user name fill the header and are the default place name
        // when the text field is left empty.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(CompanyData.this);
        mobileNumber = sp.getString("Mob", null);
        userName = sp.getString("UserName", null);

        TextView ComNumberText = findViewById(R.id.ComNumberText);
        TextView ComNameText = findViewById(R.id.ComNameText);
        ComNumberText.setText(mobileNumber);

        ComNTXT.setHint(userName);
        ComNTXT.setText(userName);
        LocaleHelper.applyFont(ComNTXT, CompanyData.this);
        LocaleHelper.applyFont(ComNumberText, CompanyData.this);
        ComNameText.setText(userName);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        language = prefs.getString("Lang", null);
        String Mob = prefs.getString("Mob", null);
        // This queue carries the post request and every image upload; the services list uses the
        // AppController queue instead.
        requestQueue = Volley.newRequestQueue(this.getApplicationContext());
        AVLI =  findViewById(R.id.avi);

        mPager = (ViewPager) findViewById(R.id.pager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        DelBTN = findViewById(R.id.DelBTN);
        DelBTN.setVisibility(View.GONE);

        BounceView.addAnimTo(DelBTN);
        DelBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedIndex tracks the visible pager page, so the picture on screen is removed
                // from both lists before the views are rebuilt.
                if(ImagesArray.size() != 0) {
                    if (selectedIndex < ImagesArrayB.size())
                        ImagesArray.remove(selectedIndex);
                    if (selectedIndex < ImagesArrayB.size())
                        ImagesArrayB.remove(selectedIndex);
                    updateImageViews();
                }
            }
        });


        // camera
        CameraBTN = findViewById(R.id.CameraBTN);

        // The camera, gallery and delete buttons stay hidden until at least one picture exists,
        // and updateImageViews shows them.
        CameraBTN.setVisibility(View.GONE);
        BounceView.addAnimTo(CameraBTN);
        CameraBTN.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A MediaStore entry is created first so the camera app writes the full-size photo
                // to mCameraImageUri; the result returns with request code 12.
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.TITLE, "New Picture");
                values.put(MediaStore.Images.Media.DESCRIPTION, "From your Camera");
                mCameraImageUri = getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                Intent cameraIntent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
                startActivityForResult(cameraIntent, 12);
            }
        });

        //gerally
        GerallyBTN = findViewById(R.id.GerallyBTN);

        GerallyBTN.setVisibility(View.GONE);
        BounceView.addAnimTo(GerallyBTN);
        GerallyBTN.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // The gallery chooser allows multiple selection and returns with request code 11.
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);

                startActivityForResult(Intent.createChooser(intent, "Select Picture"),
                        11);
            }
        });


        Window window = this.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP){
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        //set color for statusBar bg
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.primary_normal));
        }

        BounceView.addAnimTo(DelBTN);
        BounceView.addAnimTo(CameraBTN);
        BounceView.addAnimTo(GerallyBTN);

        addButton = findViewById(R.id.roundedButton);
        addButton = findViewById(R.id.roundedButton);
        addLabel = findViewById(R.id.AddTXT);

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the image picker for up to 10 pictures
                FragmentActivity activity = CompanyData.this;
                Intent intent = new Intent();
                intent.putExtra("limit", 10);
                intent.putExtra("camera_direct", false);
                intent.putExtra("disable_camera", false);
                intent.setClass(activity, ImagePickerActivity.class);
                // Only this request code, 123, is read back in onActivityResult, where the
                // returned "images" paths become pictures.
                activity.startActivityForResult(intent, 123);
            }
        });

        LocaleHelper.applyFont(addLabel, CompanyData.this);

        serId = "empty";
       Button NextBTN = findViewById(R.id.NextBTN);
        LocaleHelper.applyFont(NextBTN, CompanyData.this);

        BounceView.addAnimTo(NextBTN);
        NextBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("TST", "onClick: ImagesArrayB.size"+ ImagesArrayB.size());

                // Posting needs at least one bitmap and a chosen service; otherwise the localized
                // validationMessage is shown instead.
                if(ImagesArrayB.size() != 0 && !serId.equals("empty"))
                {
                    AVLI.show();

                    Date c = new Date();
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    String FormattedDate = df.format(c);

                    // Stripping spaces, colons and dashes turns "yyyy-MM-dd HH:mm:ss" into a
                    // 14-digit yyyyMMddHHmmss string for the formattedDate parameter.
                    FormattedDate = FormattedDate.replace(" ", "");
                    FormattedDate = FormattedDate.replace(":", "");
                    FormattedDate = FormattedDate.replace("-", "");



                    String ComN;
                    // An empty name field falls back to the stored user name, so PlaceName is
                    // never taken from a blank field.
                    if (ComNTXT.getText().length() == 0)
                        ComN = userName;
                    else
                        ComN = ComNTXT.getText().toString();

                    LocaleHelper.applyFont(ComNTXT, CompanyData.this);


                    String url = "http://app-server.example/HOMEAPP/upload.php?UploadFor=DelImages&MobileNumber=" + mobileNumber + "&SerId=" + serId + "&PlaceName=" + ComN + "&formattedDate=" + FormattedDate;
                    Log.d("TST", "\n formattedDate "+FormattedDate +
                            "\n SerID -> "+ serId +
                            "\n  ComNTXT ->  "+ ComNTXT.getText() +
                            "\n  formattedDate -> "+ FormattedDate +
                            "\n  ComNTXTLENG -> "+ ComNTXT.getText().length() +
                            "\n  url -> "+ url);


                    // The whole URL, including the user-typed place name, goes through UrlEncoder
                    // before the request is queued.
                    CompanyRequest CompanyReq = new CompanyRequest(CompanyData.this, Request.Method.POST, UrlEncoder.encode(url), new CompanyResponseListener(CompanyData.this), new ProvidersErrorListener(CompanyData.this)) ;
                    requestQueue.add(CompanyReq);

                }
                else {
                    Toast.makeText(CompanyData.this, validationMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });


        items = new ArrayList<>();
        serviceIds = new ArrayList<String>();

         language = prefs.getString("Lang", null);
        TextView TitleTXT = findViewById(R.id.TitleTXTTop);
        LocaleHelper.applyFont(NextBTN, CompanyData.this);

        TextView nameLabel = findViewById(R.id.nameLabel);
        LocaleHelper.applyFont(NextBTN, CompanyData.this);


        // This assumes the "Lang" preference has been stored before the screen opens. Any value
        // other than "ar" selects the English texts.
        if(language.equals("ar")){
            nameLabel.setText("لتغيير اسم المزود ، اكتب الاسم الجديد");
            TitleTXT.setText("معرض الخدمات");
            NextBTN.setText("اضغط هنا لنشر اعلانك");
            validationMessage = "الرجاء اختيار الخدمة من قائمة الخدمات في الاعلي";
            addLabel.setText("اضف صورة للاعلان");
        }
        else {
            nameLabel.setText("To change the provider name, type the new name");
            TitleTXT.setText("Gallery services");
            addLabel.setText("Add a picture to advertise");
            NextBTN.setText("Click here to post your ad");
            validationMessage = "Please specify ad information";

        }
        LocaleHelper.applyFont(addLabel, CompanyData.this);


        String serviceURL ;
        ArrayList<String> ServiceID  = new ArrayList<String>();

        serviceURL = "http://app-server.example/HOMEAPP/GetMasterData.php?GetFor=ServicesIds&lang="+language+"&UserID="+mobileNumber+"&DeviceType=Android";

        // The services list request is given its own local ServiceID list, not the serviceIds
        // field that the spinner reads.
        JsonArrayRequest ServicesRequest = new JsonArrayRequest(Request.Method.GET,  UrlEncoder.encode(serviceURL) , null, new ServicesListener(this,ServiceID), new PrintErrorListener(this));
        AppController.getInstance().addToRequestQueue(ServicesRequest,
                "json_array_req");

        spinner = (MaterialSpinner) findViewById(R.id.spinner);
        spinner.setItems(items);
        spinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<String>() {

            @Override
            public void onItemSelected(MaterialSpinner view, int position, long id, String item) {
                // The chosen position indexes serviceIds directly, so serviceIds must hold the
                // same number of entries as items, in the same order.
                serId = serviceIds.get(position);
            }
        });

        // Camera and storage permissions are both requested at startup; the camera result later
        // triggers the storage request again.
        requestPermission(Manifest.permission.CAMERA, 200);
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 210);


    }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
   }



    /**
     * Brings the UI in line with the picture lists: with no pictures only the add button and label
     * show, and otherwise the edit buttons show. The pager gets a fresh adapter over ImagesArrayB
     * each time.
     */
    public final void updateImageViews() {
        if (ImagesArray.size() == 0) {
            addButton.setVisibility(View.VISIBLE);
            addLabel.setVisibility(View.VISIBLE);
            CameraBTN.setVisibility(View.INVISIBLE);
            GerallyBTN.setVisibility(View.INVISIBLE);
            DelBTN.setVisibility(View.INVISIBLE);
        } else {
            addButton.setVisibility(View.INVISIBLE);
            DelBTN.setVisibility(View.VISIBLE);
            addLabel.setVisibility(View.INVISIBLE);
            CameraBTN.setVisibility(View.VISIBLE);
            GerallyBTN.setVisibility(View.VISIBLE);
        }

        mPager.setAdapter(new BitmapPagerAdapter(CompanyData.this, ImagesArrayB));
        indicator.setViewPager(mPager);
        // The indicator radius is 5 dp converted to pixels, for example 15 px at density 3.
        final float density = getResources().getDisplayMetrics().density;
        //Set circle indicator radius
        indicator.setRadius(5 * density);

        // pageCount is read by the runnable, so it must be refreshed here whenever the bitmap list
        // changes.
        pageCount = ImagesArrayB.size();
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // When the counter passes the last page, it wraps to the first page and resets
                // selectedIndex. For example, with 3 pictures the pages go 0, 1, 2, 0.
                if (currentPage >= pageCount) {
                    currentPage = 0;
                    selectedIndex = 0;
                }
                mPager.setCurrentItem(currentPage++, true);
            }
        };

        // Without this cancel, each rebuild would leave another timer posting swipes.
        if (swipeTimer != null)
            swipeTimer.cancel();
        swipeTimer = new Timer();
        // The first swipe comes after 50 seconds and then every 50 seconds. Posting through the
        // Handler moves the page change from the timer thread to the thread that called
        // updateImageViews.
        swipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(Update);
            }
        }, 50000, 50000);

        // Pager listener over indicator
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Manual swipes update both counters, so the delete button and the auto-swipe
                // continue from the page the user sees.
                currentPage = position;
                selectedIndex = position;
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Queues one upload per bitmap in list order, then opens DoneData right away without waiting
     * for the uploads to finish.
     */
    public final void uploadImages() {
        for (int i = 0; i < ImagesArrayB.size(); i++) {
            Date c = Calendar.getInstance().getTime();
            SimpleDateFormat df = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.ENGLISH);
            String formattedDate = df.format(c);

            // The image name and ImageID come from the list position, for example 0.jpeg with
            // ImageID 1 for the first picture. The timestamp keeps its dashes and colons here.
            final String ImageName = i + ".jpeg";
            final Date c2 = new Date();
            final SimpleDateFormat df2 = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss", Locale.ENGLISH);
            String FormattedDate = df2.format(c2);
            uploadUrl = "http://app-server.example/HOMEAPP/upload.php?UploadFor=ComViewsAnd&ImageName=" + ImageName + "&MobileNumber=" + mobileNumber +"&ImageDesc=noDesc&UploadDate="+FormattedDate+"&SerId="+serId+"&ImageID=" + (i + 1);
            uploadImage(ImagesArrayB.get(i), uploadUrl);
        }
        startActivity(new Intent(CompanyData.this, DoneData.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 200:
                // The camera grant result is not used; the storage permission is requested next
                // either way.
                boolean unCheckReadCamera = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 210);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick leaves both picture lists unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        // Only the image picker result is handled; results for codes 11 and 12 pass through
        // without effect.
        if (requestCode == 123) {
            String[] imagesPath = data.getExtras().getStringArray("images");
            if (imagesPath != null) {
                for (int i = 0; i < imagesPath .length; i++) {
                    // The Uri and the bitmap are appended together so both lists keep the same
                    // index for each picture.
                    Uri u = Uri.fromFile(new File(imagesPath[i]));
                    ImagesArray.add(u);

                    File file = new File(imagesPath[i]);
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();

                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = false;
                    Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath(), options);

                    // Scale so that the longer side becomes 1080 px
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    // The longer side becomes 1080 px and the aspect ratio is kept. For 4000x3000,
                    // ratio 1.333 gives 1080x810. For 3000x4000, ratio 0.75 gives 810x1080. A
                    // square image takes the else branch and becomes 1080x1080.
                    float ratio = (float) outWidth / outHeight;
                    int width = 1080;
                    int height;
                    if (outWidth > outHeight) {
                        height = Math.round(1080 / ratio);
                    } else {
                        width = Math.round(1080 / (1.0F / ratio));
                        height = 1080;
                    }
                    Bitmap bitmap = Bitmap.createScaledBitmap(decoded, width, height, true);

                    ImagesArrayB.add(bitmap);

                    // The views are rebuilt once, after the last path, rather than once per
                    // picture.
                    if((i+1) == imagesPath.length)
                        updateImageViews();
                }
            }
        }
    }

    public final void uploadImage(Bitmap bitmap, String url) {
        // Upload failures go to the silent error listener, and success responses go to
        // CompanyStringListener.
        ImageUploadRequest ImageReq = new ImageUploadRequest(this, Request.Method.POST, url, new CompanyStringListener(this), new ProvidersSilentErrorListener(this), bitmap);
        requestQueue.add(ImageReq);
    }

    /**
     * The index of the page shown in the pager, set by the page listener and the wrap-around, and
     * used by the delete button.
     */
    public int selectedIndex;
    @Override
    public void onResume() {
        super.onResume();
        Log.d("TST", "onResumeFragment: ");
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CompanyData.this);
        LocaleHelper.applyFont(ComNTXT, CompanyData.this);
        // The name field is made focusable again on every resume so it can be edited.
        ComNTXT.setFocusable(true);



    }





    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the auto-swipe timer so it does not post page changes after the activity is gone.
        if (swipeTimer != null)
            swipeTimer.cancel();
    }

    /**
     * Asks for the permission only when it is not already granted, and the same request is made
     * whether or not a rationale should be shown. The result arrives in onRequestPermissionsResult
     * under the given code.
     */
    public final void requestPermission(String permission, Integer RequestCodeRetuen){
        if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    permission)) {

                ActivityCompat.requestPermissions(this,
                        new String[]{permission},
                        RequestCodeRetuen);

            } else {

                ActivityCompat.requestPermissions(this,
                        new String[]{permission},
                        RequestCodeRetuen);
            }
        }
    }
}
