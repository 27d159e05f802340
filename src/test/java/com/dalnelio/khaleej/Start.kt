package com.dalnelio.khaleej

import android.content.Intent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as Android does: the launcher activity from the manifest, then each activity that
 * the one in front starts, printing each. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        var intent: Intent? = launcher()
        while (intent != null) {
            println("In front: " + open(intent).javaClass.simpleName)
            idle(3000)
            intent = next()
        }
    }
}
