/*
 * Builds a screen with a banner ad above a vertical list of hardcoded Spot entries, shown in a new
 * random order each time the activity is created. Everything happens in onCreate. It starts the
 * banner load and attaches a listener that retries failed loads a limited number of times. Next it
 * sets the status bar colour and wires the RecyclerView to a ListViewAdapter built from the spots
 * list. Last, it fills the list, shuffles it and notifies the adapter. The adapter is created
 * while the list is still empty, so the closing notify call is what brings the entries on screen.
 */
package com.dalnelio.khaleej

import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.WindowManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

/**
 * Has no state beyond its fields, which are all rebuilt in onCreate, so recreating the activity
 * reloads the ad and reshuffles the list.
 */
class ListViewActivity : AppCompatActivity() {
    lateinit var recyclerView : RecyclerView
    lateinit var adapter : ListViewAdapter
    /**
     * Receives its entries only in onCreate. The same instance is handed to the adapter, so it
     * must not be replaced with a new list afterwards.
     */
    val spots = ArrayList<Spot>()
    private var mBannerAdView: AdView? = null
    private var adRequest: AdRequest? = null
    /**
     * Counts consecutive failed banner loads since the last success and stays between 0 and 4.
     * Only the ad listener reads and writes it.
     */
    var bannerCheck = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_list_view)
        mBannerAdView = findViewById(R.id.adView)
        adRequest = AdRequest.Builder().build()
        mBannerAdView!!.loadAd(adRequest)
        // Keeps a failing banner off the screen without giving up on the first error.
        mBannerAdView!!.adListener = object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                // Traced from 0: failures at counts 0, 1, 2 and 3 each raise the count and request
                // a new ad, which makes four retries. The fifth failure in a row finds the count
                // at 4 and hides the view instead.
                if (bannerCheck < 4) {
                    bannerCheck++
                    adRequest = AdRequest.Builder().build()
                    mBannerAdView!!.loadAd(adRequest)
                }
                else
                    mBannerAdView!!.visibility= View.GONE
                // The super call runs in both branches, after the retry or hide decision.
                super.onAdFailedToLoad(errorCode)
            }
            override fun onAdLoaded() {
                // Restores the banner if an earlier failure run hid it. Resetting the count gives
                // any later run of failures its full four retries again.
                mBannerAdView!!.visibility = View.VISIBLE
                bannerCheck = 0
                super.onAdLoaded()
            }
        }

        // Clearing translucency and asking the window to draw the system bar backgrounds are both
        // needed before an assigned statusBarColor shows.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The colour is set only on API 23 and above; older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor =
                ContextCompat.getColor(this, R.color.myBackground)
        }
        recyclerView = findViewById(R.id.recycler)
        adapter = ListViewAdapter(spots,this)
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes need not trigger a full relayout.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter is attached before any data exists, so the list first lays out empty.
        recyclerView.adapter = adapter
        // Each entry passes the same argument shape: 0, a name, an age text, a photo drawable, a
        // second drawable, a long message text, two booleans and 1. What each field means is
        // defined by Spot and used by ListViewAdapter. Twenty-six entries follow, one drawable
        // from img1 through img26 each.
        spots.add(Spot(0,"أسماء","، 20 سنة",R.drawable.img1,R.drawable.c1,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"شيماء","، 23 سنة",R.drawable.img2,R.drawable.egypt,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",false,false,1))
        spots.add(Spot(0,"أحلام","، 21 سنة",R.drawable.img3,R.drawable.palestine,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"نور","، 25 سنة",R.drawable.img4,R.drawable.alj,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"لميس","، 19 سنة",R.drawable.img5,R.drawable.arab,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",false,true,1))
        spots.add(Spot(0,"حنان","، 21 سنة",R.drawable.img6,R.drawable.tuns,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"فاطمة","، 22 سنة",R.drawable.img7,R.drawable.egypt,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"أية","، 26 سنة",R.drawable.img8,R.drawable.lebanon,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,false,1))
        spots.add(Spot(0,"سناء","، 23 سنة",R.drawable.img9,R.drawable.tuns,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"هبة","، 26 سنة",R.drawable.img10,R.drawable.egypt,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",false,true,1))
        spots.add(Spot(0,"جميلة","، 21 سنة", R.drawable.img11,R.drawable.c1,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"سميرة","، 18 سنة", R.drawable.img12,R.drawable.alj,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"إيناس","، 24 سنة", R.drawable.img13,R.drawable.egypt,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,false,1))
        spots.add(Spot(0,"سارة","، 20 سنة", R.drawable.img14,R.drawable.c1,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"ماجدة","، 19 سنة", R.drawable.img15,R.drawable.tuns,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"نانسي","، 21 سنة", R.drawable.img16,R.drawable.tuns,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",false,true,1))
        spots.add(Spot(0,"زينب","، 28 سنة", R.drawable.img17,R.drawable.palestine,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,false,1))
        spots.add(Spot(0,"غادة","، 18 سنة", R.drawable.img18,R.drawable.c1,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"هنادي","، 21 سنة", R.drawable.img19,R.drawable.lebanon,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"َبشرى","، 22 سنة", R.drawable.img20,R.drawable.c1,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",false,false,1))
        spots.add(Spot(0,"ميساء","، 21 سنة", R.drawable.img21,R.drawable.jordan,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        // This entry's message text carries extra trailing words after the shared text, so it can
        // render longer than the others.
        spots.add(Spot(0,"شمس","، 18 سنة", R.drawable.img22,R.drawable.c1,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️محافظة، و متفتحة\n",false,true,1))
        spots.add(Spot(0,"سمر","، 25 سنة", R.drawable.img23,R.drawable.arab,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"سوسن","، 20 سنة", R.drawable.img24,R.drawable.tuns,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"قمر","، 22 سنة", R.drawable.img25,R.drawable.alj,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,true,1))
        spots.add(Spot(0,"بثينة","، 27 سنة", R.drawable.img26,R.drawable.jordan,"عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",true,false,1))

        // Shuffling after all adds and before the notify means the first drawn list is already in
        // random order. The order differs on every creation, including configuration changes.
        spots.shuffle()
        // Needed because the entries were added after the adapter was attached. Without it the
        // list would stay empty until something else triggered a refresh.
        adapter.notifyDataSetChanged()
    }
}
