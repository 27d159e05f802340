/*
 * Shows a list of profile cards, binding each Spot's name, city, image, flag and online status
 * into a ViewHolder. onCreateViewHolder loads two interstitial ads and builds a report dialog and
 * a follow-up confirmation dialog. It stores all of them in adapter fields that every holder then
 * shares. Tapping a card's info view shows an interstitial, alternating which ad network is tried
 * first through the turn field, then opens DetailedActivity with the card's data.
 */
package com.dalnelio.khaleej

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class CardStackAdapter(
    var context: Context?,
    private var spots: List<Spot> = emptyList()
) : RecyclerView.Adapter<CardStackAdapter.ViewHolder>() {

    /**
     * Which network the next info click tries first: 0 means Facebook, 1 means AdMob. Each click
     * flips it.
     */
    var turn:Int = 0
    /**
     * Assigned by requestInterstitial, which onCreateViewHolder calls, so it is set before any
     * info click can read it.
     */
    lateinit var mInterstitialAd: com.facebook.ads.InterstitialAd
    lateinit var admobInterstitial: com.google.android.gms.ads.InterstitialAd
    internal lateinit var reportDialog: Dialog
    internal lateinit var reportUser: TextView
    internal lateinit var reportImage: TextView
    internal lateinit var afterReport:Dialog
    internal lateinit var ok: TextView

    /**
     * Each call reloads both ads and rebuilds both dialogs, overwriting the shared fields, so
     * every bound card uses the dialogs from the latest call.
     */
    @SuppressLint("ResourceAsColor")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Request an interstitial ad for the application.
        requestInterstitial()
        requestAdmobInterstitial()

        //Dialog that popup when clicking the report symbol
        reportDialog = Dialog(context, R.style.FullHeightDialog)
        reportDialog.setContentView(R.layout.reportdialog)
        reportDialog.setCancelable(true)
        reportImage = reportDialog.findViewById(R.id.reportImage)
        // The listener reads afterReport, which is assigned further down; this works because the
        // click can only happen after this method has returned.
        reportImage.setOnClickListener {
            reportDialog.cancel()
            afterReport.show()
        }
        reportUser = reportDialog.findViewById(R.id.reportUser)
        reportUser.setOnClickListener {
            reportDialog.cancel()
            afterReport.show()
        }

        //Dialog that popup after report is pressed
        afterReport = Dialog(context,R.style.FullHeightDialog)
        afterReport.setContentView(R.layout.afterreport)
        afterReport.setCancelable(true)
        ok = afterReport.findViewById(R.id.ok)
        ok.setOnClickListener {
            afterReport.cancel()
        }

        // attachToRoot is false because RecyclerView adds the item view itself.
        val view = inflater.inflate(R.layout.item_spot, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("ResourceAsColor", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val spot = spots[position]
        // The listener is set again on every bind, since a recycled holder still carries the
        // listener from its previous position.
        holder.reportButton.setOnClickListener {
            reportDialog.show()
        }
        holder.name.text = spot.name

        holder.city.text = spot.city

        Glide.with(holder.image)
            .load(spot.imgId)
            .into(holder.image)

        Glide.with(holder.flag)
            .load(spot.flagId)
            .into(holder.flag)

        // genderStatus true selects the feminine wording of the status text; the dot images are
        // the same for both.
        if (spot.genderStatus) { // if the user is female
            if (spot.onlineStatus) { // if the user is online
                holder.onlineStatusText.text = "متاحة الان"
                holder.onlineStatusSymbol.setImageResource(R.drawable.greendot)
            } else {
                holder.onlineStatusText.text = "غير متاحة"
                holder.onlineStatusSymbol.setImageResource(R.drawable.offline)
            }
        } else { // if the user is male
            if (spot.onlineStatus) {
                holder.onlineStatusSymbol.setImageResource(R.drawable.greendot)
                holder.onlineStatusText.text = "متاح الان"
            } else {
                holder.onlineStatusText.text = "غير متاح"
                holder.onlineStatusSymbol.setImageResource(R.drawable.offline)
            }
        }

        holder.info.setOnClickListener {

            //show fb and admob interstitial
            if(turn == 0){
                turn = 1
                if(mInterstitialAd.isAdLoaded){
                    mInterstitialAd.show()
                    requestInterstitial()
                }
                else{
                    if(admobInterstitial.isLoaded){
                        admobInterstitial.show()
                        requestAdmobInterstitial()
                    }
                    else{
                        requestAdmobInterstitial()
                    }
                    requestInterstitial()
                }
            }
            else{
                turn = 0
                if(admobInterstitial.isLoaded){
                    admobInterstitial.show()
                    requestAdmobInterstitial()
                }
                else{
                    if(mInterstitialAd.isAdLoaded){
                        mInterstitialAd.show()
                        requestInterstitial()
                    }
                    else{
                        requestInterstitial()
                    }
                    requestAdmobInterstitial()
                }
            }

            // The activity starts after the ad logic whether or not any ad was shown.
            val intent = Intent(context, DetailedActivity::class.java)
            intent.putExtra("image", spot.imgId)
            intent.putExtra("message", spot.message)
            intent.putExtra("name", spot.name)
            intent.putExtra("age", spot.city)
            // context must be non-null here, or the !! throws.
            context!!.startActivity(intent)
        }
    }

    override fun getItemCount(): Int {
        return spots.size
    }

    fun getSpots(): List<Spot> = spots

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to trigger
     * a refresh.
     */
    fun setSpots(spots: List<Spot>) {
        this.spots = spots
    }

    /**
     * Each call creates a new Facebook ad object and drops the previous one, so mInterstitialAd
     * always refers to the latest load.
     */
    fun requestInterstitial(){
        mInterstitialAd = com.facebook.ads.InterstitialAd(context,"YOUR_PLACEMENT_ID");
        mInterstitialAd.loadAd();
    }

    /**
     * Builds an AdMob request that carries the npa extra set to "1" when the user's consent status
     * is NON_PERSONALIZED; otherwise the extras bundle stays empty.
     */
    fun requestAdmobInterstitial(){
        val consentInformation = ConsentInformation.getInstance(context)
        val extras = Bundle()
        if (consentInformation.consentStatus === ConsentStatus.NON_PERSONALIZED) {
            extras.putString("npa", "1")
        }
        val adRequest = AdRequest.Builder()
            .addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            .build()

        // A new ad object is made on each call rather than reloading the old one, so
        // admobInterstitial always refers to the latest request.
        admobInterstitial = com.google.android.gms.ads.InterstitialAd(context)
        admobInterstitial.adUnitId = context!!.getString(R.string.admob_interstitial)
        admobInterstitial.loadAd(adRequest)
    }

    /**
     * Looks up every card view once when the holder is made, so binding only has to set values.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.item_name)
        var city: TextView = view.findViewById(R.id.item_city)
        var image: ImageView = view.findViewById(R.id.item_image)
        var flag: ImageView = view.findViewById(R.id.countryFlag)
        var info: TextView = view.findViewById(R.id.info)
        var onlineStatusText: TextView = view.findViewById(R.id.onlineStatusText)
        var onlineStatusSymbol: ImageView = view.findViewById(R.id.onlineStatusSymbol)
        var reportButton: ImageView = view.findViewById(R.id.main_report)

    }
}
