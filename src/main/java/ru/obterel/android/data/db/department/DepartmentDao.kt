/*
 * Declares department queries by city and by id, plus a bulk insert.
 */
package ru.obterel.android.data.db.department

import io.reactivex.Maybe
import io.reactivex.Single

interface DepartmentDao {
    fun getByCityId(cityId: Int): Single<List<DepartmentModel>>

    /**
     * Maybe lets the query complete with no value when no department has this id.
     */
    fun getById(id: Int): Maybe<DepartmentModel>

    fun insertAll(models: List<DepartmentModel>)
}
