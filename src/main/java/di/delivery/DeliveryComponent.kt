/*
 * Builds the saved addresses' flow graph by hand. The builder takes an AppComponent, an
 * ActivityComponent and a FlowNavigationModule. build() fails with IllegalStateException naming
 * the first one that is missing, checked in that order. It then returns a component whose inject
 * sets the address fragment's router and navigator holder.
 */
package di.delivery

import addresses.AddressFragment
import app.di.AppComponent
import navigation.FlowNavigationModule

/** The saved addresses' flow graph. */
interface DeliveryComponent {
    fun inject(fragment: AddressFragment)
}

/** Builds it: the flow's router and the holder of its navigator come from the flow's module. */
object DeliveryComponentFactory {
    fun builder() = Builder()

    class Builder {
        private var appComponent: AppComponent? = null
        private var dependencies: ActivityComponent? = null
        private var module: FlowNavigationModule? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }

        fun dependencies(dependencies: ActivityComponent) = apply { this.dependencies = dependencies }

        fun module(module: FlowNavigationModule) = apply { this.module = module }

        fun build(): DeliveryComponent {
            checkNotNull(appComponent) { "AppComponent must be set" }
            checkNotNull(dependencies) { "ActivityComponent must be set" }
            val flow = checkNotNull(module) { "FlowNavigationModule must be set" }
            return object : DeliveryComponent {
                /**
                 * Every address fragment this component fills gets its router and holder from the
                 * one module given to the builder.
                 */
                override fun inject(fragment: AddressFragment) {
                    fragment.router = flow.router()
                    fragment.holder = flow.navigatorHolder()
                }
            }
        }
    }
}
