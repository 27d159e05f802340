/*
 * Shows one entry's name, age, image and message, taken from the launching Intent's extras, under
 * two banner ads. onCreate does all the work in order: it loads the layout's Google banner and
 * attaches a listener that retries failed loads and hides the banner once retries run out, then
 * tints the status bar, fills the views from the extras, wires the back button to onBackPressed,
 * and finally builds a Facebook banner in code, adds it to banner_container and requests an ad.
 * bannerCheck is the only state shared between the listener's callbacks.
 */
package com.dalnelio.khaleej

import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest

class DetailedActivity : AppCompatActivity() {

    lateinit var backBtn: TextView

    lateinit var name: TextView
    lateinit var age: TextView
    lateinit var img: ImageView
    lateinit var message: TextView

    private var adRequest: AdRequest? = null
    private var  mBannerAdView: com.google.android.gms.ads.AdView?=null
    private var facebookAdView:com.facebook.ads.AdView?=null
    /**
     * Counts consecutive Google banner retries; the failure callback raises it and a successful
     * load resets it to 0.
     */
    var bannerCheck = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detailed)
        mBannerAdView = findViewById(R.id.adView)
        adRequest = AdRequest.Builder().build()
        mBannerAdView!!.loadAd(adRequest)
        // Retry the banner up to four times before hiding it
        mBannerAdView!!.adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                // Starting from 0, each failure adds one and reloads; once the fourth retry also
                // fails the count is 4, so the next failure takes the else branch.
                if (bannerCheck < 4) {
                    bannerCheck++
                    adRequest = AdRequest.Builder().build()
                    mBannerAdView!!.loadAd(adRequest)
                } else {
                    mBannerAdView!!.visibility  = View.GONE
                }
                super.onAdFailedToLoad(errorCode)
            }
            override fun onAdLoaded() {
                mBannerAdView!!.visibility  = View.VISIBLE
                // The reset gives a later run of failures a fresh set of retries.
                bannerCheck = 0
                super.onAdLoaded()
            }
        }


        // Translucent status must be cleared and system bar backgrounds drawn by the window, or
        // the statusBarColor set below has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Setting the color of status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.myBackground)
        }

        backBtn = findViewById(R.id.backBtn)


        img = findViewById(R.id.detailedimage)
        age = findViewById(R.id.detailedage)
        name = findViewById(R.id.detailedname)
        message = findViewById(R.id.detailedmessage)

        // A missing extra yields null, which leaves the TextView empty.
        name.text = intent.getStringExtra("name")
        age.text = intent.getStringExtra("age")
        // A missing image extra falls back to resource id 0.
        img.setImageResource(intent.getIntExtra("image",0))
        message.text = intent.getStringExtra("message")

       backBtn.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                onBackPressed()
            }

        })


        facebookAdView = AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50)

// Find the Ad Container
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)

// Add the ad view to your activity layout
        adContainer.addView(facebookAdView)

// Request an ad
        facebookAdView!!.loadAd()

    }
}
