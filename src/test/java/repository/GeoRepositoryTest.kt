/*
 * Checks the geo repository of Graph. It loads cities and delivery zones from a local Backend,
 * stores them in Graph's in-memory Room database, and serves city names, departments and streets
 * for the city kept in AppCache. The second test shows the stored cities answering once the
 * backend is gone.
 */
package repository

import backend.Backend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GeoRepositoryTest {
    private val backend = Backend().apply { start() }
    private val graph = Graph(backend)

    @After
    fun stop() {
        backend.stop()
        // Each Graph builds its own in-memory database, so it is closed here along with the
        // backend.
        graph.db.close()
    }

    @Test
    fun citiesWithZonesAreLoadedAndStoredForTheCurrentCity() {
        val repository = graph.geoRepository()
        val (cities, zones) = repository.getCitiesWithZones().blockingGet()
        assertEquals(listOf("Казань", "kazan"), cities.first().names)
        assertEquals(listOf(1, 2), zones.map { it.cityId })
        assertEquals(Pair(55.76, 49.06), zones.first().points.first())

        graph.appCache.get().setCityId(3)
        assertEquals("Тверь", repository.getCityName().blockingGet())
        assertEquals(listOf(31, 32, 33), repository.getDepartments(3).blockingGet().map { it.id })
        assertEquals(listOf("ул. Баумана", "Проломная"), repository.getStreets(1).blockingGet().first().names)
    }

    @Test
    fun storedCitiesStandInWhenTheBackendFails() {
        graph.geoRepository().getCitiesWithZones().blockingGet()
        // The first load has filled the database. With the backend stopped, every later remote
        // call fails, so a new repository returns the stored cities 1, 2, 3 but no zones.
        backend.stop()

        val repository = graph.geoRepository()
        val (cities, zones) = repository.getCitiesWithZones().blockingGet()
        assertEquals(listOf(1, 2, 3), cities.map { it.id })
        assertEquals(emptyList<Any>(), zones)
        assertEquals(listOf("На Баумана", "На Ямашева"), repository.getDepartments(1).blockingGet().map { it.name })
    }
}
