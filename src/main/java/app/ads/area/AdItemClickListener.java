/*
 * Fills and shows the activity's single ad-details dialog for one tapped ad. The ad's text fields
 * go into the dialog's views, and the call, WhatsApp and close buttons get a bounce animation and
 * their listeners. The pager and indicator views are published to RealstateAdsACs and the activity
 * before the image request for the ad id is queued. The dialog is shown straight away, without
 * waiting for that request.
 */
package app.ads.area;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import hari.bounceview.BounceView;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalsalin.app.benaa.R;
import com.dalsalin.app.benaa.ads.files.RealstateAdsACs;

public class AdItemClickListener implements View.OnClickListener{
    public final RealstateAdsACs.AdsAdapter adapter;
    /**
     * Adapter position of the tapped ad, used here only in the debug log.
     */
    public final int position;
    public final AdItem ad;

    public AdItemClickListener(
            RealstateAdsACs.AdsAdapter adapter,
            int position,
            AdItem ad
    ) {
        this.adapter = adapter;
        this.position = position;
        this.ad = ad;
    }

    @Override
    public void onClick(View view){
        TextView TitleTXT;
        TextView PriceTXT;
        TextView DescTXT;
        ImageButton CallBTN;
        ImageButton WhatsBtn;
        ImageButton CloseBTN;

        Log.d("CLK", "onItemClick: position :" + this.position);
        String title = this.ad.title;
        String area = this.ad.area;
        String adType = this.ad.adType;
        String price = this.ad.price;
        String description = this.ad.description;
        String mobile = this.ad.userId;
        String ID = this.ad.id;

        // The layout is set again on every tap, so the one dialog instance gets fresh views and
        // the previous ad's listeners are dropped.
        adapter.activity.adDetailsDialog.setContentView(R.layout.ad_details_pop );
        TitleTXT = adapter.activity.adDetailsDialog.findViewById(R.id.TitleTXT);
        PriceTXT = adapter.activity.adDetailsDialog.findViewById(R.id.PriceTXT);
        DescTXT = adapter.activity.adDetailsDialog.findViewById(R.id.DescTXT);
        CallBTN = adapter.activity.adDetailsDialog.findViewById(R.id.CallBTN);
        WhatsBtn = adapter.activity.adDetailsDialog.findViewById(R.id.WhatsBTN);
        CloseBTN = adapter.activity.adDetailsDialog.findViewById(R.id.CloseBTN);
        // For example, title "Villa", area "North" and adType "Sale" give "Villa North (Sale)".
        TitleTXT.setText(title+" "+area+" (" +adType+")");
        // Built as the activity's requiredText, the price and the currencyName, joined by single
        // spaces.
        PriceTXT.setText((adapter.activity.requiredText + " " + price + " " + adapter.activity.currencyName));
        DescTXT.setText(description);

        BounceView.addAnimTo(CallBTN);
        // Both the call and the WhatsApp listeners receive the ad's userId as the number to use.
        CallBTN.setOnClickListener(new RealstateOpenClickListener(adapter.activity, mobile));

        BounceView.addAnimTo(WhatsBtn);
        WhatsBtn.setOnClickListener(new RealstateOpenAltClickListener(adapter.activity, mobile));

        BounceView.addAnimTo(CloseBTN);
        CloseBTN.setOnClickListener(new RealstateDismissLoadingClickListener(adapter.activity));

        // These lookups only work after setContentView above, because they search the layout just
        // set. They are stored in a static field and in activity fields, where they outlive this
        // call.
        RealstateAdsACs.adsPager = adapter.activity.adDetailsDialog.findViewById(R.id.pager);

        adapter.activity.circleIndicator = adapter.activity.adDetailsDialog.findViewById(R.id.indicator);
        RealstateAdsACs.pageIndicator = adapter.activity.adDetailsDialog.findViewById(R.id.inXIndicator);

        Log.d("IMG", "MGetProvidersImages: " + ID);

        // The query asks for the image list of this ad id. Success goes to
        // ImageUrlsResponseListener with the activity and the same id, and failure goes to
        // LoggingErrorListener.
        String url = "http://backend.example/HOMEAPP/GetMasterData.php?GetFor=" + "AdsImagesAndroid" + "&AdsID=" + ID;

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new ImageUrlsResponseListener(adapter.activity, ID), new LoggingErrorListener(adapter.activity));

        adapter.activity.requestQueue.add(request);

        // A transparent background, and a size equal to the activity's decor view, make the dialog
        // cover the whole activity window.
        adapter.activity.adDetailsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adapter.activity.adDetailsDialog.getWindow().setLayout(
                adapter.activity.getWindow().getDecorView().getWidth(),
                adapter.activity.getWindow().getDecorView().getHeight()
        );

        // Shown right after queuing the request, so the dialog opens before any image response
        // arrives.
        adapter.activity.adDetailsDialog.show();
    }

}
