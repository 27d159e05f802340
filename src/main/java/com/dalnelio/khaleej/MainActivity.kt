/*
 * Shows a swipeable stack of built-in profile cards and mixes ads into the user's actions.
 * onCreate sets up the stack's layout manager and adapter and attaches the button handlers. It
 * then starts a Google banner with limited retries, requests one interstitial from each of two
 * networks (Facebook Audience Network and Google Mobile Ads), and adds a Facebook banner. Swipes
 * and button taps advance counters; once a counter passes 3, the code shows whichever interstitial
 * is loaded and requests a new one. Every list helper copies the adapter's list, edits the copy,
 * diffs old against new with SpotDiffCallback, then sets the new list before dispatching the
 * updates.
 */
package com.dalnelio.khaleej

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.util.DiffUtil
import android.support.v7.widget.DefaultItemAnimator
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView

import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.google.ads.consent.ConsentInformation
import com.google.ads.consent.ConsentStatus
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.RewindAnimationSetting
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import com.yuyakaido.android.cardstackview.SwipeableMethod

/**
 * Registers itself as the CardStackListener passed to the layout manager, so every onCard*
 * callback below is called by the card stack.
 */
class MainActivity : AppCompatActivity(), CardStackListener {

    /**
     * Google banner from the layout, assigned in onCreate. All later uses dereference it with !!,
     * so they must run after that assignment.
     */
    private var mBannerAdView: com.google.android.gms.ads.AdView? = null
    /**
     * Facebook banner built in code rather than inflated. onCreate adds it to banner_container
     * before loading it.
     */
    private var facebookAdView: AdView? = null
    /**
     * Assigned only by requestInterstitial, which makes a new instance on every call. isAdLoaded
     * therefore always describes the latest request, and is false until that request finishes.
     */
    lateinit var mInterstitialAd: com.facebook.ads.InterstitialAd
    /**
     * Assigned only by requestAdmobInterstitial, which likewise replaces the instance on every
     * call. onCreate assigns it before any handler can read it.
     */
    lateinit var admobInterstitial: InterstitialAd
    /**
     * Swipes since the last interstitial attempt. Starting at 0, swipes one to four raise it to 4,
     * and the fifth swipe sees 4 > 3, tries an ad and resets it, so an attempt happens on every
     * fifth swipe.
     */
    var count = 0
    /**
     * Shared by all four buttons, so taps on different buttons add to the same total. It starts at
     * 1, so the first attempt comes on the fourth tap (1→2→3→4, then 4 > 3); after the reset to 0,
     * an attempt comes on every fifth tap.
     */
    var chatCounter = 1
    /**
     * Consecutive banner load failures already retried. It is reset to 0 on a successful load.
     */
    var bannerCheck = 0
    var interstitialCheck = 0
    /**
     * Selects which network onCardSwiped tries first: 0 means Facebook, 1 means Google. It flips
     * on every attempt.
     */
    var turn = 0
    /**
     * Request used for the Google banner, rebuilt before each retry.
     */
    private var adRequest: AdRequest? = null


    /**
     * Lazy so that findViewById runs only after setContentView. The first access is in initialize.
     */
    private val cardStackView by lazy { findViewById<CardStackView>(R.id.card_stack_view) }
    /**
     * Passing this activity as the listener is what routes swipe, rewind and appear events to the
     * overrides below.
     */
    private val manager by lazy { CardStackLayoutManager(this, this) }
    /**
     * Starts with one shuffled batch of 26 entries from createSpots. Every helper later swaps the
     * adapter's list through setSpots.
     */
    private val adapter by lazy { CardStackAdapter(this, createSpots()) }

