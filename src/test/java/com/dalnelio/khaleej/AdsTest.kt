/*
 * Checks that when every banner load fails, MainActivity ends with bannerCheck at 4 and the adView
 * hidden after one second of main-looper time.
 */
package com.dalnelio.khaleej

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    @Test
    fun aFailingBannerIsRetriedThenHiddenAfterTheFifthFailure() {
        val main = cards()
        idle(1000)
        assertEquals(4, main.bannerCheck)
        assertEquals(View.GONE, main.findViewById<View>(R.id.adView).visibility)
    }
}
