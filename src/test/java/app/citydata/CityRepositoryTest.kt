/*
 * Exercises the city repository over an in-memory Room database that allows main-thread queries,
 * so blockingGet works on the test thread. Each test starts with empty tables and closes the
 * database afterwards. It checks that saved cities and their departments read back, how missing
 * rows are reported, and that clearing the tables empties the reads.
 */
package app.citydata

import androidx.room.Room
import eb.CityEntity
import eb.DepartmentEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.obterel.android.data.db.AppDatabase
import ru.obterel.android.data.db.city.CityMapper
import ru.obterel.android.data.db.department.DepartmentMapper

@RunWith(RobolectricTestRunner::class)
class CityRepositoryTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()
    private val repository = CityRepositoryHolder(db, CityMapper(), DepartmentMapper()).repository

    private fun department(id: Int) = DepartmentEntity(id, 55.7, 37.6, "Street $id", "Restaurant $id", true, false, true,
        5, 0, listOf("10:00-22:00"), null, isMini = true, isFullDay = null)

    private val moscow = CityEntity(1, "Moscow", listOf("Khimki"), hashMapOf("title" to "Moscow"), listOf("+7 800"),
        emptyList(), "map", null, 500, emptyList(), 55.7, 37.6, emptyList(), 1500.0, false, "12:00", "+03:00",
        listOf(department(10), department(11)))
    private val tver = moscow.copy(id = 2, name = "Tver", strings = null, freeDeliverySum = null, departments = null)

    @After
    fun close() = db.close()

    @Test
    fun savedCitiesAndDepartmentsReadBack() {
        assertEquals(true, repository.saveCities(listOf(moscow, tver)).blockingGet())

        // A city reads back without its departments, which are stored separately and read by city
        // id.
        assertEquals(moscow.copy(departments = null), repository.getCity(1).blockingGet())
        assertEquals(listOf(moscow.copy(departments = null), tver), repository.getAllCities().blockingGet())
        val departments = repository.getDepartments(1).blockingGet()
        // workTimeRaw was null: the converter reads a stored null list back empty.
        assertEquals(moscow.departments!!.map { it.copy(workTimeRaw = emptyList(), isFullDay = false) }, departments)
        // Saving gives each department its city's id, 1 here.
        assertEquals(listOf(1, 1), departments.map { it.cityId })
        assertEquals("Restaurant 11", repository.getDepartment(11).blockingGet()!!.name)
        // A city saved without departments reads back an empty list rather than an error.
        assertEquals(emptyList<DepartmentEntity>(), repository.getDepartments(2).blockingGet())
    }

    @Test
    fun missingDepartmentCompletesEmptyAndMissingCityFails() {
        // A missing department completes with no value, while a missing city fails with
        // NoSuchElementException.
        repository.getDepartment(99).test().assertComplete().assertNoValues()
        repository.getCity(99).test().assertError(NoSuchElementException::class.java)
    }

    @Test
    fun clearAllTablesRemovesCities() {
        repository.saveCities(listOf(moscow)).blockingGet()
        // clearAllTables empties the departments too, so department 10 is gone as well.
        db.clearAllTables()
        assertEquals(emptyList<CityEntity>(), repository.getAllCities().blockingGet())
        repository.getDepartment(10).test().assertNoValues()
    }
}