    /**
     * setContentView must come before setupCardStackView, because the lazy cardStackView calls
     * findViewById on first access.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        setupCardStackView()
        setupButton()

        mBannerAdView = findViewById(R.id.adView)
        adRequest = AdRequest.Builder().build()
        // First banner load. Later successes and failures are handled by the listener attached
        // next.
        mBannerAdView!!.loadAd(adRequest)

        mBannerAdView!!.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {

                // Retry the banner a few times before hiding it
                if (bannerCheck <= 3) {
                    // With the <= 3 test, failures one to four each trigger a reload (bannerCheck
                    // goes 1, 2, 3, 4). The fifth consecutive failure sees 4 and hides the banner.
                    bannerCheck++
                    adRequest = AdRequest.Builder().build()
                    mBannerAdView!!.loadAd(adRequest)
                } else {
                    // After hiding, no more reloads are made. Only an onAdLoaded call, which
                    // cannot come without a new load, would show the banner again.
                    mBannerAdView!!.visibility = View.GONE
                }

                super.onAdFailedToLoad(errorCode)
            }

            override fun onAdLoaded() {
                // Showing the banner and resetting the counter gives any later run of failures a
                // full four retries.
                mBannerAdView!!.visibility = View.VISIBLE
                bannerCheck = 0
                super.onAdLoaded()
            }
        })


        // Both interstitials are requested here so the lateinit fields are assigned before any
        // swipe or tap handler reads isAdLoaded or isLoaded.
        requestInterstitial()
        requestAdmobInterstitial()

        // The banner unit id comes from string resources; the size is the 50-high banner. It is
        // added to the container first and then loaded.
        facebookAdView = AdView(this@MainActivity, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50)
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)
        adContainer.addView(facebookAdView)
        facebookAdView!!.loadAd()

        // Change the color of the status bar
        // The translucent flag is cleared and the bar-background flag is added because
        // statusBarColor has no effect without them.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // The color is applied only from API 23. On older devices the status bar keeps its theme
        // color, even though the flags above are still changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.myBackground)
        }

    }

    override fun onBackPressed() {

        super.onBackPressed()

    }

    override fun onCardDragging(direction: Direction, ratio: Float) {
        Log.d("CardStackView", "onCardDragging: d = ${direction.name}, r = $ratio")
    }

    /**
     * Runs for every completed swipe. It counts toward an interstitial and extends the list when
     * the stack runs low.
     */
    override fun onCardSwiped(direction: Direction) {
        // Every few swipes show an interstitial, alternating which network is tried first
        if (count > 3) {
            count = 0
            // When turn is 0, Facebook is tried first and turn becomes 1 for the next attempt.
            // Example: if Facebook is not loaded but Google is, Google is shown, and both networks
            // are re-requested.
            if (turn == 0) {
                turn = 1

                if (mInterstitialAd.isAdLoaded) {
                    mInterstitialAd.show()
                    // Only the network that was shown is re-requested here. The Google instance,
                    // loaded or not, is kept for the next attempt.
                    requestInterstitial()
                } else {
                    if (admobInterstitial.isLoaded) {
                        admobInterstitial.show()
                        requestAdmobInterstitial()
                    } else {
                        requestAdmobInterstitial()
                    }
                    // Reached when Facebook had no ad ready. A new Facebook instance replaces the
                    // pending one, whichever branch ran above.
                    requestInterstitial()
                }

            } else {
                // Mirror of the branch above, with Google tried first and Facebook as the
                // fallback.
                turn = 0
                if (admobInterstitial.isLoaded) {
                    admobInterstitial.show()
                    requestAdmobInterstitial()
                } else {
                    if (mInterstitialAd.isAdLoaded) {
                        mInterstitialAd.show()
                        requestInterstitial()
                    } else {
                        requestInterstitial()
                    }
                    requestAdmobInterstitial()
                }
            }
        } else {
            count++
        }


        // Exact equality, so this fires only when the top card is exactly five from the end. With
        // 26 items it fires at topPosition 21; after paginate adds 26 more, the next trigger is at
        // 47.
        if (manager.topPosition == adapter.itemCount - 5) {
            paginate()
        }
    }

    override fun onCardRewound() {
        Log.d("CardStackView", "onCardRewound: ${manager.topPosition}")
    }

    override fun onCardCanceled() {
        Log.d("CardStackView", "onCardCanceled: ${manager.topPosition}")
    }

    /**
     * Assumes every card layout has an item_name TextView. findViewById would return null
     * otherwise, and reading text would throw.
     */
    override fun onCardAppeared(view: View, position: Int) {
        val textView = view.findViewById<TextView>(R.id.item_name)
        Log.d("CardStackView", "onCardAppeared: ($position) ${textView.text}")
    }

    override fun onCardDisappeared(view: View, position: Int) {
        val textView = view.findViewById<TextView>(R.id.item_name)
        Log.d("CardStackView", "onCardDisappeared: ($position) ${textView.text}")
    }

    private fun setupCardStackView() {
        initialize()
    }

    /**
     * Wires four buttons that all share chatCounter. Unlike onCardSwiped, they always try Facebook
     * first and fall back to Google. The message button also opens ListViewActivity; skip, like
     * and rewind move the card stack.
     */
    private fun setupButton() {
        findViewById<View>(R.id.message_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {


                // Same counting as the other buttons: the attempt comes when the shared counter
                // passes 3, and the counter resets to 0.
                if (chatCounter > 3) {
                    chatCounter = 0
                    if (mInterstitialAd.isAdLoaded) {
                        mInterstitialAd.show()
                        requestInterstitial()
                    } else {
                        if (admobInterstitial.isLoaded) {
                            admobInterstitial.show()
                            requestAdmobInterstitial()
                        } else {
                            requestAdmobInterstitial()
                        }
                        requestInterstitial()
                    }
                } else {
                    chatCounter++
                }

                // The activity starts in the same tap as any interstitial shown above, regardless
                // of whether an ad was shown.
                val intent = Intent(this@MainActivity, ListViewActivity::class.java)
                startActivity(intent)
            }
        })

