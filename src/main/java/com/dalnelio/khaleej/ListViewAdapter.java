/*
 * Binds a list of Spot records into RecyclerView rows showing image, name, city and message.
 * Tapping a row opens MessageActivity with the spot's name when it is online, and otherwise shows
 * one of two toasts. Alongside this it keeps a single interstitial ad in mInterstitialAd. Binding
 * requests a new ad only when the current one is neither loaded nor loading, and each tap shows a
 * loaded ad and then requests another. All ad listeners share interstitialCheck to cap retries
 * after failed loads.
 */
package com.dalnelio.khaleej;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.List;

public class ListViewAdapter extends RecyclerView.Adapter<ListViewAdapter.ViewHolder>{

    /**
     * Used to read consent, build ads, start MessageActivity and show toasts; inflation uses the
     * parent's context instead.
     */
    Context context;
    public List<Spot> spots;
    private InterstitialAd mInterstitialAd;
    /**
     * Counts retries after failed loads; one field is shared by the listeners of every ad this
     * adapter creates.
     */
    int interstitialCheck = 0;

    public ListViewAdapter(List<Spot> spots , Context context){

        this.context = context;
        this.spots = spots;
        requestInterstitial();
        requestInterstitial();

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate( R.layout.single_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {

        //fill data in single list item
        // An ad that is loaded or still loading is kept for the next tap.
        if (!mInterstitialAd.isLoaded() && !mInterstitialAd.isLoading()) {
            requestInterstitial();
        }
        // position ranges from 0 to spots.size() - 1 because getItemCount reports spots.size().
        final Spot myspot = spots.get(position);
        holder.girlImage.setImageResource(myspot.getImgId());
        holder.girlName.setText(myspot.getName());
        // The view held as girlAge receives the city text.
        holder.girlAge.setText(myspot.getCity());
        holder.message.setText(myspot.getMessage());


        //apply clickListener on whole single row
        holder.mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // After showing, a new request replaces mInterstitialAd with a fresh, unloaded ad,
                // so a shown ad is never shown again.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                    requestInterstitial();
                } else {
                    requestInterstitial();

                }

                // Online status wins; gender status only picks which toast text appears when the
                // spot is offline.
                if (myspot.getOnlineStatus()){
                    Intent intent = new Intent(context, MessageActivity.class);
                    intent.putExtra("name", myspot.getName());
                    context.startActivity(intent);
                }else if (myspot.getGenderStatus()){
                    Toast toast = Toast.makeText(context, "غير متاحة", Toast.LENGTH_SHORT);
                    toast.show();
                }else {
                    Toast toast = Toast.makeText(context, "غير متاح", Toast.LENGTH_SHORT);
                    toast.show();
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return spots.size();
    }


    // class containing the single item's views
    public class ViewHolder extends RecyclerView.ViewHolder{

        View mView;
        ImageView girlImage;
        TextView girlName, girlAge, message;



        public ViewHolder(View itemView) {
            super(itemView);

            // The whole row is kept so onBindViewHolder can attach the click listener to it.
            mView = itemView;
            girlImage = mView.findViewById(R.id.girlImage);
            girlName  = mView.findViewById(R.id.name);
            girlAge = mView.findViewById(R.id.age);
            message = mView.findViewById(R.id.message);
        }
    }

    /**
     * Each call drops the previous ad reference and builds a new one, and reads consent again so a
     * changed status applies to the next request.
     */
    public void requestInterstitial() {
        Bundle extras = new Bundle();
        ConsentStatus consentStatus = ConsentInformation.getInstance(context).getConsentStatus();
        if (consentStatus == ConsentStatus.NON_PERSONALIZED){
            // The AdMob extra npa=1 asks for non-personalized ads; without it the request is
            // personalized.
            extras.putString("npa", "1");
        }
        final AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        // The final local copy lets the listener retry this same ad even after mInterstitialAd
        // points to a newer one.
        final InterstitialAd interstitialAd = new InterstitialAd(context);
        mInterstitialAd = interstitialAd;
        mInterstitialAd.setAdUnitId(context.getResources().getString(R.string.admob_interstitial));
        mInterstitialAd.loadAd(request);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                interstitialCheck = 0;
                super.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Retries reload the ad that failed, with the same request, while interstitialCheck
                // is below 4. Only a successful load resets the counter to 0. After four failed
                // retries, later failures do not retry until some load succeeds.
                if (interstitialCheck<4){
                    interstitialCheck++;
                    // retry with the same consent extras
                    interstitialAd.loadAd(request);
                }

                super.onAdFailedToLoad(errorCode);
            }
        });
    }

}
