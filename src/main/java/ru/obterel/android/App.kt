/*
 * Sets up the app when it starts. onCreate stores the application in the companion's instance,
 * builds the app component, then registers factories for three shared components. Screens fetch
 * those through getComponent, which makes a component on its first request and keeps it until
 * removeComponent; putComponent stores one that a flow built itself. One Cicerone backs both
 * router and navigatorHolder, so every caller shares the same navigation.
 */
package ru.obterel.android

import android.app.Application
import app.di.AppComponent
import app.di.AppComponentFactories
import com.github.terrakok.cicerone.Cicerone
import di.burger.departments.DepartmentsComponent
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.NavigatorHolder

/**
 * The application: it builds the app graph at start, holds the global router of MainActivity's
 * screens and the components that screens share.
 */
class App : Application() {
    private val cicerone = Cicerone.create()
    val router: Router get() = cicerone.router
    val navigatorHolder: NavigatorHolder get() = cicerone.getNavigatorHolder()

    lateinit var appComponent: AppComponent
        private set

    private val components = HashMap<Class<*>, Any>()
    private val componentFactories = HashMap<Class<*>, () -> Any>()

    override fun onCreate() {
        super.onCreate()
        instance = this
        appComponent = AppComponentFactories.create().build(this)
        registerComponent(di.delivery.LoginFromCartComponent::class.java) { di.delivery.LoginFromCartComponent(this) }
        registerComponent(di.DeliveryComponent::class.java) { di.DaggerDeliveryComponent.builder().appComponent(appComponent).build() }
        registerComponent(DepartmentsComponent::class.java) { DepartmentsComponent(appComponent) }
    }

    /** How a component is made the first time a screen asks for it. */
    fun <T : Any> registerComponent(componentClass: Class<T>, factory: () -> T) {
        componentFactories[componentClass] = factory
    }

    /** A component that a flow makes for the screens inside it, until removeComponent. */
    fun <T : Any> putComponent(componentClass: Class<T>, component: T) {
        components[componentClass] = component
    }

    fun removeComponent(componentClass: Class<*>) {
        components.remove(componentClass)
    }

    fun hasComponent(componentClass: Class<*>): Boolean = components.containsKey(componentClass)

    /**
     * A stored component wins; otherwise the registered factory runs and its result is stored, so
     * later calls get that same object, and after removeComponent the next call builds a fresh
     * one. With neither, error throws IllegalStateException naming the class.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getComponent(componentClass: Class<T>): T =
        (components[componentClass]
            ?: componentFactories[componentClass]?.invoke()?.also { components[componentClass] = it }
            ?: error("No component ${componentClass.name}")) as T

    companion object {
        lateinit var instance: App
            private set
    }
}
