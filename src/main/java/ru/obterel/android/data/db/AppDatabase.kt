/*
 * Declares the Room database type, exposing one city DAO and one department DAO.
 */
package ru.obterel.android.data.db

import androidx.room.RoomDatabase
import ru.obterel.android.data.db.city.CityDao
import ru.obterel.android.data.db.department.DepartmentDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun cityDao(): CityDao
    abstract fun departmentDao(): DepartmentDao

    companion object
}
