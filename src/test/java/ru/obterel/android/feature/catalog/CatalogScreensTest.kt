/*
 * Drives the catalog's screens inside MainActivity against a Backend started per instance.
 * RxJava's io scheduler is swapped for a TestScheduler, so settle decides when network work runs.
 * open pushes a screen on app.router once the launch has handed over, while startHome lets the
 * launch open the tabs and takes their content. The small extensions find lists, rows, dialogs and
 * texts, and every tap settles afterwards so the next read sees its effect. Cart contents are read
 * back through cartRepository. Some checks build presenters, adapters and view states by hand to
 * pin down the rules under the screens.
 */
package ru.obterel.android.feature.catalog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.api.CatalogApi
import app.catalog.CategoryAdapter
import app.catalog.ChipAdapter
import app.catalog.ProductAdapter
import app.model.CategoryItem
import app.model.ProductItem
import app.shop.usecase.GetCachedProductUseCase
import app.shop.usecase.GetProductUseCase
import app.tags.TagsAdapter
import app.tags.TagsView
import backend.Backend
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import model.CartItem
import model.ProductDetails
import model.TagItem
import navigation.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.obterel.android.App
import ru.obterel.android.MainActivity
import ru.obterel.android.MainTabsFragment
import ru.obterel.android.R
import ru.obterel.android.feature.catalog.stories.BannerPagerFragment
import ru.obterel.android.feature.catalog.screens.home.HomeFragment
import ru.obterel.android.feature.catalog.screens.home.dialog.search.SearchDishDialog
import ru.obterel.android.feature.catalog.screens.item.CartItemPresenter
import ru.obterel.android.feature.catalog.screens.item.CatalogItemDialog
import ru.obterel.android.feature.catalog.screens.item.dialog.SelectorOfComboMenuItemsFragment
import ru.obterel.android.feature.catalog.screens.item.dialog.tags.TagsDialog
import ru.obterel.android.feature.catalog.screens.item.dialog.tags.TagsDialogPresenter
import ru.obterel.android.model.ComboModifierModel
import settings.SettingsStore

