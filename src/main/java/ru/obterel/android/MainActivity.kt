/*
 * Attaches the app's shared Cicerone navigator to R.id.activity_content while fragments are
 * resumed and detaches it in onPause, so router commands issued while paused wait until the next
 * resume. The launch screen becomes root only when there is no saved state. After recreation, the
 * restored fragments stay as they were.
 */
package ru.obterel.android

import android.os.Bundle
import app.binding.ActivityContentBinding
import com.github.terrakok.cicerone.androidx.AppNavigator
import moxy.MvpAppCompatActivity

/**
 * The one activity: it hosts every screen in its content container and opens the launch screen
 * first.
 */
class MainActivity : MvpAppCompatActivity() {
    /** The tab that the main tabs open on. */
    enum class Navigation { CART }

    private val app get() = application as App
    private val navigator by lazy { AppNavigator(this, R.id.activity_content) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityContentBinding.inflate(layoutInflater).root)
        if (savedInstanceState == null) {
            app.router.newRootScreen(AppScreens.launch())
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        app.navigatorHolder.setNavigator(navigator)
    }

    override fun onPause() {
        app.navigatorHolder.removeNavigator()
        super.onPause()
    }
}
