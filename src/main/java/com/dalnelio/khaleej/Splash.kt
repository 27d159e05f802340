package com.dalnelio.khaleej

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager

import com.skyfishjy.library.RippleBackground

class Splash : AppCompatActivity() {

   internal var myCounter: CountDownTimer? = null
    private val handler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        this.supportActionBar?.hide()
        findViewById<RippleBackground>(R.id.content).startRippleAnimation()


        // Both flags are needed for statusBarColor below to apply.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Setting the color of status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.myBackground)
        }

        // After 2000 ms, open PrivacyPolicy until it has stored "priv" = "accepted", MainActivity
        // after that, and finish the splash so Back from there does not return here. Leaving the
        // splash before then cancels this in onDestroy.
        handler.postDelayed(object :Runnable{override fun run() {
            val accepted = getSharedPreferences("myPref", MODE_PRIVATE).getString("priv", "") == "accepted"
            val intent = Intent(this@Splash,if (accepted) MainActivity::class.java else PrivacyPolicy::class.java)
            startActivity(intent)
            finish()
        }
        },2000)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


}
