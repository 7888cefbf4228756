/*
 * Hosts the launch decision made by LaunchPresenter and turns its outcome into navigation. Each
 * open call replaces the app router's whole stack with a new root, so Back never returns here.
 * Only the blocked outcome stays on this screen, swapping the progress for a message.
 */
package ru.obterel.android.feature.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.LoadingBinding
import app.scheduler.MainThreadSchedulers
import app.usecase.GetSettings
import cart.CartUseCase
import io.reactivex.schedulers.Schedulers
import launchview.LaunchView
import moxy.MvpAppCompatFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.Screen
import ru.obterel.android.App
import ru.obterel.android.MainActivity
import ru.obterel.android.AppScreens
import ru.obterel.android.R
import stories.StoriesFragment

/**
 * The first screen: a loading view while the launch decision is made, then main, the cart,
 * onboarding or the blocked state.
 */
class LaunchFragment : MvpAppCompatFragment(), LaunchView {

    @InjectPresenter
    lateinit var presenter: LaunchPresenter

    private val app get() = requireActivity().application as App

    @ProvidePresenter
    fun providePresenter(): LaunchPresenter {
        val graph = app.appComponent
        val main = MainThreadSchedulers.mainThread()
        return LaunchPresenter(
            graph.appCache(),
            GetSettings(graph.configRepository(), Schedulers.io(), main),
            CartUseCase(graph.cartRepository(), Schedulers.io(), main)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; after recreation Moxy keeps the same presenter, so the
        // check isn't started twice.
        if (savedInstanceState == null) presenter.checkSettings()
    }

    /**
     * LoadingBinding.bind checks that the inflated launch layout has the views it expects; only
     * its root is kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LoadingBinding.bind(inflater.inflate(R.layout.launch, container, false)).root

    override fun openMain() {
        app.router.newRootScreen(AppScreens.mainTabs())
    }

    override fun openCart() {
        app.router.newRootScreen(AppScreens.mainTabs(MainActivity.Navigation.CART))
    }

    override fun showBlocked() {
        // Uses safe calls, so with no view yet nothing happens.
        view?.findViewById<View>(R.id.launch_progress)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.launch_blocked)?.visibility = View.VISIBLE
    }

    /** The onboarding stories, with the bonus slides if the bonus system is on; skipping them only when no sign-in is asked. */
    override fun openOnboarding(isAuthRequired: Boolean, isBonusEnabled: Boolean) {
        // The bonus flag only picks which stories run; the source is always SOURCE_LAUNCH.
        val screen = if (isBonusEnabled) StoriesFragment.ONBOARDING_BONUS else StoriesFragment.ONBOARDING
        app.router.newRootScreen(
            Screen.create { StoriesFragment.newInstance(screen, false, !isAuthRequired, StoriesFragment.SOURCE_LAUNCH) }
        )
    }
}
