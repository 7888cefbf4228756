/*
 * Builds the catalog screen from several sources: products and chosen tags come from the catalog
 * repository, the cart from the cart repository, and the banners and categories are loaded once.
 * Each source only stores its latest value in a field and calls render. Render redraws the chips
 * and dishes from whatever fields are set, so the emissions may arrive in any order. A tapped chip
 * writes the chosen tag to the catalog repository, and the screen learns of it only through the
 * tag stream. Everything started in load is released in onDestroyView.
 */
package ru.obterel.android.feature.catalog.screens.home

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.banner.BannerModel
import app.binding.HomeBinding
import app.catalog.BannerListAdapter
import app.catalog.Catalog.ProductAction
import app.catalog.CategoryAdapter
import app.catalog.ChipAdapter
import app.catalog.ProductAdapter
import app.grid.decoration.GridSpacingItemDecoration
import app.model.CategoryItem
import app.model.ChipItem
import app.model.ProductItem
import app.scheduler.MainThreadSchedulers
import app.shop.usecase.GetCategoriesUseCase
import base.BaseFragment
import base.viewBinding
import callback.ResultCallback
import extensions.dp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.Cart
import model.Category
import model.Product
import ru.obterel.android.AppScreens
import ru.obterel.android.R
import ru.obterel.android.feature.catalog.screens.home.dialog.search.SearchDishDialog
import ru.obterel.android.feature.catalog.screens.item.CatalogItemDialog

/**
 * The catalog: banners, the categories as tabs, the chosen category's tags as chips and its dishes
 * (those of the chosen tag) in a grid of two; + and - change the cart, a card opens the dish's card.
 */
class HomeFragment : BaseFragment() {

    private val binding by viewBinding(HomeBinding::bind)
    private val disposables = CompositeDisposable()
    private val main = MainThreadSchedulers.mainThread()
    /**
     * A getter, so the repository is fetched from the component on each use instead of being held
     * by the fragment.
     */
    private val catalog get() = getAppComponent().catalogRepository()
    /**
     * Lazy, so it is built on first use from the catalog getter and the io and main schedulers.
     * onDestroyView cancels it.
     */
    private val getCategories by lazy { GetCategoriesUseCase(catalog, Schedulers.io(), main) }

    private var categories: List<Category> = emptyList()
    private var products: List<Product> = emptyList()
    /**
     * The chosen tag for each category id. A missing key or a null value means no tag filter for
     * that category.
     */
    private var chosenTags: Map<Int, Int?> = emptyMap()
    private var cart: Cart? = null
    /**
     * Starts from the arguments and is then set to the category actually shown, so it may be null
     * until the categories arrive.
     */
    private var categoryId: Int? = null
    /**
     * Ids of the banners in display order, handed to the pager together with the tapped one.
     */
    private var bannerIds = IntArray(0)

    /**
     * Choosing a category only changes the id and redraws. Each category's chosen tag stays in
     * chosenTags.
     */
    private val categoryAdapter = CategoryAdapter { id -> categoryId = id; render() }
    private val chipAdapter = ChipAdapter { groupId, tagId ->
        groupId?.let { catalog.setCategoryTag(it, tagId)?.subscribe() }
    }
    private val productAdapter = ProductAdapter(::onProductAction)
    private val bannerAdapter = BannerListAdapter()

