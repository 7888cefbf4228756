/*
 * Builds a ViewPager2 of CatalogPagesFragment pages from the ids in the arguments and starts on
 * the requested page. next() either advances one page or leaves through resultRouter.
 */
package ru.obterel.android.feature.catalog.stories

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.ViewPagerBinding
import base.BaseFragment
import base.viewBinding
import pages.CatalogPagesFragment
import ru.obterel.android.R

/**
 * The promo pages of the banners side by side (ViewPagerBinding), pageId's page first: each page
 * shows its items as stories; when they end the next page is shown, after the last the pager closes.
 */
class BannerPagerFragment : BaseFragment() {

    private val binding by viewBinding(ViewPagerBinding::bind)

    override fun getLayoutRes(): Int = R.layout.view_pager

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read with get and a cast because newInstance may store a null pageId, which getInt can't
        // express.
        val pageId = requireArguments().get(ARG_PAGE_ID) as Int?
        val ids = requireArguments().getIntArray(ARG_PAGE_ID_ARRAY)?.toList() ?: listOfNotNull(pageId)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = ids.size
            override fun createFragment(position: Int): Fragment = CatalogPagesFragment.newInstance(ids[position], null)
        }
        // Runs only on first creation, since ViewPager2 restores its own position. A pageId
        // missing from ids gives indexOf -1, which is coerced to page 0. Ids 4, 7, 9 with pageId 7
        // open page 1.
        if (savedInstanceState == null) binding.viewPager.setCurrentItem(ids.indexOf(pageId).coerceAtLeast(0), false)
    }

    fun next() {
        val pager = binding.viewPager
        // With 3 pages, next() moves from page 1 to page 2. From page 2, 3 < 3 fails and the
        // screen exits. An unset adapter counts as 0 pages, so it exits too.
        if (pager.currentItem + 1 < (pager.adapter?.itemCount ?: 0)) pager.currentItem += 1 else resultRouter.exit()
    }

    companion object {
        private const val ARG_PAGE_ID = "page_id"
        private const val ARG_PAGE_ID_ARRAY = "page_id_array"

        fun newInstance(pageId: Int?, pageIdArray: IntArray?) = BannerPagerFragment().apply {
            arguments = bundleOf(ARG_PAGE_ID to pageId, ARG_PAGE_ID_ARRAY to pageIdArray)
        }
    }
}
