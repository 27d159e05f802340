package com.dalnelio.khaleej

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Brings the activity that [intent] names to the front, as Android does when it is started. */
fun open(intent: Intent?): Activity {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent!!.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun launcher(): Intent = app().packageManager.getLaunchIntentForPackage(app().packageName)!!

/** The next activity that the app asked to start, if any. */
fun next(): Intent? = shadowOf(app()).nextStartedActivity

fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

fun app(): Application = RuntimeEnvironment.getApplication()

fun prefs() = app().getSharedPreferences("myPref", Context.MODE_PRIVATE)

/** Launches the app after the privacy policy was accepted, which goes through Splash to the cards. */
fun cards(): MainActivity {
    prefs().edit().putString("priv", "accepted").commit()
    open(launcher())
    idle(2000)
    return open(next()) as MainActivity
}