    override fun layoutId(): Int = R.layout.home

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or null id leaves categoryId null, and the first category is shown once the
        // categories load.
        categoryId = arguments?.get(ARG_CATEGORY_ID) as Int?
        binding.banners.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.banners.adapter = bannerAdapter
        bannerAdapter.setListener(object : BannerListAdapter.OnItemClickListener {
            override fun onPageClick(pageId: Int) = resultRouter.navigateTo(AppScreens.bannerPager(pageId, bannerIds))
        })
        binding.categories.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.categories.adapter = categoryAdapter
        binding.chips.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.chips.adapter = chipAdapter
        binding.products.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.products.addItemDecoration(GridSpacingItemDecoration(dp(16)))
        binding.products.adapter = productAdapter
        // The search dialog is shown in this fragment's child fragment manager.
        binding.search.setOnClickListener { SearchDishDialog().show(childFragmentManager, null) }
        load()
    }

    /** The product of the arguments opens its card once, not again when the view comes back. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val productId = arguments?.get(ARG_PRODUCT_ID) as Int?
        if (savedInstanceState == null && productId != null) {
            CatalogItemDialog.newInstance(productId).show(childFragmentManager, null)
        }
    }

    override fun onDestroyView() {
        // Cancelled and cleared here, not in onDestroy, because every callback writes to the
        // binding's views; load subscribes again for the next view.
        getCategories.cancel()
        disposables.clear()
        super.onDestroyView()
    }

    private fun load() {
        val cartRepository = getAppComponent().cartRepository()
        disposables.add(catalog.productsState().observeOn(main).subscribe { products = it; render() })
        disposables.add(catalog.categoryTagsState().observeOn(main).subscribe { chosenTags = it; render() })
        // Besides the cartState stream, the cart is also fetched once below; whichever arrives
        // later sets the counts.
        disposables.add(cartRepository.cartState().observeOn(main).subscribe { cart = it; render() })
        disposables.add(cartRepository.getCart().subscribeOn(Schedulers.io()).observeOn(main)
            .subscribe({ cart = it; render() }, ::logError))
        disposables.add(getAppComponent().bannerRepository().getBanners().subscribeOn(Schedulers.io()).observeOn(main)
            .subscribe({ page ->
                bannerIds = page.items.map { it.id }.toIntArray()
                bannerAdapter.submitList(page.items.map { BannerModel(it.image.orEmpty(), it.id) })
            }, ::logError))
        getCategories.execute(object : ResultCallback<List<Category>> {
            override fun onSuccess(result: List<Category>) {
                categories = result
                // Keeps the wanted category when it is in the list, else falls back to the first.
                // For example, wanted id 7 in ids [3, 7] gives index 1, and a missing id gives -1,
                // which is raised to 0.
                val index = result.indexOfFirst { it.id == categoryId }.coerceAtLeast(0)
                // On an empty list getOrNull gives null, and render then returns early.
                categoryId = result.getOrNull(index)?.id
                categoryAdapter.submitList(result.map { CategoryItem(it.id, it.name.orEmpty()) })
                categoryAdapter.selectCategory(index)
                render()
            }

            override fun onError(e: Throwable) = logError(e)
        }, null)
    }

    /** The chosen category's chips, and its dishes that have the chosen tag (all with none chosen). */
    private fun render() {
        // Nothing is drawn until the categories have loaded and one of them matches categoryId.
        val category = categories.firstOrNull { it.id == categoryId } ?: return
        val tagId = chosenTags[category.id]
        chipAdapter.submitList(category.tags.map { ChipItem(it.id, category.id, it.title.orEmpty(), it.id == tagId) })
        // The cart may hold several lines with the same id, so their quantities are summed per id.
        // For example, lines of 1 and 2 for id 5 show 3, and an id with no line shows 0 below.
        val counts = cart?.items.orEmpty().groupBy { it.id }.mapValues { (_, lines) -> lines.sumOf { it.quantity }.toInt() }
        productAdapter.submitList(
            products.filter { it.categoryId == category.id }
                .flatMap { it.items }
                .filter { item -> tagId == null || item.tags.any { it.id == tagId } }
                .map { ProductItem.from(it, counts[it.id] ?: 0) }
        )
    }

    private fun onProductAction(action: ProductAction) {
        val cartRepository = getAppComponent().cartRepository()
        when (action) {
            is ProductAction.Open -> CatalogItemDialog.newInstance(action.item.id).show(childFragmentManager, null)
            is ProductAction.Add -> disposables.add(cartRepository.addItem(action.item.id)
                .subscribeOn(Schedulers.io()).subscribe({}, ::logError))
            is ProductAction.Remove -> disposables.add(cartRepository.removeItem(action.item.id)
                .subscribeOn(Schedulers.io()).subscribe({}, ::logError))
        }
    }

    private fun logError(e: Throwable) {
        Log.w("HomeFragment", e)
    }

    companion object {
        private const val ARG_CATEGORY_ID = "category_id"
        private const val ARG_PRODUCT_ID = "product_id"

        fun newInstance(categoryId: Int?, productId: Int?) = HomeFragment().apply {
            // Nulls are stored too, and the casts in onCreate and onViewCreated read them back as
            // null.
            arguments = bundleOf(ARG_CATEGORY_ID to categoryId, ARG_PRODUCT_ID to productId)
        }
    }
}
