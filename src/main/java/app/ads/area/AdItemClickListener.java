package app.ads.area;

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
    public final RealstateAdsACs.AdsAdapter adHolder;
    public final int position;
    public final AdItem ad;

    public AdItemClickListener(
            RealstateAdsACs.AdsAdapter adHolder,
            int position,
            AdItem ad
    ) {
        this.adHolder = adHolder;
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

        RealstateAdsACs.AdsAdapter adHolder = this.adHolder;

        Log.d("CLK", "onItemClick: position :" + this.position);
        String title = this.ad.title;
        String area = this.ad.area;
        String roomTypeName = this.ad.adType;
        String price = this.ad.price;
        String description = this.ad.description;
        String mobile = this.ad.userId;
        String ID = this.ad.id;

        adHolder.ads.loadingDialog.setContentView(R.layout.ad_details_pop );
        TitleTXT = adHolder.ads.loadingDialog.findViewById(R.id.TitleTXT);
        PriceTXT = adHolder.ads.loadingDialog.findViewById(R.id.PriceTXT);
        DescTXT = adHolder.ads.loadingDialog.findViewById(R.id.DescTXT);
        CallBTN = adHolder.ads.loadingDialog.findViewById(R.id.CallBTN);
        WhatsBtn = adHolder.ads.loadingDialog.findViewById(R.id.WhatsBTN);
        CloseBTN = adHolder.ads.loadingDialog.findViewById(R.id.CloseBTN);
        TitleTXT.setText(title+" "+area+" (" +roomTypeName+")");
        PriceTXT.setText((adHolder.ads.requiredText + " " + price + " " + adHolder.ads.currencyName));
        DescTXT.setText(description);

        BounceView.addAnimTo(CallBTN);
        CallBTN.setOnClickListener(new RealstateOpenClickListener(adHolder.ads, mobile));

        BounceView.addAnimTo(WhatsBtn);
        WhatsBtn.setOnClickListener(new RealstateOpenAltClickListener(adHolder.ads, mobile));

        BounceView.addAnimTo(CloseBTN);
        CloseBTN.setOnClickListener(new RealstateDismissLoadingClickListener(adHolder.ads));

        RealstateAdsACs.adsPager = adHolder.ads.loadingDialog.findViewById(R.id.pager);

        adHolder.ads.circleIndicator = adHolder.ads.loadingDialog.findViewById(R.id.indicator);
        RealstateAdsACs.pageIndicator = adHolder.ads.loadingDialog.findViewById(R.id.inXIndicator);

        Log.d("IMG", "MGetProvidersImages: " + ID);

        String url = "http://backend.example/HOMEAPP/GetMasterData.php?GetFor=" + "AdsImagesAndroid" + "&AdsID=" + ID;

        JsonObjectRequest request = new JsonObjectRequest(0, url, null,
                new ImageUrlsResponseListener(adHolder.ads, ID), new LoggingErrorListener(adHolder.ads));

        adHolder.ads.requestQueue.add(request);

        adHolder.ads.loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adHolder.ads.loadingDialog.getWindow().setLayout(
                adHolder.ads.getWindow().getDecorView().getWidth(),
                adHolder.ads.getWindow().getDecorView().getHeight()
        );

        adHolder.ads.loadingDialog.show();
    }

}
