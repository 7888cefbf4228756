/*
 * Dagger factory for the flow's Router: each get calls the module's router(), and a null result
 * throws via checkNotNullFromProvides rather than reaching the caller.
 */
package N8;

import com.github.terrakok.cicerone.Router;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import navigation.FlowNavigationModule;

/** The flow's router, from its navigation module. */
public final class FlowRouterFactory implements Factory<Router> {
    private final FlowNavigationModule module;

    private FlowRouterFactory(FlowNavigationModule module) {
        this.module = module;
    }

    public static FlowRouterFactory create(FlowNavigationModule module) {
        return new FlowRouterFactory(module);
    }

    @Override
    public Router get() {
        return Preconditions.checkNotNullFromProvides(module.router());
    }
}
