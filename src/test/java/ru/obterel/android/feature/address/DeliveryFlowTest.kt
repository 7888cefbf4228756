/*
 * Walks the delivery flow, the restaurant list and map, and the saved addresses in a real
 * MainActivity, with RxJava on its real schedulers against a Backend started per instance. Work
 * finishes on real threads, so every step waits through waitFor instead of running schedulers by
 * hand. open builds the activity, waits for the launch screen to hand over, and pushes the wanted
 * screen on app.router. screen, child and list then find fragments and rows, and openMap drives
 * the flow from the city list to the map. Results are read back from the cart repository or from
 * the Backend's state.
 */
package ru.obterel.android.feature.address

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.google.gson.JsonObject
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.mapview.MapView
import app.catalog.ProductAdapter
import app.di.AppComponentFactories
import io.reactivex.schedulers.Schedulers
import model.DeliveryMode
import navigation.Screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obterel.android.App
import ru.obterel.android.AppScreens
import ru.obterel.android.MainActivity
import ru.obterel.android.MainTabsFragment
import ru.obterel.android.R
import ru.obterel.android.waitFor
import ru.obterel.android.feature.address.screen.city.SelectCityFragment
import ru.obterel.android.feature.address.screen.map.SelectAddressOnMapFragment
import ru.obterel.android.feature.address.screen.search.SelectDeliverySearchDialog
import ru.obterel.android.feature.burger.address.dialog.edit.AddressEditDialog
import ru.obterel.android.feature.burger.departments.DepartmentsInfoFlowFragment
import ru.obterel.android.feature.burger.departments.DepartmentsMapFragment
import ru.obterel.android.feature.launch.LaunchFragment
import ru.obterel.android.view.dialog.StopListDialog
import settings.SettingsStore

