/*
 * Loads the slides for the screen named in the arguments, adds one progress bar per slide, and
 * steps through them on taps. The position field tracks the slide shown. show draws that slide and
 * calls finish once past the last one; finish then either completes the launch onboarding or calls
 * the overridable end hook.
 */
package stories

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.api.PromoApi
import app.binding.StoriesViewBinding
import app.image.ImageLoader
import app.scheduler.MainThreadSchedulers
import base.BaseFragment
import base.viewBinding
import extensions.gone
import extensions.visible
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.PromoPage
import navigation.Screen
import ru.obterel.android.MainTabsFragment
import ru.obterel.android.R
import web.WebPageFragment

/**
 * Stories (StoriesViewBinding): the slides of a screen, one at a time under a progress bar each;
 * a tap on the picture goes on, "more" opens the slide's link, the close button (if canSkip) ends
 * them. Opened from the launch screen, the end marks the onboarding shown and opens the main
 * screen; else it goes back.
 */
open class StoriesFragment : BaseFragment() {

    private val binding by viewBinding(StoriesViewBinding::bind)
    /**
     * Cleared rather than disposed in onDestroyView, so the same container accepts the load again
     * when the view is recreated.
     */
    private val disposables = CompositeDisposable()
    /**
     * Empty until the load succeeds; a tap on the picture before then finishes at once.
     */
    private var stories: List<PromoPage.PromoItem> = emptyList()

    /** The slide shown. */
    var position = 0
        /**
         * Kept on the fragment, not the view, so a recreated view resumes at the same slide; it is
         * not saved when the fragment itself is recreated.
         */
        private set

    override fun getLayoutRes(): Int = R.layout.stories_view

    /**
     * Subclasses may override the source; by default a missing screen argument sends an empty
     * string.
     */
    protected open fun loadStories(promoApi: PromoApi): Single<List<PromoPage.PromoItem>> =
        promoApi.getStories(requireArguments().getString(ARG_SCREEN).orEmpty())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnClose.isVisible = requireArguments().getBoolean(ARG_CAN_SKIP)
        binding.btnClose.setOnClickListener { finish() }
        // On the last slide the next index is out of range, so show finishes.
        binding.image.setOnClickListener { show(position + 1) }
        binding.btnAbout.setOnClickListener {
            stories[position].url?.let { url -> resultRouter.navigateTo(Screen.create { WebPageFragment.newInstance(url) }) }
        }
        binding.loadingView.root.visible()
        // A failed load ends the stories the same way the last slide does.
        disposables.add(
            loadStories(getAppComponent().bannerRepository())
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe({ loaded ->
                    binding.loadingView.root.gone()
                    stories = loaded
                    // One bar per slide with max 1, so each bar is either empty or full; weight 1
                    // with width 0 gives them equal shares.
                    loaded.forEach { _ ->
                        val bar = ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal).apply { max = 1 }
                        binding.storiesProgressView.addView(bar, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
                    }
                    show(position)
                }, { finish() })
        )
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun show(index: Int) {
        // An empty slide list finishes straight away.
        if (index >= stories.size) return finish()
        position = index
        ImageLoader.load(binding.image, stories[index].image)
        binding.btnAbout.isVisible = stories[index].url != null
        // Bars up to the shown slide are full: with four slides and index 2 they read full, full,
        // full, empty.
        for (i in stories.indices) (binding.storiesProgressView.getChildAt(i) as ProgressBar).progress = if (i <= index) 1 else 0
    }

    private fun finish() {
        // Only the launch source marks onboarding as shown and replaces the stack with the main
        // tabs; any other source takes the end hook.
        if (requireArguments().getString(ARG_SOURCE_SCREEN) == SOURCE_LAUNCH) {
            getAppComponent().appCache().setOnboardingShown(true)
            resultRouter.newRootScreen(Screen.create { MainTabsFragment.newInstance(null, null, null, null, null, false) })
        } else {
            onStoriesEnd()
        }
    }

    /**
     * Overridable end action; by default it leaves this screen.
     */
    protected open fun onStoriesEnd() = resultRouter.exit()

    companion object {
        const val ONBOARDING = "onboarding"
        const val ONBOARDING_BONUS = "onboarding_bonus"
        const val SOURCE_LAUNCH = "launch"

        private const val ARG_SCREEN = "screen"
        private const val ARG_SHOW_NAV_BAR = "show_nav_bar"
        private const val ARG_CAN_SKIP = "can_skip"
        private const val ARG_SOURCE_SCREEN = "source_screen"

        fun newInstance(screen: String, showNavBar: Boolean, canSkip: Boolean, sourceScreen: String) =
            StoriesFragment().apply {
                arguments = bundleOf(
                    ARG_SCREEN to screen, ARG_SHOW_NAV_BAR to showNavBar, ARG_CAN_SKIP to canSkip, ARG_SOURCE_SCREEN to sourceScreen
                )
            }
    }
}
