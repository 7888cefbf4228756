package ru.obterel.android

import android.app.Application
import com.github.terrakok.cicerone.Cicerone
import navigation.AppRouter
import navigation.DepartmentInfoHolder

/**
 * The application: it holds the global router of MainActivity's screens.
 */
class App : Application() {
    private val cicerone = Cicerone.create()
    val router: AppRouter get() = cicerone.router
    val navigatorHolder: DepartmentInfoHolder get() = cicerone.getNavigatorHolder()

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
