/*
 * A dialog that lists a catalog item's tags. newInstance stores the item id in the arguments, and
 * onCreate injects the dialog before super runs. providePresenter then passes the id to the
 * injected presenter. Items reach the list only through showTags, which submits them to the
 * adapter.
 */
package ru.obterel.android.feature.catalog.screens.item.dialog.tags

import base.BaseDialog
import base.viewBinding
import ru.obterel.android.databinding.DialogTagsBinding
import app.tags.TagsAdapter
import app.tags.TagsView
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import di.DeliveryComponent
import model.TagItem
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.R
import extensions.dp

class TagsDialog : BaseDialog(), TagsView {

    private val binding by viewBinding(DialogTagsBinding::bind)

    @Inject
    @InjectPresenter
    lateinit var presenter: TagsDialogPresenter
    /**
     * The presenter returned here is the injected one, not one built by Moxy. If the arguments are
     * null, setItemId is never called and the presenter keeps its own default id.
     */
    @ProvidePresenter
    fun providePresenter(): TagsDialogPresenter {
        arguments?.let {
            // If the key is absent, Int.MIN_VALUE is passed instead of a real id.
            it.getInt(EXTRA_ID_ITEM, Int.MIN_VALUE)
                .let(presenter::setItemId)
        }
        return presenter
    }

    private val adapter by lazy { TagsAdapter() }

    override fun getLayoutId(): Int? = R.layout.dialog_tags

    override fun onCreate(savedInstanceState: Bundle?) {
        injectTo(DeliveryComponent::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateMaxHeight()
        binding.recycler.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.recycler.adapter = adapter
    }

    private fun updateMaxHeight() {
        // The dialog's height is capped at the screen height minus dp(102). For example, if
        // dp(102) gives 306 px on a 1920 px tall screen, the maximum height is 1614 px.
        val maxHeight = resources.displayMetrics.heightPixels - dp(102)
        binding.root.setMaxHeight(maxHeight)
    }

    override fun showTags(tags: List<TagItem>) {
        adapter.submitList(tags)
    }

    companion object {

        private const val EXTRA_ID_ITEM = "TagsDialog.EXTRA_ID_ITEM"

        fun newInstance(itemId: Int): TagsDialog {
            return TagsDialog()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putInt(EXTRA_ID_ITEM, itemId)
                        }
                }
        }
    }
}
