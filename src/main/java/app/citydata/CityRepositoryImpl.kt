/*
 * Implements CityRepository on AppDatabase's city and department DAOs, with the two mappers
 * converting between stored models and entities. Each read passes the DAO's reactive result
 * through a mapper. Saving writes cities first, then every department in one batch, each
 * department linked to its parent city.
 */
package app.citydata

import eb.CityEntity
import eb.DepartmentEntity
import io.reactivex.Maybe
import io.reactivex.Single
import ru.obterel.android.data.db.AppDatabase
import ru.obterel.android.data.db.city.CityMapper
import ru.obterel.android.data.db.department.DepartmentMapper
import ru.obterel.android.data.db.department.DepartmentModel

class CityRepositoryImpl(
    private val database: AppDatabase,
    private val cityMapper: CityMapper,
    private val departmentMapper: DepartmentMapper
) : CityRepository {

    override fun saveCities(cities: List<CityEntity>): Single<Boolean> {
        // fromCallable defers the inserts until subscription and turns any exception they throw
        // into onError.
        return Single.fromCallable {
            saveCitiesAndDepartments(cities)
        }
    }

    override fun getCity(id: Int): Single<CityEntity> {
        return database.cityDao().getById(id).map { cityMapper.toEntity(it) }
    }

    override fun getDepartment(id: Int): Maybe<DepartmentEntity> {
        // An empty Maybe from the DAO stays empty, because map only runs on a found value.
        return database.departmentDao().getById(id).map { departmentMapper.toEntity(it) }
    }

    override fun getAllCities(): Single<List<CityEntity>> {
        return database.cityDao().getAll().map { cityMapper.toEntities(it) }
    }

    override fun getDepartments(cityId: Int): Single<List<DepartmentEntity>> {
        return database.departmentDao().getByCityId(cityId).map { departmentMapper.toEntities(it) }
    }

    private fun saveCitiesAndDepartments(cities: List<CityEntity>): Boolean {
        database.cityDao().insertAll(cityMapper.toModels(cities))

        val departments = mutableListOf<DepartmentModel>()
        for (city in cities) {
            // A city whose departments are null adds nothing to the batch.
            if (city.departments != null) {
                val departmentModels = departmentMapper.toModels(city.departments)

                for (dept in departmentModels) {
                    // Each model gets its parent city's id, replacing whatever value the mapper
                    // gave it.
                    dept.cityId = city.id
                }

                departments.addAll(departmentModels)
            }
        }
        // This runs even when no city had departments, passing an empty list.
        database.departmentDao().insertAll(departments)

        // Always true; a failed insert reaches the caller as an error, not as false.
        return true
    }
}