/** The catalog's screens in MainActivity against the stand-in backend, and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class CatalogScreensTest {
    private val backend = Backend().apply { start() }
    private val io = TestScheduler()
    private val app = (RuntimeEnvironment.getApplication() as App).also { SettingsStore(it).baseUrl = backend.url }

    init {
        RxJavaPlugins.setIoSchedulerHandler { io }
    }

    @After
    fun stop() {
        RxJavaPlugins.reset()
        backend.stop()
    }

    /** Runs the io work and the main thread's, and lets the lists' diffs (on their own thread) land. */
    private fun settle() = repeat(4) {
        io.triggerActions()
        shadowOf(Looper.getMainLooper()).idle()
        // The real sleep leaves time for list diffs computed off the main thread. The second idle
        // delivers what they posted back.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(screen: () -> Fragment): Fragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle() // the launch screen opens the onboarding first
        app.router.navigateTo(Screen.create(screen))
        settle()
        return activity.supportFragmentManager.findFragmentById(R.id.activity_content)!!
    }

    /** The catalog as the app's start shows it once the onboarding was seen: the tabs' first screen. */
    private fun startHome(): Fragment {
        // Set before the activity is built so the launch opens the tabs rather than the
        // onboarding.
        app.appComponent.appCache().setOnboardingShown(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        val tabs = activity.supportFragmentManager.findFragmentById(R.id.activity_content) as MainTabsFragment
        return tabs.childFragmentManager.findFragmentById(R.id.content)!!
    }

    private fun Fragment.list(id: Int): RecyclerView = requireView().findViewById(id)!!

    private fun RecyclerView.click(position: Int, id: Int? = null) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, which fails
        // here, so callers reach the row first. With an id the tap goes to that view inside the
        // row, otherwise to the whole row.
        val item = findViewHolderForAdapterPosition(position)!!.itemView
        (id?.let { item.findViewById<View>(it) } ?: item).performClick()
        settle()
    }

    private fun Fragment.products() = (list(R.id.products).adapter as ProductAdapter).currentList

    /**
     * Takes the last DialogFragment added, so when a second card opens over a first one, the newer
     * card is returned.
     */
    private fun Fragment.dialog() = childFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    /**
     * Reads the direct children of a plain ViewGroup, so every row must already be inflated.
     */
    private fun Fragment.rows(id: Int) = requireView().findViewById<ViewGroup>(id)!!.let { box -> List(box.childCount) { box.getChildAt(it) } }

    private fun RecyclerView.reach(position: Int) = apply { scrollToPosition(position); settle() }

    private fun View.tap() = performClick().also { settle() }

    /** The card of the dish at position of the catalog's grid, opened by a tap on the view of id. */
    private fun Fragment.card(position: Int, id: Int = R.id.card): CatalogItemDialog {
        // The grid is scrolled to position first, because only laid-out rows have holders.
        list(R.id.products).reach(position).click(position, id)
        return dialog() as CatalogItemDialog
    }

    private fun CatalogItemDialog.add() = requireView().findViewById<View>(R.id.catalogCartAddBtn)!!.tap()

    private fun cart() = app.appComponent.cartRepository().updateCart(null).blockingGet()

    @Test
    fun homeShowsTheCatalogByCategoryAndTagAndFillsTheCart() {
        val home = open { HomeFragment.newInstance(null, null) }
        // The Backend's catalog gives one banner and six dishes, in this order.
        assertEquals(1, home.list(R.id.banners).adapter!!.itemCount)
        assertEquals(listOf(1011, 1021, 1022, 1031, 1041, 1051), home.products().map { it.id })
        val chips = home.list(R.id.chips)
        assertEquals(2, chips.adapter!!.itemCount)
        // Chip 1 narrows the grid to two dishes. Tapping it again drops the filter and all six
        // come back.
        chips.click(1)
        assertEquals(listOf(1011, 1022), home.products().map { it.id })
        chips.click(1)
        assertEquals(6, home.products().size)
        val grid = home.list(R.id.products)
        // The first grid cell's item decoration: 16 on the left, 4 on the right and 24 on top.
        assertEquals(listOf(16, 4, 24), grid.getChildAt(0).let { listOf(grid.layoutManager!!.getLeftDecorationWidth(it),
            grid.layoutManager!!.getRightDecorationWidth(it), grid.layoutManager!!.getTopDecorationHeight(it)) })
        // The category at position 1 holds only dish 2011.
        home.list(R.id.categories).click(1)
        assertEquals(listOf(2011), home.products().map { it.id })
        grid.click(0, R.id.imgPlus)
        // Adding by "+" updates both the cart and the count on the grid's item.
        assertEquals(1, home.products().single().cartCount)
        assertEquals(listOf(2011), app.appComponent.cartRepository().getCart().blockingGet().items.map { it.id })
    }

    @Test
    fun aBannerOpensThePromoPagesOfTheBanners() {
        app.appComponent.appCache().setCityId(1)
        val home = open { HomeFragment.newInstance(null, null) }
        val activity = home.requireActivity()
        // The banner replaces home in the activity's container with a BannerPagerFragment whose
        // arguments carry page ids 1 and 2.
        home.list(R.id.banners).click(0)
        val pager = activity.supportFragmentManager.findFragmentById(R.id.activity_content)!!
        assertEquals(BannerPagerFragment::class, pager::class)
        assertEquals(listOf(1, 2), pager.requireArguments().getIntArray("page_id_array")!!.toList())
    }

    @Test
    fun aDishsCardShowsItAndOpensItsTags() {
        // The second argument opens dish 1022's card straight away.
        val home = open { HomeFragment.newInstance(null, 1022) }
        val card = home.dialog() as CatalogItemDialog
        assertEquals(listOf("Двойной бургер XL", "320 г", "Три котлеты, халапеньо", "349 ₽"),
            listOf(R.id.productTitle, R.id.itemWeight, R.id.description, R.id.calculatePrice).map { card.text(it) })
        // Tapping the tags area opens a TagsDialog as a child of the card.
        card.requireView().findViewById<View>(R.id.tagsLayout)!!.tap()
        val tags = card.dialog() as TagsDialog
        val adapter = tags.list(R.id.recycler).adapter as TagsAdapter
        assertEquals(listOf("Острое", "Новинка"), adapter.currentList.map { it.title })
        // A row that showed a tag's description shows none for a tag without one.
        val row = adapter.onCreateViewHolder(tags.list(R.id.recycler), 0)
        row.bind(adapter.currentList[0])
        row.bind(TagItem(3, "Без сахара", null, null))
        assertEquals("", row.itemView.requireViewById<TextView>(R.id.description).text.toString())
        // A card opened from the grid over the first one is the one dialog() returns.
        assertEquals("Чизбургер", home.card(0).text(R.id.productTitle))
    }

    @Test
    fun aDishFoundNowhereClosesItsCard() {
        val home = open { HomeFragment.newInstance(null, 9999) }
        // With an unknown dish id, no card stays among home's children.
        assertTrue(home.childFragmentManager.fragments.none { it is CatalogItemDialog })
    }

    @Test
    fun aDishGoesToTheCartWithTheAddOnsAndCommentsTicked() {
        val home = startHome()
        // Position 4 of the grid is dish 1041, given the order checked in the first check above.
        val card = home.card(4)
        assertEquals(listOf("Сосиска, горчица, лук", "149 ₽"), listOf(R.id.description, R.id.calculatePrice).map { card.text(it) })
        card.rows(R.id.modifiers)[0].tap()
        card.rows(R.id.comments)[0].tap()
        // Ticking the first add-on row and the first comment row lifts the price from 149 to 188
        // ₽.
        assertEquals("188 ₽", card.text(R.id.calculatePrice))
        card.add()
        val line = cart().items.single()
        // The ticked add-on becomes a Modifier and the ticked comment an Option of the single cart
        // line.
        assertEquals(listOf(CartItem.Modifier(601, 1, 60)), line.modifiers)
        assertEquals(listOf(CartItem.Option(1, "Без лука")), line.options)
        assertEquals(188.0, line.price, 0.0)
        assertEquals("В корзине: 1", card.text(R.id.itemQuantity))
        // With the cart's bar shown under it, the grid keeps its rows and adds by "+".
        card.dismiss()
        // Position 3 is dish 1031, which joins the cart after 1041.
        home.list(R.id.products).reach(3).click(3, R.id.imgPlus)
        assertEquals(listOf(1041, 1031), cart().items.map { it.id })
    }

    @Test
    fun aComboIsAddedOnceThePickerFilledEachGroup() {
        val home = startHome()
        // Position 5 is combo 1051, and its "+" opens the card instead of adding to the cart.
        var card = home.card(5, R.id.imgPlus)
        assertEquals(listOf("Бургер и напиток на выбор", "399 ₽"), listOf(R.id.description, R.id.calculatePrice).map { card.text(it) })
        // With no group picked the add is refused: the cart stays empty and every group row shows
        // an error.
        card.add()
        assertTrue(cart().items.isEmpty())
        assertTrue(card.rows(R.id.groups).all { it.findViewById<TextView>(R.id.selectEmptyItemText)!!.error != null })
        // pick taps a group row, which opens the picker in the activity's container, then chooses
        // the row at position there. It takes the card again from home, since the card is made
        // anew after the picker.
        fun pick(group: Int, position: Int) {
            card.rows(R.id.groups)[group].tap()
            val picker = home.requireActivity().supportFragmentManager.findFragmentById(R.id.activity_content)!!
            picker.list(R.id.comboItemsRecyclerView).reach(position).click(position, R.id.selectComboItemBtn)
            card = home.dialog() as CatalogItemDialog
        }
        // Picking position 1 of group 0 puts dish 1022 in the combo and raises 399 to 459 ₽.
        pick(0, 1)
        // The card made again after the picker keeps its details too.
        assertEquals(listOf("Двойной бургер XL", "459 ₽", "Бургер и напиток на выбор"),
            listOf(R.id.compositionText, R.id.calculatePrice, R.id.description).map { card.text(it) })
        pick(1, 0)
        card.add()
        val line = cart().items.single()
        // Each pick becomes a Modifier of the combo line, in group order.
        assertEquals(1051 to listOf(CartItem.Modifier(1022, 1, 71), CartItem.Modifier(2011, 1, 72)), line.id to line.modifiers)
        assertEquals("В корзине: 1", card.text(R.id.itemQuantity))
    }

    @Test
    fun aFoundDishOpensItsCardAndARefusedAddShowsTheCartsError() {
        val home = open { HomeFragment.newInstance(null, null) }
        home.requireView().findViewById<View>(R.id.search)!!.tap()
        val search = home.dialog() as SearchDishDialog
        // The search is started by the keyboard's search action once the text is set.
        search.requireView().findViewById<EditText>(R.id.searchInput)!!.apply { setText("чиз") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        search.list(R.id.results).click(0, R.id.card)
        val card = home.dialog() as CatalogItemDialog
        assertEquals(listOf("Чизбургер", "189 ₽"), listOf(R.id.productTitle, R.id.calculatePrice).map { card.text(it) })
        // The first product is taken out of the Backend's catalog after the card opened. The
        // Backend then refuses the add, and the app shows that refusal as a toast.
        backend.state.data.catalog.getAsJsonArray("products").remove(0)
        card.add()
        assertEquals("Нет такого блюда", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theComboPickerShowsItsGroupAndHandsBackThePick() {
        val models = listOf(
            ComboModifierModel(1, "Морс", null, null, "0,4 л", 0.0, false),
            ComboModifierModel(2, "Кола", null, null, "0,5 л", 30.0, true)
        )
        var picked: Any? = null
        // The listener is set before the picker opens, so the pick handed back reaches picked.
        app.router.setResultListener(SelectorOfComboMenuItemsFragment.RESULT_COMBO_MODIFIER) { picked = it }
        val picker = open { SelectorOfComboMenuItemsFragment.newInstance(models, "Напиток") }
        assertEquals("Напиток", (picker.requireView().findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar))!!.title)
        val list = picker.list(R.id.comboItemsRecyclerView)
        assertEquals(2, list.adapter!!.itemCount)
        // The first laid-out row is position 1, not 0, so the list is scrolled back to 0 and
        // settled before the click.
        assertEquals(1, list.getChildAdapterPosition(list.getChildAt(0)))
        list.scrollToPosition(0)
        settle()
        list.click(0, R.id.selectComboItemBtn)
        // The pick comes back as the chosen model paired with the Selection event.
        assertEquals(Pair(models[0], CartItemPresenter.Events.Selection), picked)
    }

    @Test
    fun dishSearchFindsDishesRemembersQueriesAndFillsTheCart() {
        val home = open { HomeFragment.newInstance(null, null) }
        home.requireView().findViewById<View>(R.id.search)!!.performClick()
        settle()
        val search = home.dialog() as SearchDishDialog
        search.requireView().findViewById<EditText>(R.id.searchInput)!!.apply { setText("бургер") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        settle()
        val results = search.list(R.id.results)
        // "бургер" matches three dishes, and the query is remembered as one history entry.
        assertEquals(listOf(1011, 1021, 1022), (results.adapter as ProductAdapter).currentList.map { it.id })
        assertEquals(1, search.list(R.id.history).adapter!!.itemCount)
        results.click(1, R.id.imgPlus)
        // After "+", the result's row carries its new cart count.
        assertEquals(1, (results.adapter as ProductAdapter).currentList[1].cartCount)
    }

    @Test
    fun theSearchStateReplaysWhatItKeepsToALaterView() {
        // SearchViewState keeps what was shown before any view exists and replays it to views
        // attached later.
        val state = search.SearchViewState()
        val seen = mutableListOf<String>()
        state.showView()
        state.showLoading(true)
        state.showLoading(false)
        state.showThrowError(Throwable())
        state.showResultSearch(emptyList(), false)
        fun view() = object : search.SearchView {
            override fun showView() { seen += "view" }
            override fun doOnCartUpdates(cart: model.Cart) {}
            override fun showCardCatalogItem(id: Int) {}
            override fun showSearchHistory(history: List<String>) {}
            override fun updateCatalogItem(id: Int) {}
            override fun showResultSearch(items: List<ProductDetails>, isSearchItems: Boolean) { seen += "results $isSearchItems" }
            override fun showLoading(value: Boolean) { seen += "loading $value" }
            override fun showThrowError(e: Throwable) { seen += "error" }
        }
        state.attachView(view())
        // The first view gets showView, then only the last loading value and the last results. The
        // error shown before the results is not replayed.
        assertEquals(listOf("view", "loading false", "results false"), seen)
        state.attachView(view())
        // A second view gets the same loading value and results, but no second showView.
        assertEquals(listOf("loading false", "results false"), seen.drop(3))
    }

    @Test
    fun aTabSelectionRemembersItsDirection() {
        val clicked = mutableListOf<Int>()
        val adapter = CategoryAdapter { clicked += it }
        adapter.submitList(listOf(CategoryItem(5, "a"), CategoryItem(7, "b"), CategoryItem(9, "c")))
        // From the start, selecting position 2 moves forward, and selectedCategoryId becomes the
        // id at that position, 9.
        adapter.selectCategory(2)
        assertEquals(CategoryAdapter.Direction.NEXT to 9, adapter.direction to adapter.selectedCategoryId)
        // Selecting the same position again reports PREVIOUS with the same id.
        adapter.selectCategory(2)
        assertEquals(CategoryAdapter.Direction.PREVIOUS to 9, adapter.direction to adapter.selectedCategoryId)
    }

    @Test
    fun tagsAreTheDishsTitledOnesFromTheCacheElseTheBackend() {
        fun shown(local: Single<ProductDetails>, remote: Single<ProductDetails>): List<Any> {
            // Delegates to the app's catalog repository but answers getProduct and loadProduct
            // with the given singles. Trampoline schedulers make the presenter report inside
            // attachView.
            val api = object : CatalogApi by app.appComponent.catalogRepository() {
                override fun getProduct(itemId: Int) = local
                override fun loadProduct(itemId: Int) = remote
            }
            val now = Schedulers.trampoline()
            val seen = mutableListOf<Any>()
            TagsDialogPresenter(GetCachedProductUseCase(api, now, now), GetProductUseCase(api, now, now)).attachView(object : TagsView {
                override fun showTags(tags: List<TagItem>) { seen.add(tags.map { it.id }) }
                override fun dismiss() { seen += "dismiss" }
            })
            return seen
        }
        // The tags get ids 0, 1 and onward in the order of the titles given.
        fun dish(vararg titles: String?) =
            Single.just(ProductDetails(1, null, null, 0.0, null, null, titles.mapIndexed { i, t -> TagItem(i, t, null, null) }))
        val none = Single.error<ProductDetails>(Throwable())
        // Only titled tags are shown: of id 0 (no title) and id 1, only 1 remains.
        assertEquals(listOf(listOf(1)), shown(dish(null, "Острое"), none))
        // With getProduct failing and loadProduct's dish having no titled tag, the dialog closes,
        // just as it does when both fail.
        assertEquals(listOf("dismiss"), shown(none, dish(null)))
        assertEquals(listOf("dismiss"), shown(none, none))
        // With getProduct failing, the tags come from loadProduct's dish.
        assertEquals(listOf(listOf(0)), shown(none, dish("Новинка")))
    }
}
