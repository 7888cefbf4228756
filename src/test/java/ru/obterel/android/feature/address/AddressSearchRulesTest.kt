/*
 * Builds the pickup search dialog's presenter by hand, with dependencies answered by proxies, and
 * reads the list it shows. The init block routes both the io and the main-thread schedulers to
 * trampoline. So the presenter's whole chain runs inside attachView, and shown can return what the
 * view received. The first dependency of CityListInteractor always answers with departments, and
 * every other proxy throws as soon as it is called. The checks therefore also prove that nothing
 * else is asked.
 */
package ru.obterel.android.feature.address

import Ua.DeliverySearchStore
import X8.SearchAddressUseCase
import address.view.AddressesView
import app.usecase.GetUserAddresses
import city.CityListInteractor
import errorhandling.ErrorMapper
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import model.DeliveryMode
import model.Department
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.obterel.android.feature.address.model.AddressModel
import ru.obterel.android.feature.address.screen.search.SelectDeliverySearchDialog
import ru.obterel.android.feature.address.screen.search.SelectDeliverySearchPresenter
import schedulers.AppSchedulers
import java.lang.reflect.Proxy

/** The restaurants the address search offers for a pickup, from where the user is. */
@RunWith(RobolectricTestRunner::class)
class AddressSearchRulesTest {
    init {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** Kazan's restaurants in the backend's order: the northern one first, then the central one. */
    private val departments = listOf(
        Department(12, 1, "На Ямашева", "пр. Ямашева, 46", 55.8261, 49.1367, true, ""),
        Department(11, 1, "На Баумана", "ул. Баумана, 44", 55.7904, 49.1146, true, "")
    )

    /**
     * A java.lang.reflect.Proxy over T that hands back answer() from every call, toString, equals
     * and hashCode included. T must be an interface.
     */
    private inline fun <reified T> fake(crossinline answer: () -> Any? = { error("not asked") }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> answer() } as T

    /** What the dialog shows for a pickup, opened as the map opens it, with or without the user's place. */
    private fun shown(lat: Double?, lng: Double?): List<AddressModel.Department> {
        val dialog = SelectDeliverySearchDialog.newInstance(DeliveryMode.DeliveryType.SELF.ordinal, 1, lat, lng)
        dialog.presenter = SelectDeliverySearchPresenter(
            CityListInteractor(fake { Single.just(departments) }, AppSchedulers, ErrorMapper),
            GetUserAddresses(fake(), Schedulers.trampoline(), Schedulers.trampoline()),
            SearchAddressUseCase(fake(), AppSchedulers, ErrorMapper),
            DeliverySearchStore()
        )
        var shown = emptyList<AddressModel.Department>()
        // The cast fails the check if anything but departments is shown, and only the last list
        // shown is kept.
        dialog.createPresenter().attachView(object : AddressesView {
            override fun showAddresses(addresses: List<AddressModel>) {
                shown = addresses.map { it as AddressModel.Department }
            }
        })
        return shown
    }

    @Test
    fun theNearestRestaurantComesFirst() {
        // The point lies 0.0004° in both latitude and longitude from the Baumana restaurant and
        // much farther from the Yamasheva one, which the expected 51 against 4237 reflects, so 11
        // sorts before 12.
        val shown = shown(55.7900, 49.1150)
        assertEquals(listOf(11, 12), shown.map { it.id })
        assertEquals(listOf(51, 4237), shown.map { it.distance })
    }

    @Test
    fun withoutTheUsersPlaceNoDistanceIsKnownAndTheBackendsOrderStays() {
        val shown = shown(null, null)
        assertEquals(listOf(12, 11), shown.map { it.id })
        // A distance of -1 marks one that cannot be worked out.
        assertEquals(listOf(-1, -1), shown.map { it.distance })
    }
}
