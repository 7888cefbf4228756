/*
 * Wraps a lambda that makes a fragment as a Cicerone FragmentScreen.
 */
package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * A screen the routers open: the fragment is made by the lambda given to create, anew each time.
 */
interface Screen : FragmentScreen {
    companion object {
        fun create(fragment: () -> Fragment): Screen = object : Screen {
            // The factory is not used; each call runs the lambda, so every opening of the screen
            // gets a new fragment.
            override fun createFragment(factory: FragmentFactory): Fragment = fragment()
        }
    }
}
