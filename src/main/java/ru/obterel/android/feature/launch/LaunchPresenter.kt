/*
 * Decides the first screen at launch. checkSettings is the entry point: it fetches settings and
 * shows a blocked state, opens onboarding, or falls through to fetchCart. fetchCart opens the cart
 * when it has items and the main screen otherwise.
 */
package ru.obterel.android.feature.launch

import app.usecase.GetSettings as SettingsUseCase
import callback.ResultCallback
import cart.CartUseCase
import model.Cart
import app.settings.AppSettingsState
import javax.inject.Inject
import moxy.InjectViewState
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.presenter.BasePresenter
import launchview.LaunchView

@InjectViewState
class LaunchPresenter @Inject constructor(
    private val cache: AppCache,
    private val settingsUseCase: SettingsUseCase,
    private val cartUseCase: CartUseCase
) : BasePresenter<LaunchView>() {

    private fun fetchCart() {
        cartUseCase.execute(
            object : ResultCallback<Cart> {
                override fun onSuccess(result: Cart) {
                    // A cartId of -1 means no cart id is stored. An id already stored is never
                    // overwritten, and a null result id leaves -1 in place.
                    if (cache.cartId == -1) {
                        cache.cartId = result.id ?: -1
                    }
                    if (result.itemsCount == 0) {
                        viewState.openMain()
                    } else {
                        viewState.openCart()
                    }
                }
                // A failed cart load still lets launch go on, to the main screen.
                override fun onError(e: Throwable) {
                    viewState.openMain()
                }
            }, CartUseCase.Params(true)
        )
    }

    fun checkSettings() {
        settingsUseCase.execute(
            object : ResultCallback<AppSettingsState> {
                override fun onSuccess(result: AppSettingsState) {
                    if (result.isBlocked) {
                        viewState.showBlocked()
                    } else {
                        if (cache.isOnboardingShown) {
                            fetchCart()
                        } else {
                            // A missing bonusSystem counts as disabled.
                            viewState.openOnboarding(result.isAuthRequired, result.bonusSystem?.isEnabled ?: false)
                        }
                    }
                }
                // If settings fail to load, the blocked and onboarding checks are skipped and
                // launch goes straight to the cart step.
                override fun onError(e: Throwable) {
                    fetchCart()
                }
            }, null
        )
    }
}
