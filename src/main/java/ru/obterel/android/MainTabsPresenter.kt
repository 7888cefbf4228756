/*
 * Feeds the drawer view from five streams, which start once when the first view attaches and all
 * stop together in onDestroy. The user and settings streams share the user and settings fields
 * because showing settings needs both. Whichever of the two arrives later triggers showSettings,
 * and a later change of user sends the stored settings again. Every result moves to the main
 * scheduler before it reaches the view.
 */
package ru.obterel.android

import app.api.AppSettings
import app.api.ChatApi
import app.api.OrderCartApi
import app.api.UserApi
import app.settings.AppSettingsState
import app.view.ProfileView
import auth.LoginState
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import model.User
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

/**
 * The drawer of the main tabs: the signed-in user (or none), the app's settings with that user,
 * the side menu's items, the cart's count and whether the chat has unread messages.
 */
@InjectViewState
class MainTabsPresenter(
    private val userApi: UserApi,
    private val cartApi: OrderCartApi,
    private val appSettings: AppSettings,
    private val chatApi: ChatApi,
    private val io: Scheduler,
    private val main: Scheduler
) : BasePresenter<ProfileView>() {

    /**
     * Holds all five subscriptions. Once it is disposed, it also disposes anything added later, so
     * these streams cannot be started again.
     */
    private val disposables = CompositeDisposable()
    private var user: User? = null
    private var settings: AppSettingsState? = null

    override fun onFirstViewAttach() {
        disposables.addAll(
            userApi.userState().observeOn(main).subscribe {
                // Any login state other than LoggedIn clears the user. After signing out, for
                // example, showUser(null) runs and any stored settings are shown with no user.
                user = (it as? LoginState.LoggedIn)?.user
                viewState.showUser(user)
                settings?.let { settings -> viewState.showSettings(settings, user) }
            },
            appSettings.getSettings().subscribeOn(io).observeOn(main).subscribe({
                settings = it
                viewState.showSettings(it, user)
            }, viewState::showThrowError),
            userApi.getBurgerMenuNavigationItems().subscribeOn(io).observeOn(main)
                .subscribe(viewState::showItems, viewState::showThrowError),
            cartApi.cartState().observeOn(main).subscribe { viewState.showCartCount(it.itemsCount) },
            chatApi.unreadCount().observeOn(main).subscribe { viewState.setVisibility(it > 0) }
        )
    }

    override fun onDestroy() {
        disposables.dispose()
    }
}