        findViewById<View>(R.id.skip_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {

                // swipe() uses the manager's current swipe setting, so the left-swipe setting must
                // be set before the call. The like button overwrites it with a right swipe.
                val setting = SwipeAnimationSetting.Builder()
                        .setDirection(Direction.Left)
                        .setDuration(200)
                        .setInterpolator(AccelerateInterpolator())
                        .build()
                manager.setSwipeAnimationSetting(setting)
                cardStackView.swipe()

                // Shares chatCounter with the message, rewind and like buttons, so a skip can
                // trigger the ad attempt that a message tap set up.
                if (chatCounter > 3) {
                    chatCounter = 0
                    if (mInterstitialAd.isAdLoaded) {
                        mInterstitialAd.show()
                        requestInterstitial()
                    } else {
                        if (admobInterstitial.isLoaded) {
                            admobInterstitial.show()
                            requestAdmobInterstitial()
                        } else {
                            requestAdmobInterstitial()
                        }
                        requestInterstitial()
                    }
                } else {
                    chatCounter++
                }


            }
        })

        findViewById<View>(R.id.rewind_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Rewind has its own setting on the manager and animates the returning card from
                // the bottom over 200 ms.
                val setting = RewindAnimationSetting.Builder()
                        .setDirection(Direction.Bottom)
                        .setDuration(200)
                        .setInterpolator(DecelerateInterpolator())
                        .build()
                manager.setRewindAnimationSetting(setting)
                cardStackView.rewind()

                if (chatCounter > 3) {
                    chatCounter = 0
                    if (mInterstitialAd.isAdLoaded) {
                        mInterstitialAd.show()
                        requestInterstitial()
                    } else {
                        if (admobInterstitial.isLoaded) {
                            admobInterstitial.show()
                            requestAdmobInterstitial()
                        } else {
                            requestAdmobInterstitial()
                        }
                        requestInterstitial()
                    }
                } else {
                    chatCounter++
                }


            }
        })

        findViewById<View>(R.id.like_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Same as skip except for the direction. Each button sets its own direction before
                // swiping, so the last setting never carries over.
                val setting = SwipeAnimationSetting.Builder()
                        .setDirection(Direction.Right)
                        .setDuration(200)
                        .setInterpolator(AccelerateInterpolator())
                        .build()
                manager.setSwipeAnimationSetting(setting)
                cardStackView.swipe()

                if (chatCounter > 3) {
                    chatCounter = 0
                    if (mInterstitialAd.isAdLoaded) {
                        mInterstitialAd.show()
                        requestInterstitial()
                    } else {
                        if (admobInterstitial.isLoaded) {
                            admobInterstitial.show()
                            requestAdmobInterstitial()
                        } else {
                            requestAdmobInterstitial()
                        }
                        requestInterstitial()
                    }
                } else {
                    chatCounter++
                }


            }
        })
    }

    /**
     * Three cards are visible, each lower card offset by 8 and scaled by 0.95. A drag past a 0.2
     * ratio counts as a swipe, and the tilt is capped at 20 degrees. Swipes are limited to left
     * and right. AutomaticAndManual lets both the buttons and drags swipe cards.
     */
    private fun initialize() {
        manager.setStackFrom(StackFrom.None)
        manager.setVisibleCount(3)
        manager.setTranslationInterval(8.0f)
        manager.setScaleInterval(0.95f)
        manager.setSwipeThreshold(0.2f)
        manager.setMaxDegree(20.0f)
        manager.setDirections(Direction.HORIZONTAL)
        manager.setCanScrollHorizontal(true)
        manager.setCanScrollVertical(true)
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        cardStackView.layoutManager = manager
        cardStackView.adapter = adapter
        // Change animations are turned off so that notifyItemChanged, as used by replace, rebinds
        // the top card in place instead of cross-fading.
        cardStackView.itemAnimator.apply {
            if (this is DefaultItemAnimator) {
                supportsChangeAnimations = false
            }
        }
    }

    /**
     * Appends a freshly shuffled batch. The diff is computed between the old and new lists, then
     * setSpots runs before dispatch so the adapter's count already matches when the RecyclerView
     * applies the insertions.
     */
    private fun paginate() {
        val old = adapter.getSpots()
        val new = old.plus(createSpots())
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.setSpots(new)
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Replaces the whole list with a new shuffled batch. The diff decides which cards are
     * inserted, removed or moved.
     */
    private fun reload() {
        val old = adapter.getSpots()
        val new = createSpots()
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.setSpots(new)
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Each new card is inserted at topPosition, pushing the earlier ones back, so the last one
     * created ends up on top. Example: size 2 and top 3 gives the first card index 4 and the
     * second index 3.
     */
    private fun addFirst(size: Int) {
        val old = adapter.getSpots()
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            for (i in 0 until size) {
                add(manager.topPosition, createSpot())
            }
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.setSpots(new)
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Copies the list and appends size new cards after the last one. Cards the user has already
     * swiped stay before topPosition.
     */
    private fun addLast(size: Int) {
        val old = adapter.getSpots()
        val new = mutableListOf<Spot>().apply { addAll(old) }
        new.addAll(List(size) { createSpot() })
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.setSpots(new)
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Removes size cards starting at the top card. size must not exceed the number of cards from
     * topPosition to the end, or removeAt throws IndexOutOfBoundsException.
     */
    private fun removeFirst(size: Int) {
        if (adapter.getSpots().isEmpty()) {
            return
        }

        val old = adapter.getSpots()
        val new = mutableListOf<Spot>().apply { addAll(old) }

        for (i in 0 until size) {
            new.removeAt(manager.topPosition)
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.setSpots(new)
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Trims size cards from the end. size must not exceed the list size, or removeAt receives -1
     * and throws.
     */
    private fun removeLast(size: Int) {
        if (adapter.getSpots().isEmpty()) {
            return
        }

        val old = adapter.getSpots()
        val new = mutableListOf<Spot>().apply { addAll(old) }
        for (i in 0 until size) {
            new.removeAt(new.size - 1)
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.setSpots(new)
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Puts a new card at the top position in the copy. It uses notifyItemChanged instead of a
     * diff, so only that one position is rebound.
     */
    private fun replace() {
        val old = adapter.getSpots()
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            removeAt(manager.topPosition)
            add(manager.topPosition, createSpot())
        }
        adapter.setSpots(new)
        adapter.notifyItemChanged(manager.topPosition)
    }

    /**
     * Exchanges the top card with the last card. Example: [A,B,C,D] with top 1 goes to [A,C,D]
     * after removing B, to [A,C] after removing D, to [A,D,C] after inserting D at 1, and to
     * [A,D,C,B] after appending B.
     */
    private fun swap() {
        val old = adapter.getSpots()
        val new = mutableListOf<Spot>().apply {
            addAll(old)
            val first = removeAt(manager.topPosition)
            val last = removeAt(this.size - 1)
            add(manager.topPosition, last)
            add(first)
        }
        val callback = SpotDiffCallback(old, new)
        val result = DiffUtil.calculateDiff(callback)
        adapter.setSpots(new)
        result.dispatchUpdatesTo(adapter)
    }

    /**
     * Builds one fixed entry used by addFirst, addLast and replace. Every call returns a new Spot
     * with the same values.
     */
    private fun createSpot(): Spot {
        return Spot(
                name = "بشرى",
                profile = R.drawable.img1,
                online = R.drawable.c1,
                time = "، 20 سنة",
                desc = "عزيزي المستخدم،" +
                        " يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                fav = true,
                videoCall = true
        )
    }

    /**
     * Builds the same 26 entries on every call, then shuffles them. Each batch, including the ones
     * paginate adds, comes in a new order.
     */
    private fun createSpots(): List<Spot> {
        val spots = mutableListOf<Spot>()
        spots.apply {
            add(Spot(
                    name = "أسماء",
                    profile = R.drawable.img1,
                    online = R.drawable.c1,
                    time = "، 20 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "شيماء",
                    profile = R.drawable.img2,
                    online = R.drawable.egypt,
                    time = "، 23 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = false,
                    videoCall = false
            ))

            add(Spot(
                    name = "أحلام",
                    profile = R.drawable.img3,
                    online = R.drawable.palestine,
                    time = "، 21 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "نور",
                    profile = R.drawable.img4,
                    online = R.drawable.alj,
                    time = "، 25 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "لميس",
                    profile = R.drawable.img5,
                    online = R.drawable.arab,
                    time = "، 19 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = false,
                    videoCall = true
            ))

            add(Spot(
                    name = "حنان",
                    profile = R.drawable.img6,
                    online = R.drawable.tuns,
                    time = "، 21 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "فاطمة",
                    profile = R.drawable.img7,
                    online = R.drawable.egypt,
                    time = "، 22 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "أية",
                    profile = R.drawable.img8,
                    online = R.drawable.lebanon,
                    time = "، 26 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = false
            ))

            add(Spot(
                    name = "سناء",
                    profile = R.drawable.img9,
                    online = R.drawable.tuns,
                    time = "، 23 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "هبة",
                    profile = R.drawable.img10,
                    online = R.drawable.egypt,
                    time = "، 26 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = false,
                    videoCall = true
            ))

            add(Spot(
                    name = "جميلة",
                    profile = R.drawable.img11,
                    online = R.drawable.c1,
                    time = "، 21 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "سميرة",
                    profile = R.drawable.img12,
                    online = R.drawable.alj,
                    time = "، 18 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "إيناس",
                    profile = R.drawable.img13,
                    online = R.drawable.egypt,
                    time = "، 24 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = false
            ))

            add(Spot(
                    name = "سارة",
                    profile = R.drawable.img14,
                    online = R.drawable.c1,
                    time = "، 20 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "ماجدة",
                    profile = R.drawable.img15,
                    online = R.drawable.tuns,
                    time = "، 19 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "نانسي",
                    profile = R.drawable.img16,
                    online = R.drawable.tuns,
                    time = "، 21 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = false,
                    videoCall = true
            ))

            add(Spot(
                    name = "زينب",
                    profile = R.drawable.img17,
                    online = R.drawable.palestine,
                    time = "، 28 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = false
            ))

            add(Spot(
                    name = "غادة",
                    profile = R.drawable.img18,
                    online = R.drawable.c1,
                    time = "، 18 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "هنادي",
                    profile = R.drawable.img19,
                    online = R.drawable.lebanon,
                    time = "، 21 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "\u064e\u0628\u0634\u0631\u0649",
                    profile = R.drawable.img20,
                    online = R.drawable.c1,
                    time = "، 22 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = false,
                    videoCall = false
            ))

            add(Spot(
                    name = "ميساء",
                    profile = R.drawable.img21,
                    online = R.drawable.jordan,
                    time = "، 21 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "شمس",
                    profile = R.drawable.img22,
                    online = R.drawable.c1,
                    time = "، 18 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️محافظة، و متفتحة\n",
                    fav = false,
                    videoCall = true
            ))

            add(Spot(
                    name = "سمر",
                    profile = R.drawable.img23,
                    online = R.drawable.arab,
                    time = "، 25 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "سوسن",
                    profile = R.drawable.img24,
                    online = R.drawable.tuns,
                    time = "، 20 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "قمر",
                    profile = R.drawable.img25,
                    online = R.drawable.alj,
                    time = "، 22 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = true
            ))

            add(Spot(
                    name = "بثينة",
                    profile = R.drawable.img26,
                    online = R.drawable.jordan,
                    time = "، 27 سنة",
                    desc = "عزيزي المستخدم، يمكنك التعرف على معلومات المستخدمين بعد مرور المحدد للتأكد من حسابك كما يمكن رفع صورك و معلوماتك بعد معالجة طلبك.\n\n✔️جاري معالجة حسابك✔️",

                    fav = true,
                    videoCall = false
            ))
        }
        // Shuffles in place with the default random source. The mutable list is returned typed as
        // a read-only List.
        spots.shuffle()
        return spots
    }


    /**
     * Builds a new Facebook interstitial for the resource unit id and starts loading it. The field
     * points to this instance from here on, so callers see isAdLoaded false until it finishes.
     */
    fun requestInterstitial() {


        mInterstitialAd = com.facebook.ads.InterstitialAd(this@MainActivity, getString(R.string.facebook_interstitial))
        mInterstitialAd.loadAd()
    }

    fun requestAdmobInterstitial() {
        val extras = Bundle()
        // Consent is read on every request, so a status change takes effect on the next
        // interstitial load without restarting the activity.
        val consentInformation = ConsentInformation.getInstance(applicationContext)
        val consentStatus = consentInformation.consentStatus
        // Request non-personalized ads when the user has not consented to personalization
        if (consentStatus === ConsentStatus.NON_PERSONALIZED) {
            extras.putString("npa", "1")
        }
        // The extras bundle is attached even when it is empty. A request without npa is then sent
        // as an ordinary request.
        val adRequest = AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()


        // A new instance is built on every call. Its ad unit id must be set before loadAd, which
        // is why the assignment comes first.
        admobInterstitial = InterstitialAd(this)
        admobInterstitial.adUnitId = getString(R.string.admob_interstitial)
        admobInterstitial.loadAd(adRequest)
    }
}
