/*
 * Builds the object graph for the delivery address selection screens and fills fields on six
 * screen classes when inject is called. A builder collects a navigation module plus application
 * and activity components. Repositories, schedulers, error handlers and helpers come from the two
 * parent components, and each lookup is checked for null. The router, navigator holder and two
 * stores are created once per graph and shared by every screen injected through it, while
 * presenters and use cases are newly constructed on each injection.
 */
package di.delivery;

import Db.BaseDialogInjector;
import Db.BaseFlowFragmentInjector;
import Db.BaseFragmentInjector;
import Mb.StopListDialogInjector;
import N8.FlowNavigatorHolderFactory;
import N8.FlowRouterFactory;
import city.CityListInteractor;
import S8.ApplyStopListUseCase;
import S8.ChangeDeliveryUseCase;
import S8.GetStopListUseCase;
import S8.GetPriceTimeUseCase;
import S8.SaveCityUseCase;
import Ua.CitySelectionStore;
import Ua.CitySelectionStoreFactory;
import Ua.DeliverySearchStore;
import Ua.DeliverySearchStoreFactory;
import W8.GetCitiesUseCase;
import X8.GeocodeAddressUseCase;
import X8.SearchAddressUseCase;
import Y8.CheckAddressUseCase;
import Y8.SaveAddressUseCase;
import app.usecase.GetUserAddresses;
import r9.SelectDeliveryFlowFragmentInjector;
import t9.SelectCityDialogInjector;
import t9.SelectCityFragmentInjector;
import v9.SelectAddressOnMapFragmentInjector;
import address.view.SelectDeliverySearchDialogInjector;
import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import navigation.FlowNavigationModule;

import ru.obterel.android.feature.address.SelectDeliveryFlowFragment;
import ru.obterel.android.feature.address.SelectDeliveryFlowPresenter;
import ru.obterel.android.feature.address.screen.city.SelectCityDialog;
import ru.obterel.android.feature.address.screen.city.SelectCityFragment;
import ru.obterel.android.feature.address.screen.city.SelectCityPresenter;
import ru.obterel.android.feature.address.screen.map.SelectAddressOnMapFragment;
import ru.obterel.android.feature.address.screen.map.SelectAddressOnMapPresenter;
import ru.obterel.android.feature.address.screen.search.SelectDeliverySearchDialog;
import ru.obterel.android.feature.address.screen.search.SelectDeliverySearchPresenter;
import ru.obterel.android.presenter.StopListPresenter;
import ru.obterel.android.view.dialog.StopListDialog;

/**
 * Generated dependency graph for the delivery address selection flow.
 */
public final class DeliveryFlowComponent {
    /**
     * Returns a new builder on each call, so separate builders share no state.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter rejects null at once through Preconditions.checkNotNull and overwrites any
     * earlier value. Setters may be called in any order before build.
     */
    public static final class Builder {
        private FlowNavigationModule flowNavigationModule;
        private ApplicationComponent applicationComponent;
        private ActivityComponent activityComponent;

        public Builder activityComponent(ActivityComponent activityComponent) {
            this.activityComponent = Preconditions.checkNotNull(activityComponent);
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
            return this;
        }

        /**
         * Throws, naming the missing class, if any of the three parts was never set. Calling build
         * again yields a separate graph with its own router, navigator holder and stores.
         */
        public DeliveryFlowInjector build() {
            Preconditions.checkBuilderRequirement(flowNavigationModule, FlowNavigationModule.class);
            Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
            Preconditions.checkBuilderRequirement(activityComponent, ActivityComponent.class);
            return new DeliveryFlowComponentImpl(flowNavigationModule, applicationComponent, activityComponent);
        }

        public Builder flowNavigationModule(FlowNavigationModule flowNavigationModule) {
            this.flowNavigationModule = Preconditions.checkNotNull(flowNavigationModule);
            return this;
        }

        private Builder() {}
    }

