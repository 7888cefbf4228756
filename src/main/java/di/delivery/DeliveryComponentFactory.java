package di.delivery;

import addresses.AddressFragment;
import app.di.AppComponent;
import dagger.internal.Preconditions;
import navigation.FlowNavigationModule;

/** Builds the saved addresses' flow graph: the flow's router and navigator holder come from its module. */
public final class DeliveryComponentFactory {
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ActivityComponent dependencies;
        private FlowNavigationModule module;

        private Builder() {}

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public Builder dependencies(ActivityComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        public Builder module(FlowNavigationModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public DeliveryComponent build() {
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            Preconditions.checkBuilderRequirement(dependencies, ActivityComponent.class);
            Preconditions.checkBuilderRequirement(module, FlowNavigationModule.class);
            final FlowNavigationModule flow = module;
            return new DeliveryComponent() {
                @Override
                public void inject(AddressFragment fragment) {
                    fragment.setRouter(flow.router());
                    fragment.setHolder(flow.navigatorHolder());
                }
            };
        }
    }
}
