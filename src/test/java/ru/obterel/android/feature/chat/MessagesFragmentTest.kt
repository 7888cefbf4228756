/*
 * Sends a chat message through the whole app and checks that it appears in the list. A local
 * Backend is started and its url is written to SettingsStore before MainActivity is built, so the
 * app's requests go to it. Once the launch screen has moved on, MessagesFragment takes its place
 * in the content container. "Hello" is typed and sent, and the list adapter is polled until it has
 * a row.
 */
package ru.obterel.android.feature.chat

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import backend.Backend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obterel.android.App
import ru.obterel.android.MainActivity
import ru.obterel.android.R
import settings.SettingsStore

@RunWith(RobolectricTestRunner::class)
class MessagesFragmentTest {
    @Test
    fun aSentMessageIsShownInTheChat() {
        val backend = Backend().apply { start() }
        SettingsStore(RuntimeEnvironment.getApplication()).baseUrl = backend.url
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            while (activity.supportFragmentManager.findFragmentById(R.id.activity_content) is ru.obterel.android.feature.launch.LaunchFragment) shadowOf(Looper.getMainLooper()).idle() // the launch opens the onboarding first
            // commitNow attaches the fragment synchronously, so its input, button and list can be
            // found on the very next lines.
            activity.supportFragmentManager.beginTransaction().replace(R.id.activity_content, MessagesFragment()).commitNow()
            activity.findViewById<EditText>(R.id.message_input)!!.setText("Hello")
            activity.findViewById<Button>(R.id.send_button)!!.performClick()
            val list = activity.findViewById<ListView>(R.id.messages_list)!!
            // Tries up to 100 times, idling the main looper and sleeping 50 ms between tries,
            // which gives the reply about five seconds before getItem(0) reads whatever the
            // adapter holds.
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if ((list.adapter?.count ?: 0) > 0) break
                Thread.sleep(50)
            }
            assertEquals("Hello", list.adapter.getItem(0))
        } finally {
            // Runs even when the assertion fails: it closes the chat through the app graph and
            // waits for that before the backend stops.
            App.instance.appComponent.chatRepository().closeChat().blockingAwait()
            backend.stop()
        }
    }
}