    /**
     * Holds one graph. The cached providers live as long as this object, so every screen injected
     * by one instance shares the same navigation and store objects.
     */
    private static final class DeliveryFlowComponentImpl implements DeliveryFlowInjector {
        /**
         * These are assigned only in initialize, which the constructor runs, so they are non-null
         * before any inject method can be called.
         */
        private Provider<Router> routerProvider;
        private Provider<NavigatorHolder> navigatorHolderProvider;
        private Provider<CitySelectionStore> citySelectionStoreProvider;
        private Provider<DeliverySearchStore> deliverySearchStoreProvider;
        private final DeliveryFlowComponentImpl deliveryFlowComponentImpl = this;
        private final ActivityComponent activityComponent;
        private final ApplicationComponent applicationComponent;

        /**
         * Builds a new presenter with a new cities use case on every call, so each flow fragment
         * injection gets its own presenter.
         */
        private SelectDeliveryFlowPresenter selectDeliveryFlowPresenter() {
            return new SelectDeliveryFlowPresenter(getCitiesUseCase());
        }

        /**
         * Combines objects that are new on each call with the single cached search store, so
         * separate search dialogs see the same store instance.
         */
        private SelectDeliverySearchPresenter selectDeliverySearchPresenter() {
            return new SelectDeliverySearchPresenter(cityListInteractor(), getUserAddressesUseCase(),
                    searchAddressUseCase(), deliverySearchStoreProvider.get());
        }

