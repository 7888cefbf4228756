/*
 * Fills the catalog's screens and dialogs with presenters, routers and caches taken from the app
 * graph. A caller gets a Builder from builder(), sets the AppComponent (required) and, for the
 * combo selector, a FlowNavigationModule, then calls build(). Each inject call then builds fresh
 * use cases and presenters on the two schedulers the component captured when it was built. Routers
 * come from App.instance, not from the app graph.
 */
package di

import app.di.AppComponent
import app.scheduler.MainThreadSchedulers
import app.shop.usecase.GetCachedProductUseCase
import app.shop.usecase.GetProductUseCase
import app.shop.usecase.GetProductsByQueryUseCase
import app.usecase.GetSearchHistory
import base.FragmentModule
import io.reactivex.schedulers.Schedulers
import navigation.FlowNavigationModule
import ru.obterel.android.App
import ru.obterel.android.feature.catalog.screens.home.dialog.search.SearchDishDialog
import ru.obterel.android.feature.catalog.screens.home.dialog.search.SearchPresenter
import ru.obterel.android.feature.catalog.screens.item.CartItemPresenter
import ru.obterel.android.feature.catalog.screens.item.CatalogItemDialog
import ru.obterel.android.feature.catalog.screens.item.dialog.SelectorOfComboMenuItemsFragment
import ru.obterel.android.feature.catalog.screens.item.dialog.SelectorOfComboMenuItemsPresenter
import ru.obterel.android.feature.catalog.screens.item.dialog.tags.TagsDialog
import ru.obterel.android.feature.catalog.screens.item.dialog.tags.TagsDialogPresenter
import search.SearchDishDialogMembersInjector

/**
 * DeliveryComponent as Dagger would generate it: each inject makes new presenters from the app
 * graph; screens leave by the app's router, and a flow's own navigator holder comes from its
 * FlowNavigationModule.
 */
class DaggerDeliveryComponent private constructor(
    private val appComponent: AppComponent,
    private val flowNavigationModule: FlowNavigationModule?
) : DeliveryComponent {
    /**
     * Read once per component and passed to every use case and presenter it makes, so all of them
     * share the same io and main-thread schedulers.
     */
    private val io = Schedulers.io()
    private val main = MainThreadSchedulers.mainThread()

    override fun inject(fragment: SelectorOfComboMenuItemsFragment) {
        fragment.presenter = SelectorOfComboMenuItemsPresenter()
        fragment.router = App.instance.router
        // Only this screen needs the flow module. On a component built without one, this inject
        // throws IllegalArgumentException with the message flowNavigationModule, while the other
        // three injects still work.
        fragment.holder = requireNotNull(flowNavigationModule) { "flowNavigationModule" }.navigatorHolder()
        fragment.appCache = appComponent.appCache()
    }

    override fun inject(dialog: TagsDialog) {
        // Both use cases share the one repository reference taken from the app graph here.
        val catalog = appComponent.catalogRepository()
        dialog.presenter = TagsDialogPresenter(GetCachedProductUseCase(catalog, io, main), GetProductUseCase(catalog, io, main))
    }

    override fun inject(dialog: SearchDishDialog) {
        // Fields are set through the members injector rather than directly. The presenter gets the
        // query and history use cases plus the cart repository and both schedulers.
        SearchDishDialogMembersInjector.injectPresenter(dialog, SearchPresenter(
            GetProductsByQueryUseCase(appComponent.catalogRepository(), io, main),
            GetSearchHistory(appComponent.userRepository(), io, main),
            appComponent.cartRepository(), io, main
        ))
        SearchDishDialogMembersInjector.injectRouter(dialog, App.instance.router)
        SearchDishDialogMembersInjector.injectAppCache(dialog, appComponent.appCache())
    }

    override fun inject(dialog: CatalogItemDialog) {
        val catalog = appComponent.catalogRepository()
        dialog.presenter = CartItemPresenter(
            GetCachedProductUseCase(catalog, io, main), GetProductUseCase(catalog, io, main), appComponent.cartRepository(), io, main
        )
        dialog.router = App.instance.router
    }

    /**
     * The constructor is internal, so outside the module a Builder comes only from builder().
     */
    class Builder internal constructor() {
        private var appComponent: AppComponent? = null
        private var flowNavigationModule: FlowNavigationModule? = null

        fun appComponent(appComponent: AppComponent) = apply { this.appComponent = appComponent }

        /** Nothing here needs the screen itself, as Dagger ignores an unused module. */
        fun fragmentModule(@Suppress("UNUSED_PARAMETER") fragmentModule: FragmentModule) = this

        fun flowNavigationModule(module: FlowNavigationModule) = apply { flowNavigationModule = module }

        /**
         * Throws IllegalArgumentException when appComponent was never set. A missing flow module
         * is allowed here and fails later, only in the combo selector's inject.
         */
        fun build(): DeliveryComponent =
            DaggerDeliveryComponent(requireNotNull(appComponent) { "appComponent" }, flowNavigationModule)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
