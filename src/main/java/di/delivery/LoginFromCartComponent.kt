/*
 * Supplies presenters and navigation to the login flow's screens. loginFromCartPresenter returns a
 * new presenter over two new use cases on every call. The two inject methods set the fragments'
 * fields through their members injectors: the code screen takes the App's router, and the bonus
 * screen takes both the App's router and its navigator holder.
 */
package di.delivery

import app.bonus.registration.RegistrationBonusInjector
import app.login.sms.SmsFragmentInjector
import app.scheduler.MainThreadSchedulers
import app.usecase.GetLoginTypes
import app.usecase.SendAuthCode
import ru.obterel.android.App
import ru.obterel.android.feature.bonus.registration.RegistrationBonusFragment
import ru.obterel.android.feature.bonus.registration.RegistrationBonusPresenter
import ru.obterel.android.feature.login.LoginFromCartPresenter
import ru.obterel.android.feature.login.sms.SmsCodePresenter
import ru.obterel.android.feature.login.sms.SmsFragment
import schedulers.AppSchedulers

/**
 * The graph of the user's screens (hand-written, Dagger-style): login, the login code and the bonus
 * registration. Each presenter is made anew from the app graph; the routers are the app's.
 * LoginFromCartFragment's inject is beside that fragment.
 */
class LoginFromCartComponent(val app: App) {
    /**
     * A getter, not a stored value. Each use reads app.appComponent again, so it follows whatever
     * graph the App holds at that moment.
     */
    private val userRepository get() = app.appComponent.userRepository()

    fun loginFromCartPresenter() = LoginFromCartPresenter(
        GetLoginTypes(userRepository, AppSchedulers.io(), MainThreadSchedulers.mainThread()),
        SendAuthCode(userRepository, AppSchedulers.io(), MainThreadSchedulers.mainThread())
    )

    fun inject(fragment: SmsFragment) {
        // The code screen gets the App's router twice, as its app router and as its own router.
        SmsFragmentInjector.injectAppRouter(fragment, app.router)
        SmsFragmentInjector.injectRouter(fragment, app.router)
        SmsFragmentInjector.injectPresenter(fragment, SmsCodePresenter(userRepository))
    }

    fun inject(fragment: RegistrationBonusFragment) {
        RegistrationBonusInjector.injectHolder(fragment, app.navigatorHolder)
        RegistrationBonusInjector.injectRouter(fragment, app.router)
        RegistrationBonusInjector.injectPresenter(fragment, RegistrationBonusPresenter(userRepository))
    }
}