        /**
         * The use-case factories repeat one pattern. Each pulls repositories, schedulers and the
         * error handler from the application component, fails with a NullPointerException if any
         * of them is null, and constructs a new instance.
         */
        private GetPriceTimeUseCase getPriceTimeUseCase() {
            return new GetPriceTimeUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.deliveryRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.routeRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.schedulers()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.errorHandler()));
        }

        /**
         * All three use cases are new per call, and each is built on the delivery repository.
         */
        private StopListPresenter stopListPresenter() {
            return new StopListPresenter(getStopListUseCase(), applyStopListUseCase(), changeDeliveryUseCase());
        }

        private ChangeDeliveryUseCase changeDeliveryUseCase() {
            return new ChangeDeliveryUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.deliveryRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.schedulers()), Preconditions.checkNotNullFromComponent(applicationComponent.errorHandler()));
        }

        private GeocodeAddressUseCase geocodeAddressUseCase() {
            return new GeocodeAddressUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.addressRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.schedulers()), Preconditions.checkNotNullFromComponent(applicationComponent.errorHandler()));
        }

        private GetCitiesUseCase getCitiesUseCase() {
            return new GetCitiesUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.cityRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.schedulers()), Preconditions.checkNotNullFromComponent(applicationComponent.errorHandler()));
        }

        private GetStopListUseCase getStopListUseCase() {
            return new GetStopListUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.deliveryRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.schedulers()), Preconditions.checkNotNullFromComponent(applicationComponent.errorHandler()));
        }

        private CheckAddressUseCase checkAddressUseCase() {
            return new CheckAddressUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.addressRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.schedulers()), Preconditions.checkNotNullFromComponent(applicationComponent.errorHandler()));
        }

        private SaveAddressUseCase saveAddressUseCase() {
            return new SaveAddressUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.addressRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.cityRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.deliveryRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()), Preconditions.checkNotNullFromComponent(applicationComponent.schedulers()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.errorHandler()));
        }

        private CityListInteractor cityListInteractor() {
            return new CityListInteractor(Preconditions.checkNotNullFromComponent(applicationComponent.cityRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.schedulers()), Preconditions.checkNotNullFromComponent(applicationComponent.errorHandler()));
        }

        private SearchAddressUseCase searchAddressUseCase() {
            return new SearchAddressUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.addressRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.schedulers()), Preconditions.checkNotNullFromComponent(applicationComponent.errorHandler()));
        }

        /**
         * Unlike the other use cases, this one takes the io and main schedulers separately rather
         * than the schedulers object itself.
         */
        private GetUserAddresses getUserAddressesUseCase() {
            return new GetUserAddresses(Preconditions.checkNotNullFromComponent(applicationComponent.profileRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.schedulers()).io(),
                    applicationComponent.schedulers().main());
        }

        /**
         * Only the navigation module feeds the router and the holder. DoubleCheck wraps each
         * factory, so the first get creates the instance and every later get returns that same
         * one.
         */
        private void initialize(final FlowNavigationModule flowNavigationModuleParam,
                final ApplicationComponent applicationComponentParam,
                final ActivityComponent activityComponentParam) {
            routerProvider = DoubleCheck.provider(FlowRouterFactory.create(flowNavigationModuleParam));
            navigatorHolderProvider = DoubleCheck.provider(FlowNavigatorHolderFactory.create(flowNavigationModuleParam));
            // The two stores need no inputs. Wrapping them in DoubleCheck is what makes the city
            // screens, and separately the search dialogs, share state.
            citySelectionStoreProvider = DoubleCheck.provider(CitySelectionStoreFactory.create());
            deliverySearchStoreProvider = DoubleCheck.provider(DeliverySearchStoreFactory.create());
        }

        /**
         * Writes the base-fragment fields first, then the map fragment's own fields. The presenter
         * built last brings in four new use cases plus the address repository.
         */
        private SelectAddressOnMapFragment injectSelectAddressOnMapFragment(SelectAddressOnMapFragment instance) {
            BaseFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.analytics()));
            BaseFragmentInjector.injectSettingsStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsStorage()));
            BaseFragmentInjector.injectActivityHelper(instance, Preconditions.checkNotNullFromComponent(activityComponent.activityHelper()));
            BaseFragmentInjector.injectResourceProvider(instance, Preconditions.checkNotNullFromComponent(applicationComponent.resourceProvider()));
            SelectAddressOnMapFragmentInjector.injectActivityHelper(instance,
                    Preconditions.checkNotNullFromComponent(activityComponent.activityHelper()));
            // Returns the graph-wide router, the same instance the flow fragment and the city
            // screens receive.
            SelectAddressOnMapFragmentInjector.injectRouter(instance, routerProvider.get());
            SelectAddressOnMapFragmentInjector.injectPresenter(instance, selectAddressOnMapPresenter());
            return instance;
        }

        /**
         * Dialogs go through the dialog base injector, which sets only the resource provider and
         * the activity helper, not analytics or settings storage.
         */
        private SelectCityDialog injectSelectCityDialog(SelectCityDialog instance) {
            BaseDialogInjector.injectResourceProvider(instance, Preconditions.checkNotNullFromComponent(applicationComponent.resourceProvider()));
            BaseDialogInjector.injectActivityHelper(instance, Preconditions.checkNotNullFromComponent(activityComponent.activityHelper()));
            SelectCityDialogInjector.injectRouter(instance, routerProvider.get());
            SelectCityDialogInjector.injectPresenter(instance, selectCityPresenter());
            return instance;
        }

        /**
         * The city fragment and the city dialog each get their own SelectCityPresenter, but both
         * presenters hold the one cached CitySelectionStore.
         */
        private SelectCityFragment injectSelectCityFragment(SelectCityFragment instance) {
            BaseFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.analytics()));
            BaseFragmentInjector.injectSettingsStorage(instance, Preconditions.checkNotNullFromComponent(applicationComponent.settingsStorage()));
            BaseFragmentInjector.injectActivityHelper(instance, Preconditions.checkNotNullFromComponent(activityComponent.activityHelper()));
            BaseFragmentInjector.injectResourceProvider(instance, Preconditions.checkNotNullFromComponent(applicationComponent.resourceProvider()));
            SelectCityFragmentInjector.injectRouter(instance, routerProvider.get());
            SelectCityFragmentInjector.injectPresenter(instance, selectCityPresenter());
            return instance;
        }

        /**
         * Only the flow fragment receives the navigator holder. It gets the same router that the
         * child screens are given.
         */
        private SelectDeliveryFlowFragment injectSelectDeliveryFlowFragment(SelectDeliveryFlowFragment instance) {
            BaseFlowFragmentInjector.injectActivityHelper(instance, Preconditions.checkNotNullFromComponent(activityComponent.activityHelper()));
            BaseFlowFragmentInjector.injectResourceProvider(instance,
                    Preconditions.checkNotNullFromComponent(applicationComponent.resourceProvider()));
            SelectDeliveryFlowFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(applicationComponent.analytics()));
            SelectDeliveryFlowFragmentInjector.injectRouter(instance, routerProvider.get());
            SelectDeliveryFlowFragmentInjector.injectNavigatorHolder(instance, navigatorHolderProvider.get());
            SelectDeliveryFlowFragmentInjector.injectPresenter(instance, selectDeliveryFlowPresenter());
            return instance;
        }

        /**
         * No router is injected into this dialog, only the base fields and a new search presenter.
         */
        private SelectDeliverySearchDialog injectSelectDeliverySearchDialog(SelectDeliverySearchDialog instance) {
            BaseDialogInjector.injectResourceProvider(instance, Preconditions.checkNotNullFromComponent(applicationComponent.resourceProvider()));
            BaseDialogInjector.injectActivityHelper(instance, Preconditions.checkNotNullFromComponent(activityComponent.activityHelper()));
            SelectDeliverySearchDialogInjector.injectPresenter(instance, selectDeliverySearchPresenter());
            return instance;
        }

        /**
         * The stop-list presenter gets three new delivery-repository use cases on each injection.
         */
        private StopListDialog injectStopListDialog(StopListDialog instance) {
            BaseDialogInjector.injectResourceProvider(instance, Preconditions.checkNotNullFromComponent(applicationComponent.resourceProvider()));
            BaseDialogInjector.injectActivityHelper(instance, Preconditions.checkNotNullFromComponent(activityComponent.activityHelper()));
            StopListDialogInjector.injectPresenter(instance, stopListPresenter());
            return instance;
        }

        private ApplyStopListUseCase applyStopListUseCase() {
            return new ApplyStopListUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.deliveryRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.schedulers()), Preconditions.checkNotNullFromComponent(applicationComponent.errorHandler()));
        }

        /**
         * The address repository is passed directly, and the save, geocode and check use cases
         * each fetch it from the component again.
         */
        private SelectAddressOnMapPresenter selectAddressOnMapPresenter() {
            return new SelectAddressOnMapPresenter(Preconditions.checkNotNullFromComponent(applicationComponent.resourceProvider()),
                    saveAddressUseCase(), geocodeAddressUseCase(), getPriceTimeUseCase(), checkAddressUseCase(),
                    Preconditions.checkNotNullFromComponent(applicationComponent.addressRepository()));
        }

        /**
         * Creates a new presenter and new use cases per call, while citySelectionStoreProvider
         * returns the graph's single store.
         */
        private SelectCityPresenter selectCityPresenter() {
            return new SelectCityPresenter(getCitiesUseCase(), citySelectionStoreProvider.get(), saveCityUseCase());
        }

        private SaveCityUseCase saveCityUseCase() {
            return new SaveCityUseCase(Preconditions.checkNotNullFromComponent(applicationComponent.deliveryRepository()),
                    Preconditions.checkNotNullFromComponent(applicationComponent.schedulers()), Preconditions.checkNotNullFromComponent(applicationComponent.errorHandler()));
        }

        /**
         * Each inject override only writes fields on the given instance. Injecting the same
         * instance twice builds new presenters and replaces the earlier ones.
         */
        @Override
        public void inject(SelectDeliverySearchDialog frg) {
            injectSelectDeliverySearchDialog(frg);
        }

        @Override
        public void inject(SelectAddressOnMapFragment frg) {
            injectSelectAddressOnMapFragment(frg);
        }

        @Override
        public void inject(StopListDialog frg) {
            injectStopListDialog(frg);
        }

        @Override
        public void inject(SelectCityDialog frg) {
            injectSelectCityDialog(frg);
        }

        @Override
        public void inject(SelectDeliveryFlowFragment frg) {
            injectSelectDeliveryFlowFragment(frg);
        }

        @Override
        public void inject(SelectCityFragment frg) {
            injectSelectCityFragment(frg);
        }

        /**
         * Stores both parent components and then creates the cached providers. Nothing is fetched
         * from the parent components until an inject method runs.
         */
        private DeliveryFlowComponentImpl(FlowNavigationModule flowNavigationModuleParam,
                ApplicationComponent applicationComponentParam, ActivityComponent activityComponentParam) {
            activityComponent = activityComponentParam;
            applicationComponent = applicationComponentParam;
            initialize(flowNavigationModuleParam, applicationComponentParam, activityComponentParam);
        }
    }
}
