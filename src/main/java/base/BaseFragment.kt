/*
 * Base for Moxy screens. It inflates the layout that one of two hooks names, and after the view
 * exists it runs the inset hooks in order: setup, then apply. It reaches the app's graph, the
 * components registered with the app, and the app's router through the host activity, so these
 * work only while the fragment is attached. The router, holder, settings, helper and resources are
 * lateinit fields that injection must fill before a subclass uses them.
 */
package base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.Analytics
import app.di.AppComponent
import di.delivery.ActivityComponent
import di.delivery.ActivityComponentImpl
import moxy.MvpAppCompatFragment
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.NavigatorHolder
import resources.ResourceProvider
import ru.obterel.android.App
import settings.SettingsStore

/**
 * A screen: a Moxy fragment that inflates its layout, reaches the app graph and the components
 * registered with the app, and has the app's router for results.
 */
abstract class BaseFragment : MvpAppCompatFragment() {
    /**
     * Reading the router or the holder before injection sets it throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var router: Router
    open lateinit var holder: NavigatorHolder

    /**
     * Created per fragment rather than injected, so each screen has its own Analytics.
     */
    var analytics = Analytics()
    lateinit var settingsStorage: SettingsStore
    lateinit var activityHelper: ActivityHelper
    lateinit var resourceProvider: ResourceProvider

    /**
     * Resolved through requireActivity, so it throws when the fragment is not attached.
     */
    private val app get() = requireActivity().application as App

    /** The app's own router: results sent on it reach the screen that opened this one. */
    val resultRouter: Router get() = app.router

    /**
     * layoutId() wins over getLayoutRes(). When both return null, no layout is inflated here.
     */
    open val layoutId: Int? get() = layoutId() ?: getLayoutRes()

    open fun layoutId(): Int? = null

    open fun getLayoutRes(): Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        layoutId?.let { inflater.inflate(it, container, false) }
            ?: super.onCreateView(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupInsets always runs before applyInsets, and both run only once the view exists. Both
        // are empty here.
        setupInsets()
        applyInsets()
    }

    open fun setupInsets() {}

    open fun applyInsets() {}

    fun getAppComponent(): AppComponent = app.appComponent

    fun getFragmentModule() = FragmentModule(this)

    /** What a screen's component takes from the activity. */
    fun getDependencies(): ActivityComponent = ActivityComponentImpl(requireActivity())

    /**
     * Looks the component up in the app's registry, the same registry that BaseDialog uses.
     */
    fun <T> getComponent(componentClass: Class<T>): T = app.getComponent(componentClass)

    fun setStatusBarTransparent(transparent: Boolean) {
        // Only makes the status bar transparent. Passing false leaves the current colour
        // unchanged.
        if (transparent) requireActivity().window.statusBarColor = Color.TRANSPARENT
    }
}
