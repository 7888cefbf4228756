/*
 * Shared harness for the order screen tests. It starts a Backend, points SettingsStore at it, and
 * keeps the app and its graph. Orders are written straight into the backend state under hash,
 * which login switches from the device id to the user's. start builds MainActivity, open then
 * navigates with the app router, and waitFor pumps the main looper until the content fragment
 * passes a check. activity is set only by start, so waitFor needs a started activity. move edits
 * an order and republishes the feed on every poll.
 */
package ru.obterel.android.feature.order

import android.os.Looper
import auth.AuthType
import androidx.fragment.app.Fragment
import backend.Backend
import backend.Json
import com.google.gson.JsonObject
import navigation.Screen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obterel.android.App
import ru.obterel.android.MainActivity
import ru.obterel.android.R
import settings.SettingsStore

/** The app against the stand-in backend, with orders of this device to show. */
class OrderScreens {
    val backend = Backend().apply { start() }
    val app = (RuntimeEnvironment.getApplication() as App).also { SettingsStore(it).baseUrl = backend.url }
    val graph = app.appComponent

    /** The feed's identifier of the orders placed: the device's, or once logged in the user's. */
    var hash: String = SettingsStore(app).deviceId

    /** Logs a user in as the app does, which joins the user's orders feed; orders placed after are the user's. */
    fun login(phone: String = "+79990000001") {
        graph.userRepository().run {
            requestLoginCode(phone, AuthType.SMS).blockingGet()
            // The code is read straight from the backend's user entry, where requestLoginCode left
            // it.
            loginWithCode(phone, backend.state.users[phone]!!.get("code").asString, null).blockingGet()
        }
        hash = backend.state.users[phone]!!.get("hash").asString
    }

    /** Gives the order a status in the backend and publishes the orders on the feed until done holds. */
    fun move(order: JsonObject, status: String, done: (Fragment) -> Boolean): Fragment {
        order.addProperty("status", status)
        // Publishing on every poll, not just once, lets a screen that subscribes late still get
        // the new status.
        return waitFor { backend.orders.publish(hash); done(it) }
    }

    /** An order as the cart routes file it: two cheeseburgers, a double burger, two gift drinks, a sauce. */
    fun place(id: Int, status: String = "new", paymentType: String = "online"): JsonObject = Json.tree(mapOf(
        "id" to id, "number" to "A-$id", "status" to status, "paymentType" to paymentType, "sum" to 567.0, "discount" to 50.0, "total" to 517.0,
        "items" to listOf(mapOf("id" to 1011, "quantity" to 2.0, "name" to "Чизбургер", "price" to 189.0),
            mapOf("id" to 1021, "quantity" to 1.0, "name" to "Двойной бургер", "price" to 189.0)),
        "gifts" to listOf(mapOf("id" to 2011, "count" to 2)), "additionals" to mapOf("502" to 1)
    )).asJsonObject.also { backend.state.orders.getOrPut(hash) { java.util.Collections.synchronizedList(ArrayList()) } += it }

    lateinit var activity: MainActivity

    /** Opens the screen in MainActivity as the app's router does, and waits until done holds. */
    fun open(screen: () -> Fragment, done: (Fragment) -> Boolean = { true }): Fragment {
        // start has already waited out the launch screen, so the requested screen is pushed after
        // whatever screen the launch opened.
        start()
        app.router.navigateTo(Screen.create(screen))
        return waitFor(done)
    }

    /** Starts the app and waits until the launch has opened its next screen. */
    fun start(): Fragment {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        return waitFor { it !is ru.obterel.android.feature.launch.LaunchFragment } // the launch opens the onboarding first
    }

    /** Runs the main thread until the shown screen has its view and done holds (failing after 5 s). */
    fun waitFor(done: (Fragment) -> Boolean): Fragment {
        // The deadline is five seconds from the first call.
        val until = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            // The !! fails if the content container is empty. A fragment whose view is not yet
            // created is never passed to done, so checks can read its views.
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.activity_content)!!
            if (fragment.view != null && done(fragment)) return fragment
            // The deadline is checked after the condition, so a condition that is met late still
            // passes. The message names the fragment that was shown at the timeout.
            check(System.currentTimeMillis() < until) { "Timed out on ${fragment.javaClass.simpleName}" }
            Thread.sleep(20)
        }
    }
}
