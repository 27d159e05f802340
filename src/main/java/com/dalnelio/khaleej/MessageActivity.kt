/*
 * Runs a local chat screen: a name from the launching Intent goes in the header, and each text
 * typed in the box is appended to an in-memory list shown by a RecyclerView. onCreate sets up a
 * Facebook banner, the header, an adapter built over messagesList, a back button that finishes the
 * activity, the status bar tint and the send handler. On send, the handler appends to
 * messagesList, notifies the adapter and scrolls to the new last item, so messages exist only in
 * that list for this activity instance.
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.facebook.ads.AdSize
import com.facebook.ads.AdView

class MessageActivity : AppCompatActivity() {

    internal lateinit var name: TextView
    internal lateinit var goBack:ImageView
    internal lateinit var recyclerView: RecyclerView
    internal lateinit var mBox:EditText
    internal lateinit var messagesAdapter: MessagesAdapter
    internal lateinit var send: ImageView
    private var facebookAdView : AdView? = null
    /**
     * Holds the most recently sent text; it is overwritten on each send.
     */
    internal var message = ""
    internal var messagesList = mutableListOf<String>()
    internal var check = 0
    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)

        this.goBack = findViewById(R.id.goBack)
        this.name = findViewById(R.id.girlName)

        this.supportActionBar?.hide()

        facebookAdView = AdView(this, getString(R.string.facebook_banner), AdSize.BANNER_HEIGHT_50)

// Find the Ad Container
        val adContainer = findViewById<LinearLayout>(R.id.banner_container)

// Add the ad view to your activity layout
        adContainer.addView(facebookAdView)

// Request an ad
        facebookAdView!!.loadAd()

// Set Girl Name
        val intentName = intent.getStringExtra("name")
        // An empty name extra shows a placeholder instead.
        if (intentName.isEmpty()){
            name.text = "Not Available!"
        }else{
            name.text = intentName
        }

        this.messagesAdapter = MessagesAdapter(this.messagesList)

        this.recyclerView = findViewById(R.id.recyclerView)
        this.mBox = findViewById(R.id.editText)
        this.send = findViewById(R.id.send)

        goBack.setOnClickListener {
            finish()
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Setting the color of status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.myBackground)
        }

        // Tells the RecyclerView that adding items does not change its own size, so it can skip
        // relayout of itself.
        this.recyclerView.setHasFixedSize(true)
        this.recyclerView.layoutManager = LinearLayoutManager(this)
        this.recyclerView.adapter = this.messagesAdapter

        this.send.setOnClickListener {

            // Only zero-length text is rejected; text of spaces alone is still sent.
            if (this.mBox.text.toString().length == 0){
                    Toast.makeText(this,"Message can't be empty!", Toast.LENGTH_SHORT).show()
            }else{
                message = this.mBox.text.toString()
                messagesList.add(message)
                // The adapter is told the whole data set changed, so every visible row is rebound.
                messagesAdapter.notifyDataSetChanged()
                // size - 1 is the index of the message just added; with three messages it scrolls
                // to position 2.
                recyclerView.scrollToPosition(messagesList.size -1)
                this.mBox.setText("")
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }
}
