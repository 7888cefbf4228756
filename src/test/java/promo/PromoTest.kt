/*
 * Exercises the promo features in MainActivity against a Backend: promo event dialogs and their
 * content fragments, the gift pickers and the cart they write to, the banner story pager, the
 * launch onboarding and ResultViewState. Screens are opened over the main tabs through the app
 * router after start() has marked onboarding as shown. This file's own waitFor idles the main
 * looper until a condition holds. Views are found by id or by exact text, and results are checked
 * both on screen and in the cart repository.
 */
package promo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.binding.GiftItemBinding
import app.binding.GiftItemBinding2
import app.gifts.PickerAdapter
import app.view.ResultViewState
import app.view.ResultView
import backend.Backend
import model.GiftItem
import model.Promoevent
import navigation.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import pages.CatalogPagesFragment
import ru.obterel.android.App
import ru.obterel.android.MainActivity
import ru.obterel.android.MainTabsFragment
import ru.obterel.android.R
import ru.obterel.android.feature.cart.delivery.dialog.promoevent.DiscountTypeFragment
import ru.obterel.android.feature.cart.delivery.dialog.promoevent.DishTypeFragment
import ru.obterel.android.feature.cart.delivery.dialog.promoevent.GiftTypeFragment
import ru.obterel.android.feature.cart.delivery.dialog.promoevent.PromoEventDialog
import ru.obterel.android.feature.catalog.stories.BannerPagerFragment
import settings.SettingsStore
import stories.StoriesFragment
import ui.ScreenModel
import web.WebPageFragment

@RunWith(RobolectricTestRunner::class)
class PromoTest {
    /**
     * A backend is created fresh per test instance; stop() shuts it down.
     */
    private val backend = Backend().apply { start() }
    private val app = (RuntimeEnvironment.getApplication() as App).also { SettingsStore(it).baseUrl = backend.url }
    private val cart = app.appComponent.cartRepository()
    private lateinit var activity: MainActivity
    /**
     * The controller is kept so a test can recreate the activity.
     */
    private lateinit var controller: ActivityController<MainActivity>

    @After
    fun stop() = backend.stop()

    /** Runs the main thread until done holds (5 s at most), then checks it. */
    private fun waitFor(done: () -> Boolean) {
        // Each round idles the main looper, then sleeps 20 ms so background work can finish. After
        // the deadline, the final assert evaluates done once more and fails the test if it still
        // does not hold.
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    private fun <V : View> View.find(id: Int): V = findViewById<V>(id)!!

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.activity_content)

    /** Starts the app and waits for the launch screen to open the main one. */
    private fun start() {
        // Without this flag the launch shows the onboarding stories, which the onboarding test
        // relies on.
        app.appComponent.appCache().setOnboardingShown(true)
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        waitFor { screen() is MainTabsFragment }
    }

