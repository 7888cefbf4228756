/*
 * Starts the login flow from any BaseFragment and returns to it afterwards. It notes how deep the
 * activity's back stack is, listens at activity level for the code screen's result, then navigates
 * to the login. When the result arrives it removes its own listener, exits every screen pushed
 * since, and passes the skipped flag on.
 */
package ru.obterel.android.feature.login

import base.BaseFragment
import ru.obterel.android.AppScreens
import ru.obterel.android.feature.login.sms.SmsFragment

/**
 * Opens the login (LoginFromCartFragment, then the code screen) over this screen of the app's
 * router. The login's result (SmsFragment.REQUEST_KEY: logged in, or skipped where canSkip) closes
 * the login's screens, so the user is back on this one, and is handed to onResult.
 */
fun BaseFragment.openLogin(canSkip: Boolean, onResult: (isSkipped: Boolean) -> Unit = {}) {
    val activity = requireActivity()
    val fragments = activity.supportFragmentManager
    val router = resultRouter
    val depth = fragments.backStackEntryCount
    // Held by the activity: this screen is stopped under the login when the result comes.
    fragments.setFragmentResultListener(SmsFragment.REQUEST_KEY, activity) { key, result ->
        fragments.clearFragmentResultListener(key)
        // E.g. a depth of 2 with two login screens on top gives 4 − 2 = 2 exits.
        repeat(fragments.backStackEntryCount - depth) { router.exit() }
        onResult(result.getBoolean(SmsFragment.RESULT_IS_SKIPPED))
    }
    router.navigateTo(AppScreens.loginFromCart(true, canSkip))
}
