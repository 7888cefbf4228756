/*
 * Prints what the first screen looks like, for a person running it, instead of asserting anything.
 * It leaves RxJava's schedulers real, so network work runs on real threads and show has to poll in
 * wall-clock time. print then walks the view tree depth first.
 */
package ru.obterel.android

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.obterel.android.feature.launch.LaunchFragment
import settings.SettingsStore

/**
 * The README's start command: starts the stand-in backend (stubs/backend), points the app's
 * base_url setting at it, runs the Application and MainActivity under Robolectric and prints the
 * view tree of the first screen; the backend stops after.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val backend = Backend()
        println("Backend: ${backend.start()}")
        SettingsStore(RuntimeEnvironment.getApplication()).baseUrl = backend.url
        try {
            show()
        } finally {
            // Sits in finally so the Backend stops even when show throws, for example when the
            // content view is missing.
            backend.stop()
        }
    }

    private fun show() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The launch screen hands over once the backend has answered: wait up to 5 s for that.
        val until = System.currentTimeMillis() + 5000
        fun screen() = activity.supportFragmentManager.findFragmentById(R.id.activity_content)
        do {
            // The sleep gives the io threads real time to answer, and idle then runs the callbacks
            // they posted to the main looper.
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        } while (screen() is LaunchFragment && System.currentTimeMillis() < until)
        // After 5 s this may still be the LaunchFragment, and that is what gets printed.
        val screen = screen()
        println("Screen: ${screen?.javaClass?.name}")
        print(activity.findViewById<View>(android.R.id.content)!!, "")
    }

    private fun print(view: View, indent: String) {
        // Ids made at runtime have no resource entry, and getResourceEntryName throws for them, so
        // such views print without a #name.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.let { " \"$it\"" } ?: ""
        val shown = if (view.visibility == View.VISIBLE) "" else " (hidden)"
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$text$shown")
        // Each level adds two spaces, so a child of the content view prints with "  " before it
        // and a grandchild with four spaces.
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }
}