    /** Opens the screen over the main one as AppScreens does. */
    private fun <F : Fragment> open(fragment: () -> F): F {
        start()
        app.router.navigateTo(Screen.create(fragment))
        // The new screen counts as open once it has a view and has replaced MainTabsFragment as
        // the top fragment.
        waitFor { screen()?.view != null && screen() !is MainTabsFragment }
        // The cast is unchecked, so a wrong fragment type fails only where the result is used.
        @Suppress("UNCHECKED_CAST") return screen() as F
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; returns null if
     * there is none.
     */
    private fun View.withText(text: String): View? = when {
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun PromoFragment.openEvent(title: String): PromoEventDialog {
        // Waits for the title, then clicks its parent, the clickable event item.
        waitFor { view!!.withText(title) != null }
        (view!!.withText(title)!!.parent as View).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { childFragmentManager.fragments.any { it is PromoEventDialog } }
        // The dialog is a child of the promo fragment, and single() fails if two are open.
        return childFragmentManager.fragments.filterIsInstance<PromoEventDialog>().single()
    }

    private fun PromoEventDialog.content(): Fragment? = childFragmentManager.findFragmentById(R.id.contentContainer)

    /**
     * Returns only the rows the RecyclerView has laid out.
     */
    private fun rows(gifts: GiftTypeFragment) = gifts.requireView().find<ViewGroup>(R.id.dishRecycler).let { list ->
        (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun giftsChosenInAPromoEventReachTheCartAndAnAppliedEventBecomesTheCoupon() {
        repeat(2) { cart.addItem(1031).blockingGet() }
        val promo = open { PromoFragment() }
        val dialog = promo.openEvent("Подарки к заказу")
        val gifts = dialog.content() as GiftTypeFragment
        waitFor { rows(gifts).size == 2 }
        // The first row is the drink, the second the burger.
        val (drink, burger) = rows(gifts).map { GiftItemBinding.bind(it) }
        drink.incrementButton.performClick()
        repeat(2) { burger.incrementButton.performClick() }
        burger.decrementButton.performClick()
        // The drink gets +1 and the burger +2 −1, so the counts are 1 and 1.
        assertEquals(listOf(1, 1), gifts.gifts.map { it.count })
        fun increments() = rows(gifts).map { GiftItemBinding.bind(it).incrementButton.isEnabled }
        // The drink is at its own cap of 1; the burger may still go up to 2.
        waitFor { increments() == listOf(false, true) }
        burger.incrementButton.performClick()
        // 3 in all is the promo's limit: nothing goes up any more.
        waitFor { increments() == listOf(false, false) }
        // The primary button sends the chosen gifts to the cart and closes the dialog.
        dialog.requireView().find<View>(R.id.primaryButton).performClick()
        waitFor { !dialog.isAdded }
        // updateCart(null) reads back the cart: drink 2011 once and burger 1011 twice.
        assertEquals(listOf(GiftItem(2011, 1), GiftItem(1011, 2)), cart.updateCart(null).blockingGet().gifts)

        // Closed without a promo: nothing is applied; applied: the event's promo id is the cart's coupon.
        promo.openEvent("Блюдо дня").dismissWithEmptyResult()
        promo.openEvent("Скидка 100 ₽").requireView().find<View>(R.id.applyButton).performClick()
        // The discount event's promo id, 1, becomes couponId.
        waitFor { cart.updateCart(null).blockingGet().couponId == 1 }
    }

    @Test
    fun theDialogShowsThePromoContentByTypeAndThePickerChoosesOne() {
        // Events are fetched from the repository before the app starts; the four are expected in
        // the order listed below.
        val events = app.appComponent.bannerRepository().getPromoevents().blockingGet()
        start()
        // Each event's dialog is shown on the activity, and its content is awaited before the next
        // one.
        val contents = events.map { event ->
            PromoEventDialog.newInstance(event, true).also { it.show(activity.supportFragmentManager, null) }
                .also { waitFor { it.isAdded && it.content() != null } }.content()!!
        }
        assertEquals(
            listOf(DiscountTypeFragment::class, GiftTypeFragment::class, GiftTypeFragment::class, DishTypeFragment::class),
            contents.map { it::class }
        )
        // The discount lists its dishes; the dish content only the first.
        waitFor { contents[0].requireView().find<ViewGroup>(R.id.dishRecycler).childCount == 2 }
        assertEquals(1, contents[3].requireView().find<ViewGroup>(R.id.dishRecycler).childCount)

        val picker = contents[2] as GiftTypeFragment
        // Each row is clicked in turn; the picker keeps a single choice, so the last row wins.
        rows(picker).forEach { GiftItemBinding2.bind(it).parent.performClick() }
        assertEquals(listOf(0, 1), picker.gifts.map { it.count })
        // The radio buttons follow the counts.
        waitFor { rows(picker).map { GiftItemBinding2.bind(it).radioButton.isChecked } == listOf(false, true) }
        // A row last bound for a one-gift list gets its radio button and card back in a longer one.
        val list = picker.requireView().find<RecyclerView>(R.id.dishRecycler)
        val adapter = list.adapter as PickerAdapter
        // A fresh holder is bound by hand, first for a list of 1, then for a list of 2.
        val holder = adapter.onCreateViewHolder(list, 0)
        holder.bind(adapter.currentList[0], 1)
        holder.bind(adapter.currentList[0], 2)
        val row = GiftItemBinding2.bind(holder.itemView)
        // Bound for two gifts, the row shows the radio button and the card and hides the
        // single-item card.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(row.radioButton, row.card, row.cardSingle).map { it.visibility })

        // Recreated, a discount event's primary button still closes the dialog.
        PromoEventDialog.newInstance(events[0], false).show(activity.supportFragmentManager, "discount")
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() rebuilds the activity, and the dialog is found again by its tag.
        activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        val recreated = activity.supportFragmentManager.findFragmentByTag("discount") as PromoEventDialog
        // After recreation the dialog holds exactly one content fragment, the discount one.
        assertEquals(listOf(DiscountTypeFragment::class), recreated.childFragmentManager.fragments.map { it::class })
        recreated.requireView().find<View>(R.id.primaryButton).performClick()
        waitFor { !recreated.isAdded }

        // A dish event without dishes shows its footer alone.
        val empty = Promoevent(9, "Пусто", null, Promoevent.DishPart("dish", emptyList(), "Скоро"), null)
        val dialog = PromoEventDialog.newInstance(empty, false).also { it.show(activity.supportFragmentManager, null) }
        waitFor { dialog.isAdded && dialog.content()?.view != null }
        val text = dialog.content()!!.requireView().find<TextView>(R.id.tvEmptyDishes)
        // The footer text is shown, visible, in tvEmptyDishes.
        assertEquals("Скоро" to View.VISIBLE, text.text.toString() to text.visibility)
    }

    @Test
    fun theBannerPagerShowsPromoPagesAsStoriesAndClosesAfterTheLast() {
        // Promo 1 with pages 1 and 2.
        val pager = open { BannerPagerFragment.newInstance(1, intArrayOf(1, 2)) }
        fun page() = pager.childFragmentManager.fragments.filterIsInstance<CatalogPagesFragment>().single { it.isResumed }
        // The progress view has one segment per item, two here.
        waitFor { page().view?.findViewById<ViewGroup>(R.id.storiesProgressView)?.childCount == 2 }
        val image = page().requireView().find<View>(R.id.image)
        image.performClick()
        // A tap on the image moves to the next item, position 1.
        assertEquals(1, page().position)
        image.performClick()
        // Page 1 is done, page 2 has no items: the pager closes.
        waitFor { screen() is MainTabsFragment }
    }

    @Test
    fun onboardingStoriesFromTheLaunchLeadToTheMainScreen() {
        // Onboarding is not marked shown here, so the launch opens StoriesFragment.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { (screen() as? StoriesFragment)?.view?.findViewById<ViewGroup>(R.id.storiesProgressView)?.childCount == 2 }
        val stories = screen()!!.requireView()
        // The stand-in asks for no sign-in, so the onboarding may be skipped.
        assertEquals(View.VISIBLE, stories.find<View>(R.id.btnClose).visibility)
        // One tap moves on to the next story.
        stories.find<View>(R.id.image).performClick()
        stories.find<View>(R.id.btnAbout).performClick()
        waitFor { screen() is WebPageFragment }
        assertEquals("https://example.com/bonus", shadowOf(screen()!!.requireView().find<android.webkit.WebView>(R.id.webview)).lastLoadedUrl)
        // Leaving the page returns to the stories, which are awaited again.
        app.router.exit()
        waitFor { screen()?.view?.findViewById<ViewGroup>(R.id.storiesProgressView)?.childCount == 2 }
        // A tap on the last story closes the onboarding.
        screen()!!.requireView().find<View>(R.id.image).performClick()
        waitFor { screen() is MainTabsFragment }
        // Finishing the stories stores the onboarding as shown.
        assertTrue(app.appComponent.appCache().isOnboardingShown)
    }

    @Test
    fun aResultViewAttachedLaterGetsTheLastModel() {
        // The model is shown before any view is attached.
        val state = ResultViewState()
        val model = ScreenModel()
        state.showModel(model)
        var shown: ScreenModel? = null
        state.attachView(object : ResultView {
            override fun showModel(model: ScreenModel?) { shown = model }
            override fun setProgressVisible(isShow: Boolean) {}
            override fun setFinished(isFinished: Boolean) {}
        })
        // assertSame requires the very object shown earlier to be the one passed on at attach.
        assertSame(model, shown)
    }
}
