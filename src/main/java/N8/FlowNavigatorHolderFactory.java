/*
 * A Dagger factory for the flow's NavigatorHolder: get asks the FlowNavigationModule each time, so
 * whether callers share one holder rests on the module. A null from the module makes get throw
 * through checkNotNullFromProvides instead of handing null on.
 */
package N8;

import com.github.terrakok.cicerone.NavigatorHolder;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import navigation.FlowNavigationModule;

/** The holder of the flow's navigator, from its navigation module. */
public final class FlowNavigatorHolderFactory implements Factory<NavigatorHolder> {
    private final FlowNavigationModule module;

    private FlowNavigatorHolderFactory(FlowNavigationModule module) {
        this.module = module;
    }

    public static FlowNavigatorHolderFactory create(FlowNavigationModule module) {
        return new FlowNavigatorHolderFactory(module);
    }

    @Override
    public NavigatorHolder get() {
        return Preconditions.checkNotNullFromProvides(module.navigatorHolder());
    }
}
