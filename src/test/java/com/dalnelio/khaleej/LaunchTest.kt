/*
 * Checks that Splash waits two seconds and then opens PrivacyPolicy until "priv" is stored as
 * "accepted", and MainActivity after that. Accepting the policy stores that value and starts
 * Splash again.
 */
package com.dalnelio.khaleej

import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Test
    fun splashOpensThePolicyUntilItIsAcceptedThenTheCards() {
        val splash = open(launcher())
        assertTrue(splash is Splash)
        idle(2000)
        assertTrue(open(next()) is PrivacyPolicy)
        assertTrue(splash.isFinishing)

        // Storing the value by hand is enough for the next launch to go to the cards.
        prefs().edit().putString("priv", "accepted").commit()
        open(launcher())
        idle(2000)
        assertTrue(open(next()) is MainActivity)
    }

    @Test
    fun acceptingThePolicyStoresItAndStartsSplash() {
        open(launcher())
        idle(2000)
        val policy = open(next())
        policy.findViewById<Button>(R.id.accepted).performClick()
        assertEquals("accepted", prefs().getString("priv", null))
        assertTrue(policy.isFinishing)
        assertTrue(open(next()) is Splash)
    }
}
