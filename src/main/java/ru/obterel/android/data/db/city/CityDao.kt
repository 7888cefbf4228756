/*
 * Declares reactive city queries and a bulk insert of city models.
 */
package ru.obterel.android.data.db.city

import io.reactivex.Single

interface CityDao {
    fun getAll(): Single<List<CityModel>>

    fun getById(id: Int): Single<CityModel>

    fun insertAll(cities: List<CityModel>)
}
