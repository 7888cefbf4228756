/*
 * Builds app-wide objects: the cache from a context, the Room database in the file obterel.db, and
 * the app service. Each call makes a new instance.
 */
package app.di

import android.content.Context
import androidx.room.Room
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.data.db.AppDatabase
import services.AppService

object AppModule {
    fun provideAppCache(context: Context): AppCache = AppCache(context)

    fun provideAppDatabase(context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "obterel.db").build()

    fun provideAppService(): AppService = AppService()
}
