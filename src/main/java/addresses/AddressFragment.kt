/*
 * A flow fragment that builds its own DeliveryComponent, injects its router and navigator holder
 * from it, and exposes the component to nested screens through HasComponent. Injection runs before
 * super.onCreate, so the lateinit router and holder are set before any base-class code runs.
 */
package addresses

import base.BaseFlowFragment
import di.HasComponent
import navigation.FlowNavigationModule
import android.os.Bundle
import di.delivery.DeliveryComponent
import di.delivery.DeliveryComponentFactory
import javax.inject.Inject
import ru.obterel.android.AppScreens
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.NavigatorHolder

class AddressFragment : BaseFlowFragment(), HasComponent<DeliveryComponent> {

    @Inject override lateinit var router: Router
    @Inject override lateinit var holder: NavigatorHolder

    private var component: DeliveryComponent? = null
    /**
     * Throws IllegalStateException if called before onCreate has run injectDependencies.
     */
    override fun getComponent(): DeliveryComponent = checkNotNull(component)

    private fun injectDependencies() {
        component =
            DeliveryComponentFactory
                .builder()
                .appComponent(getAppComponent())
                .dependencies(getDependencies())
                .module(FlowNavigationModule(this))
                .build().also {
                    it.inject(this)
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        // The saved-addresses screen opens only on a fresh start, so recreating the fragment does
        // not push it a second time.
        if (savedInstanceState == null) {
            router.navigateTo(AppScreens.savedAddresses())
        }
    }

    companion object
}
