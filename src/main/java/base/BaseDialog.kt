/*
 * Base for Moxy dialogs. It inflates the layout a subclass names, sizes the window in onStart to
 * the full width and either a share of the screen's height or its content's height, and passes
 * component lookups through to the application's registry. The registry is read through the host
 * activity, so every lookup needs the dialog to be attached.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import moxy.MvpAppCompatDialogFragment
import resources.ResourceProvider
import ru.obterel.android.App

/**
 * A Moxy dialog: it inflates its layout, takes the given share of the screen's height, and
 * reaches the components registered with the app.
 */
abstract class BaseDialog : MvpAppCompatDialogFragment() {
    /**
     * Read on each access through requireActivity, which throws when the dialog is not attached.
     */
    private val app get() = requireActivity().application as App

    lateinit var resourceProvider: ResourceProvider
    lateinit var activityHelper: ActivityHelper

    /**
     * Either this or getLayoutResource names the layout; when both are set, getLayoutId wins.
     */
    open fun getLayoutId(): Int? = null

    open fun getLayoutResource(): Int? = null

    /** The dialog's height in percent of the screen's, or 0 to wrap its content. */
    open fun getDialogHeight(): Int = 0

    /**
     * When neither override names a layout, it falls back to the fragment's default view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        (getLayoutId() ?: getLayoutResource())?.let { inflater.inflate(it, container, false) }
            ?: super.onCreateView(inflater, container, savedInstanceState)

    override fun onStart() {
        super.onStart()
        val height = if (getDialogHeight() > 0) {
            // The height is computed in pixels with integer division. For example, a 2000-pixel
            // screen and a height of 60 give 2000 * 60 / 100 = 1200 pixels.
            resources.displayMetrics.heightPixels * getDialogHeight() / 100
        } else {
            WindowManager.LayoutParams.WRAP_CONTENT
        }
        // The width always fills the screen. The window is null until the dialog exists, and in
        // that case nothing is set.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height)
    }

    /**
     * injectTo and getInit return the same component. isInit lets a caller check that the app has
     * the component registered before getting it.
     */
    fun <T> injectTo(componentClass: Class<T>): T = app.getComponent(componentClass)

    fun <T> isInit(componentClass: Class<T>): Boolean = app.hasComponent(componentClass)

    fun <T> getInit(componentClass: Class<T>): T = app.getComponent(componentClass)
}
