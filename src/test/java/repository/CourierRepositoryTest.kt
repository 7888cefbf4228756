/*
 * Checks the courier geo service built by Graph against a local Backend. It covers address search
 * by text, coordinates for a found address, reverse lookup from a point, and delivery price and
 * time. It also covers the error for a point outside every zone and the location state when there
 * is no fix.
 */
package repository

import backend.Backend
import errors.AddressException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourierRepositoryTest {
    private val backend = Backend().apply { start() }
    private val repository = Graph(backend).courierRepository()

    @After
    fun stop() = backend.stop()

    @Test
    fun addressesAreFoundByWordsAndByThePoint() {
        val found = repository.searchAddresses(1, "Проломная 44", null, null).blockingGet()
        assertEquals(listOf("ул. Баумана" to "44"), found.map { it.street to it.house })
        val point = repository.getCoordsForAddress(1, found.first()).blockingGet()
        assertEquals(55.7897 to 49.114, point)

        // The address keeps the coordinates asked for (55.79, 49.115), not those of the matched
        // street (55.7897, 49.114).
        val address = repository.getAddressByCoords(55.79, 49.115, 1, true).blockingGet()!!
        assertEquals(listOf("ул. Баумана", "Казань"), listOf(address.street, address.cityName))
        assertEquals(55.79 to 49.115, address.latitude to address.longitude)
        val priceTime = repository.getPriceTime(55.75, 49.2).blockingGet()
        assertTrue(priceTime.price > 99 && priceTime.minutes > 20)
        assertEquals(45, repository.getDeliveryTime(null).blockingGet().minutes)
    }

    @Test
    fun aPointOutsideTheZonesFailsWithItsAddress() {
        // await() waits for the failure, which is an AddressException still carrying the address
        // resolved for the point.
        val error = repository.getAddressByCoords(56.8584, 35.9006, 3, false).test().await().errors().single()
        assertEquals("Тверской пр.", (error as AddressException).address!!.street)
    }

    @Test
    fun noLocationFixIsNaN() {
        // With no fix available, both coordinates of the state are NaN rather than zero.
        val location = repository.getGeoState().blockingGet()
        assertTrue(location.latitude.isNaN() && location.longitude.isNaN())
    }
}
