/*
 * Base for flow containers. While resumed, it hands its own navigator to the holder, so the flow's
 * screens open in its container. When the first screen is backed out of, exitFlow closes the whole
 * flow on the app's router.
 */
package base

import com.github.terrakok.cicerone.androidx.AppNavigator
import ru.obterel.android.R

/**
 * A screen that hosts a flow: the flow's screens open in its content container on the flow's
 * router (holder holds its navigator); backing out of the first one leaves the flow.
 */
abstract class BaseFlowFragment : BaseFragment() {
    /**
     * Lazy, because the activity and childFragmentManager exist only once the fragment is
     * attached. It is built once and reused on every resume.
     */
    private val navigator by lazy {
        object : AppNavigator(requireActivity(), containerId, childFragmentManager) {
            override fun activityBack() {
                exitFlow()
            }
        }
    }

    /** Where in its layout the flow's screens open. */
    protected open val containerId: Int get() = R.id.activity_content

    override fun layoutId(): Int? = R.layout.activity_content

    protected open fun exitFlow() {
        // Exits on the app's outer router, not the flow's router, so the flow fragment itself is
        // what closes.
        resultRouter.exit()
    }

    override fun onResume() {
        super.onResume()
        // Cicerone keeps the commands sent while no navigator is set and applies them once this
        // navigator is set again.
        holder.setNavigator(navigator)
    }

    override fun onPause() {
        // The navigator is removed before super.onPause, so no navigation runs on a pausing
        // fragment.
        holder.removeNavigator()
        super.onPause()
    }
}
