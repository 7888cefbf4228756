/*
 * Builds one CityRepositoryImpl on first access and returns that same instance through both the
 * repository property and getRepository(), since both read the same lazy delegate.
 */
package app.citydata

import ru.obterel.android.data.db.AppDatabase
import ru.obterel.android.data.db.city.CityMapper
import ru.obterel.android.data.db.department.DepartmentMapper

class CityRepositoryHolder(
    private val database: AppDatabase,
    private val cityMapper: CityMapper,
    private val departmentMapper: DepartmentMapper
) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still build only one
     * instance.
     */
    private val repositoryLazy = lazy { CityRepositoryImpl(database, cityMapper, departmentMapper) }
    /**
     * Without this JvmName, the property getter and getRepository() would both compile to
     * getRepository() and clash on the JVM.
     */
    @get:JvmName("repository") val repository: CityRepository by repositoryLazy

    fun getRepository(): CityRepository = repository
}
