/*
 * The view side of SearchPresenter: user actions go to the presenter, and the presenter's
 * SearchView calls fill the history chips and the result grid. Results and cart counts arrive
 * separately and are kept in items and counts. showItems rebuilds the rows from both whenever
 * either of them changes. Dependencies are injected in onCreate before the base class's onCreate
 * runs.
 */
package ru.obterel.android.feature.catalog.screens.home.dialog.search

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.catalog.Catalog.ProductAction
import app.catalog.ChipAdapter
import app.catalog.ProductAdapter
import app.model.ChipItem
import app.model.ProductItem
import base.BaseDialog
import base.viewBinding
import di.DeliveryComponent
import model.Cart
import model.ProductDetails
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import ru.obterel.android.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.databinding.DialogSearchDishBinding
import ru.obterel.android.feature.catalog.screens.item.CatalogItemDialog
import search.SearchView

/**
 * Dish search: the query is sent from the keyboard's search key; past queries are chips that
 * search again; the dishes found go to the cart with + and -, and a card opens the dish's card.
 */
class SearchDishDialog : BaseDialog(), SearchView {

    private val binding by viewBinding(DialogSearchDishBinding::bind)

    @InjectPresenter
    lateinit var presenter: SearchPresenter

    lateinit var router: Router

    lateinit var appCache: AppCache

    /**
     * Returns the field itself, so it relies on the injection in onCreate having set it already.
     */
    @ProvidePresenter
    fun providePresenter(): SearchPresenter = presenter

    private var history: List<String> = emptyList()
    private var items: List<ProductDetails> = emptyList()
    /**
     * Maps a dish id to its total quantity in the cart. It is empty until the first cart arrives,
     * so rows show 0 until then.
     */
    private var counts: Map<Int, Int> = emptyMap()

    /**
     * Each chip carries its position in history as its id, so a tap puts that past query in the
     * input and searches it again.
     */
    private val historyAdapter = ChipAdapter { _, index -> index?.let { search(history[it]) } }
    private val resultAdapter = ProductAdapter { action ->
        when (action) {
            is ProductAction.Open -> presenter.openItem(action.item.id)
            is ProductAction.Add -> presenter.addItem(action.item.id)
            is ProductAction.Remove -> presenter.removeItem(action.item.id)
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_search_dish

    override fun getDialogHeight(): Int = 90

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so the fields are set by the time the base class starts.
        injectTo(DeliveryComponent::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.history.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.history.adapter = historyAdapter
        binding.results.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.results.adapter = resultAdapter
        binding.searchInput.setOnEditorActionListener { input, actionId, _ ->
            (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) presenter.search(input.text.toString()) }
        }
    }

    private fun search(query: String) {
        // Setting the text fires no editor action, so the query is sent explicitly on the next
        // line.
        binding.searchInput.setText(query)
        presenter.search(query)
    }

    override fun showView() {
        binding.searchInput.requestFocus()
    }

    override fun doOnCartUpdates(cart: Cart) {
        // Quantities of cart lines with the same dish id are summed; for example, lines of 2 and 1
        // give 3.
        counts = cart.items.groupBy { it.id }.mapValues { (_, lines) -> lines.sumOf { it.quantity }.toInt() }
        showItems()
    }

    override fun showCardCatalogItem(id: Int) {
        CatalogItemDialog.newInstance(id).show(parentFragmentManager, null)
    }

    override fun showSearchHistory(history: List<String>) {
        this.history = history
        historyAdapter.submitList(history.mapIndexed { index, query -> ChipItem(index, null, query, false) })
    }

    override fun updateCatalogItem(id: Int) {
        val position = items.indexOfFirst { it.id == id }
        // A dish that is no longer among the results is ignored; otherwise only its row is
        // redrawn.
        if (position >= 0) resultAdapter.notifyItemChanged(position)
    }

    override fun showLoading(value: Boolean) {
        binding.searchDishShimmer.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun showResultSearch(items: List<ProductDetails>, isSearchItems: Boolean) {
        this.items = items
        // Real results hide the history chips. A blank query passes false and shows them again.
        binding.history.visibility = if (isSearchItems) View.GONE else View.VISIBLE
        showItems()
    }

    override fun showThrowError(e: Throwable) {
        Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
    }

    private fun showItems() {
        // Dishes with no cart line show a count of 0.
        resultAdapter.submitList(items.map { ProductItem.from(it, counts[it.id] ?: 0) })
    }
}
