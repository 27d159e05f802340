/*
 * Drives the card screen through its buttons, the card views and raw touches, then checks the
 * stack's top position, the card translation and the lines logged under the CardStackView tag.
 * Each test starts on a fresh MainActivity reached through Splash with the policy accepted.
 */
package com.dalnelio.khaleej

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CardsTest {
    /**
     * JUnit builds a new CardsTest for every test method, so each test gets its own MainActivity
     * and stack.
     */
    private val main = cards()
    private val stack = main.findViewById<CardStackView>(R.id.card_stack_view)
    private val manager = stack.layoutManager as CardStackLayoutManager
    private val adapter = stack.adapter as CardStackAdapter

    /** The card's online text for (onlineStatus, genderStatus). */
    private val statusTexts = mapOf((true to true) to "متاحة الان", (false to true) to "غير متاحة",
        (true to false) to "متاح الان", (false to false) to "غير متاح")

    /**
     * The `!!` fails the test if the layout manager has not laid out the card at the top position.
     */
    private fun top(): View = manager.findViewByPosition(manager.topPosition)!!

    /**
     * Waiting 500 ms lets a swipe or rewind started by the click finish before the caller checks
     * the stack.
     */
    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        idle(500)
    }

    /**
     * The listener's callbacks can only be seen through these log lines, so a match needs only the
     * start of the message.
     */
    private fun logged(text: String) = ShadowLog.getLogsForTag("CardStackView").any { it.msg.startsWith(text) }

    @Test
    fun theStackShowsEveryProfileWithItsTopCardOnTop() {
        assertEquals(26, adapter.itemCount)
        val spot = adapter.getSpots()[0]
        assertEquals(spot.name, top().findViewById<TextView>(R.id.item_name).text)
        assertEquals(spot.city, top().findViewById<TextView>(R.id.item_city).text)
        assertEquals(statusTexts[spot.onlineStatus to spot.genderStatus], top().findViewById<TextView>(R.id.onlineStatusText).text)
    }

    @Test
    fun onlineTextAndDotFollowStatusAndGender() {
        // Each of the four (online, gender) pairs is checked on the first spot that has it; if no
        // spot has a pair, indexOfFirst gives -1 and the bind fails.
        for ((status, text) in statusTexts) {
            val position = adapter.getSpots().indexOfFirst { (it.onlineStatus to it.genderStatus) == status }
            // The holder is made and bound directly, so no card has to be on screen.
            val holder = adapter.onCreateViewHolder(stack, 0)
            adapter.onBindViewHolder(holder, position)
            assertEquals(text, holder.onlineStatusText.text)
            assertEquals(if (status.first) R.drawable.greendot else R.drawable.offline,
                shadowOf(holder.onlineStatusSymbol.drawable).createdFromResId)
        }
    }

    @Test
    fun likeSkipRewindAndDragMoveTheTopCard() {
        // After 100 ms the like swipe is still running, so the card has only moved part of the way
        // right. By 500 ms it has finished and the stack has moved on.
        val first = top()
        main.findViewById<View>(R.id.like_button).performClick()
        idle(100)
        assertTrue(first.translationX > 0)
        idle(400)
        assertEquals(1, manager.topPosition)
        assertTrue(logged("onCardDisappeared: (0)") && logged("onCardAppeared: (1)"))

        val second = top()
        main.findViewById<View>(R.id.skip_button).performClick()
        idle(100)
        assertTrue(second.translationX < 0)
        idle(400)
        assertEquals(2, manager.topPosition)

        // Rewinding from 2 brings back card 1, and its translation ends at zero.
        click(R.id.rewind_button)
        assertEquals(1, manager.topPosition)
        assertEquals(0f, top().translationX)
        assertTrue(logged("onCardRewound: 1"))

        // A drag of a tenth of the width is expected to fall short of a swipe, so the card springs
        // back. A drag of half the width swipes it right.
        drag(0.1f)
        assertEquals(1, manager.topPosition)
        assertEquals(0f, top().translationX)
        assertTrue(logged("onCardCanceled: 1"))
        drag(0.5f)
        assertEquals(2, manager.topPosition)
        assertTrue(logged("onCardDragging: d = Right"))
    }

    /**
     * Touches are sent through the stack view, starting at the centre and moving right by ratio
     * times the width. With a width of 400 and a ratio of 0.5, it moves to +100, then +200, and is
     * released at +200.
     */
    private fun drag(ratio: Float) {
        val x = stack.width / 2f
        val y = stack.height / 2f
        for ((action, dx) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to ratio / 2, MotionEvent.ACTION_MOVE to ratio, MotionEvent.ACTION_UP to ratio)) {
            stack.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x + dx * stack.width, y, 0))
        }
        idle(500)
    }

    @Test
    fun theStackGrowsByABatchWhenFiveCardsAreLeft() {
        // 26 cards and 21 likes leave top position 21, so 5 cards are left and one more batch of
        // 26 is added. After 20 likes, 6 are left and nothing is added.
        repeat(20) { click(R.id.like_button) }
        assertEquals(26, adapter.itemCount)
        click(R.id.like_button)
        assertEquals(52, adapter.itemCount)
    }

    @Test
    fun infoOpensTheProfileAndBackClosesIt() {
        val spot = adapter.getSpots()[0]
        top().findViewById<View>(R.id.info).performClick()
        // next() gives the intent the info click started, so the profile screen is opened from
        // that intent.
        val detail = open(next())
        assertEquals(spot.name, detail.findViewById<TextView>(R.id.detailedname).text)
        assertEquals(spot.city, detail.findViewById<TextView>(R.id.detailedage).text)
        assertEquals(spot.message, detail.findViewById<TextView>(R.id.detailedmessage).text)
        assertEquals(spot.imgId, shadowOf(detail.findViewById<ImageView>(R.id.detailedimage).drawable).createdFromResId)
        detail.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun reportingAUserOrAnImageIsAcknowledged() {
        // Both report choices are tried on the same top card: each closes the report dialog and
        // opens a second dialog, which OK closes.
        for (choice in listOf(R.id.reportUser, R.id.reportImage)) {
            top().findViewById<View>(R.id.main_report).performClick()
            val report = ShadowDialog.getLatestDialog()
            assertTrue(report.isShowing)
            report.findViewById<View>(choice).performClick()
            assertFalse(report.isShowing)
            val after = ShadowDialog.getLatestDialog()
            assertTrue(after.isShowing)
            after.findViewById<View>(R.id.ok).performClick()
            assertFalse(after.isShowing)
        }
    }
}