/** The delivery flow, the saved addresses and the restaurants, opened as AppScreens opens them, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class DeliveryFlowTest {
    private val backend = Backend().apply { start() }
    private val app = (RuntimeEnvironment.getApplication() as App).also { SettingsStore(it).baseUrl = backend.url }
    /**
     * Set only by open, so calling screen() before any open throws.
     */
    private lateinit var activity: MainActivity

    @After
    fun stop() = backend.stop()

    /** Opens an AppScreens screen on the app's router over what the launch opened (the onboarding on a first start). */
    private fun open(screen: Screen) {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { screen()?.takeIf { it !is LaunchFragment } } // the launch opens the onboarding first
        app.router.navigateTo(screen)
    }

    private fun screen() = activity.supportFragmentManager.findFragmentById(R.id.activity_content)

    /**
     * The flow screens keep their current step in a child container that reuses the
     * activity_content id, hence the default.
     */
    private fun Fragment.child(id: Int = R.id.activity_content) = childFragmentManager.findFragmentById(id)

    /**
     * A missing view fails the check with a NullPointerException.
     */
    private fun <T : View> View.at(id: Int): T = findViewById(id)!!

    /**
     * childCount counts laid-out rows, not adapter items. So size must be how many rows are on
     * screen, and a list that never shows exactly that many keeps waitFor polling until it throws.
     */
    private fun Fragment.list(id: Int, size: Int) =
        waitFor { view?.findViewById<RecyclerView>(id)?.takeIf { it.childCount == size } }

    /**
     * city is the row position in the three-row city list, not a city id: row 1 turns out to be
     * city 2 in the first check below.
     */
    private fun openMap(city: Int = 0): SelectAddressOnMapFragment {
        open(AppScreens.selectDeliveryFlow(true))
        val cities = waitFor { screen()?.child() as? SelectCityFragment }.list(R.id.recycler, 3)
        cities.getChildAt(city).at<View>(R.id.radio_button).performClick()
        return waitFor { screen()?.child() as? SelectAddressOnMapFragment }
    }

    /**
     * Assumes the map fragment's root is a ViewGroup whose first child is the MapView. The camera
     * moves to the point at zoom 16 with no azimuth or tilt.
     */
    private fun SelectAddressOnMapFragment.moveTo(lat: Double, lng: Double) =
        ((requireView() as ViewGroup).getChildAt(0) as MapView).map.move(CameraPosition(Point(lat, lng), 16f, 0f, 0f))

    private fun SelectAddressOnMapFragment.text(id: Int) = requireView().at<TextView>(id).text.toString()

    @Test
    fun theFlowStartsWithTheCitiesAndTheChosenOneBecomesTheCarts() {
        openMap(city = 1)
        assertEquals(2, app.appComponent.appCache().cityId)
    }

    @Test
    fun theMapShowsTheAddressWhereItStopsAndWhetherDeliveryReachesIt() {
        val map = openMap()
        map.moveTo(55.7904, 49.1146)
        // A ₽ in the description marks that the delivery answer for this point has arrived.
        waitFor { map.text(R.id.description).takeIf { it.contains("₽") } }
        assertEquals("ул. Баумана", map.text(R.id.tv_delivery_info))
        // For a point with no address, the description shows a notice instead of a price and the
        // button to go on is disabled.
        map.moveTo(56.5, 50.5)
        assertEquals("Адрес не найден", waitFor { map.text(R.id.description).takeIf { !it.contains("₽") } })
        assertFalse(map.requireView().at<View>(R.id.button).isEnabled)
    }

    @Test
    fun anAddressFoundInTheSearchIsWhereTheCartGoes() {
        val map = openMap()
        // Tapping the address line opens the search as a dialog among the map fragment's children.
        map.requireView().at<View>(R.id.tv_delivery_info).performClick()
        val search = waitFor { map.childFragmentManager.fragments.firstOrNull { it is SelectDeliverySearchDialog }?.view }
        search.at<EditText>(R.id.searchInput).setText("Баумана 4")
        // Waits for the first result row, because the rows appear only after the typed text has
        // been searched.
        waitFor { search.at<RecyclerView>(R.id.recyclerView).getChildAt(0) }.performClick()
        waitFor { map.text(R.id.description).takeIf { it.contains("₽") } }
        assertEquals("ул. Баумана, 4", map.text(R.id.tv_delivery_info))
        map.requireView().at<View>(R.id.button).performClick()
        // The flow leaving the activity's container is the sign that the chosen address was handed
        // over.
        waitFor { screen()?.takeIf { it !is SelectDeliveryFlowFragment } }
        // The cart is read back through updateCart(false), with the found address kept split into
        // street and house.
        val address = app.appComponent.cartRepository().updateCart(false).blockingGet().address!!
        assertEquals(listOf("ул. Баумана", "4"), listOf(address.street, address.house))
    }

    @Test
    fun linesTheNewRestaurantLacksAreShownAndTakenOff() {
        // Dish 1021 goes into the cart first so that going on from the point below opens a
        // StopListDialog listing it.
        app.appComponent.cartRepository().addItem(1021).blockingGet()
        val map = openMap()
        map.moveTo(55.7904, 49.1146)
        waitFor { map.text(R.id.description).takeIf { it.contains("₽") } }
        map.requireView().at<View>(R.id.button).performClick()
        val stopList = waitFor { map.childFragmentManager.fragments.firstOrNull { it is StopListDialog }?.view }
        val line = waitFor { stopList.at<RecyclerView>(R.id.recycler).getChildAt(0) as? TextView }
        assertEquals("Двойной бургер × 1", line.text.toString())
        // btn_clear takes the listed lines off the cart and leaves the flow for the tabs, so the
        // cart ends empty.
        stopList.at<View>(R.id.btn_clear).performClick()
        waitFor { screen() as? MainTabsFragment }
        assertEquals(0, app.appComponent.cartRepository().updateCart(false).blockingGet().items.size)
    }

    @Test
    fun aRestaurantPickedInTheFlowIsWhereTheCartIsTakenFrom() {
        val map = openMap()
        // The pickup button opens the same search dialog, listing restaurants.
        map.requireView().at<View>(R.id.pickup).performClick()
        val search = waitFor { map.childFragmentManager.fragments.firstOrNull { it is SelectDeliverySearchDialog }?.view }
        val row = waitFor { search.at<RecyclerView>(R.id.recyclerView).getChildAt(1) }
        assertEquals("пр. Ямашева, 46", row.at<TextView>(R.id.address_title).text.toString())
        // Picking row 1 sets pickup from department 12 in city 1 without using the map's own
        // button.
        row.performClick()
        waitFor { screen()?.takeIf { it !is SelectDeliveryFlowFragment } }
        val cart = app.appComponent.cartRepository().updateCart(false).blockingGet()
        assertEquals(listOf(DeliveryMode.DeliveryType.SELF, 12, 1), listOf(cart.deliveryType, cart.departmentId, cart.cityId))
    }

    @Test
    fun theCityChosenOnTheFirstStartIsTheCatalogsRestaurant() {
        // Here the city screen is the top screen itself, not a step inside the flow, so screen()
        // is cast directly.
        open(AppScreens.selectCity(null))
        val cities = waitFor { screen() as? SelectCityFragment }.list(R.id.recycler, 3)
        cities.getChildAt(0).at<View>(R.id.radio_button).performClick()
        waitFor { screen() as? SelectAddressOnMapFragment } // on the app's router too
        app.router.navigateTo(AppScreens.home())
        // The grid fills only after the catalog answers, so waitFor holds until the adapter is a
        // ProductAdapter and again until it has rows.
        val products = waitFor { screen()?.view?.findViewById<RecyclerView>(R.id.products)?.adapter as? ProductAdapter }
        // The restaurant on Baumana (Kazan's first) has no 1021.
        val ids = waitFor { products.currentList.takeIf { it.isNotEmpty() } }.map { it.id }
        assertEquals(true to false, (1011 in ids) to (1021 in ids))
    }

    @Test
    fun aStartWithTheBackendStoppedListsTheRestaurantsRoomHolds() {
        // An earlier start kept the cities and their restaurants in Room.
        AppComponentFactories.create().build(app).geoRepository().getCitiesWithZones().subscribeOn(Schedulers.io()).blockingGet()
        // The line above fetched the cities with their zones through a second component over the
        // same app, on the real io scheduler. blockingGet waited for that result before the
        // Backend stops here.
        backend.stop()
        // City 1 is set by hand because no city flow runs in this check.
        app.appComponent.appCache().setCityId(1)
        open(AppScreens.departmentsInfo())
        val flow = waitFor { screen() as? DepartmentsInfoFlowFragment }
        // The two rows can only come from stored data, since the Backend no longer answers.
        val list = waitFor { flow.child(R.id.departments_container) }.list(R.id.departmentRecyclerView, 2)
        assertEquals(listOf("ул. Баумана, 44", "пр. Ямашева, 46"),
            (0..1).map { list.getChildAt(it).at<TextView>(R.id.list_item_department_address).text.toString() })
    }

    @Test
    fun savedAddressesAreTheUsersAndATapEditsOne() {
        // Seeds the Backend with one user and one saved address under the same phone key. The
        // token set below makes the app ask as that user.
        backend.state.users["+79000000000"] = JsonObject().apply {
            addProperty("id", 1); addProperty("phone", "+79000000000"); addProperty("token", "t1")
        }
        backend.state.addresses["+79000000000"] = mutableListOf(JsonObject().apply {
            addProperty("id", 1); addProperty("street", "ул. Пушкина"); addProperty("house", "1"); addProperty("flat", "12")
        })
        SettingsStore(app).token = "t1"
        open(AppScreens.savedAddresses())
        val row = waitFor { (screen()?.view as? RecyclerView)?.getChildAt(0) }
        assertEquals("ул. Пушкина", row.at<TextView>(R.id.street).text.toString())
        assertEquals("12", row.at<TextView>(R.id.apartment).text.toString())
        row.performClick()
        val edit = waitFor { (screen() as Fragment).childFragmentManager.fragments.firstOrNull { it is AddressEditDialog }?.view }
        // Each *Til id is a wrapper whose EditText carries the id edit.
        fun field(id: Int) = edit.at<View>(id).at<EditText>(R.id.edit)
        assertEquals("ул. Пушкина", field(R.id.editAddressStreetTil).text.toString())
        field(R.id.editAddressStreetTil).setText("")
        edit.at<View>(R.id.save).performClick()
        // Asserted straight after the click with no wait, so the empty street is caught on the
        // main thread before any Backend call.
        assertEquals("Укажите улицу", edit.at<TextView>(R.id.text).text.toString())
        field(R.id.editAddressStreetTil).setText("ул. Толстого")
        field(R.id.editAddressHouseTil).setText("")
        edit.at<View>(R.id.save).performClick() // the backend refuses an address without a house
        waitFor { edit.at<TextView>(R.id.text).text.takeIf { it == "Адрес не сохранён" } }
        field(R.id.editAddressHouseTil).setText("5")
        edit.at<View>(R.id.save).performClick()
        // The edited street shows in the list only after the Backend has accepted the save.
        waitFor { ((screen()?.view as RecyclerView).getChildAt(0).at<TextView>(R.id.street).text == "ул. Толстого").takeIf { it } }
        val kept = backend.state.addresses.getValue("+79000000000").single()
        // The same record is changed in place: id and flat stay, while street and house take the
        // new values.
        assertEquals(listOf("1", "ул. Толстого", "5", "12"), listOf("id", "street", "house", "flat").map { kept.get(it).asString })
    }

    @Test
    fun aRestaurantOfTheListIsShownOnTheMap() {
        app.appComponent.appCache().setCityId(1)
        open(AppScreens.departmentsInfo())
        val flow = waitFor { screen() as? DepartmentsInfoFlowFragment }
        val list = waitFor { flow.child(R.id.departments_container) }.list(R.id.departmentRecyclerView, 2)
        // The map button of row 1, the Yamasheva restaurant according to the text checked below.
        list.getChildAt(1).at<View>(R.id.btn_map).performClick()
        val map = waitFor { flow.child(R.id.departments_container) as? DepartmentsMapFragment }
        // The sheet becomes visible only after the map has opened, so its visibility is polled.
        val sheet = map.requireView().at<View>(R.id.bottomSheetLayoutLinear)
        assertEquals(View.VISIBLE, waitFor { sheet.visibility.takeIf { it == View.VISIBLE } })
        assertEquals("На Ямашева\nпр. Ямашева, 46", map.requireView().at<TextView>(R.id.department_info_address).text)
    }
}
