/*
 * Checks the chat list that opens from the card screen's message button, and a MessageActivity
 * started directly with a "name" extra. The tests look at which rows open a chat, which rows only
 * show a toast, and how messages are sent.
 */
package com.dalnelio.khaleej

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private fun chatList(): ListViewActivity {
        cards().findViewById<View>(R.id.message_button).performClick()
        return open(next()) as ListViewActivity
    }

    /**
     * MessageActivity is opened from a hand-built intent, so a test can set any name, including an
     * empty one.
     */
    private fun chat(name: String) = open(Intent(app(), MessageActivity::class.java).putExtra("name", name))

    @Test
    fun theChatListShowsEveryProfile() {
        val list = chatList()
        assertEquals(26, list.spots.size)
        val row = list.findViewById<RecyclerView>(R.id.recycler).getChildAt(0)
        assertEquals(list.spots[0].name, row.findViewById<TextView>(R.id.name).text)
        // The row's age view shows the spot's city.
        assertEquals(list.spots[0].city, row.findViewById<TextView>(R.id.age).text)
        assertEquals(list.spots[0].message, row.findViewById<TextView>(R.id.message).text)
    }

    @Test
    fun onlineRowsOpenAChatAndOfflineRowsSaySoByGender() {
        val list = chatList()
        val recycler = list.findViewById<RecyclerView>(R.id.recycler)
        // The row is scrolled into view first, because the RecyclerView only has a holder for
        // positions that are laid out.
        fun clickRow(test: (Spot) -> Boolean): Spot {
            val position = list.spots.indexOfFirst(test)
            recycler.scrollToPosition(position)
            idle(100)
            recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            return list.spots[position]
        }
        val online = clickRow { it.onlineStatus }
        // The online row's click started a chat, and the chat is titled with that row's name.
        assertEquals(online.name, open(next()).findViewById<TextView>(R.id.girlName).text)
        clickRow { !it.onlineStatus && it.genderStatus }
        assertEquals("غير متاحة", ShadowToast.getTextOfLatestToast())
        clickRow { !it.onlineStatus && !it.genderStatus }
        assertEquals("غير متاح", ShadowToast.getTextOfLatestToast())
        // next() removes each intent it returns. With the chat already taken, null means neither
        // offline row started an activity.
        assertNull(next())
    }

    @Test
    fun typedMessagesAreListedInOrderAndEmptyOnesRefused() {
        val screen = chat("سارة")
        assertEquals("سارة", screen.findViewById<TextView>(R.id.girlName).text)
        val box = screen.findViewById<EditText>(R.id.editText)
        val messages = screen.findViewById<RecyclerView>(R.id.recyclerView)
        for (text in listOf("مرحبا", "كيف حالك")) {
            box.setText(text)
            screen.findViewById<View>(R.id.send).performClick()
            idle(100)
            // After each send the box is cleared, and that empty box is reused for the refused
            // send below.
            assertEquals("", box.text.toString())
        }
        assertEquals(listOf("مرحبا", "كيف حالك"), (0 until messages.childCount).map { (messages.getChildAt(it) as TextView).text.toString() })
        screen.findViewById<View>(R.id.send).performClick()
        assertEquals("Message can't be empty!", ShadowToast.getTextOfLatestToast())
        // The refused send adds nothing, so the list still holds only the two typed messages.
        assertEquals(2, messages.adapter!!.itemCount)
        screen.findViewById<View>(R.id.goBack).performClick()
        assertTrue(screen.isFinishing)

        // An empty name is shown as "Not Available!".
        assertEquals("Not Available!", chat("").findViewById<TextView>(R.id.girlName).text)
    }
}
