/*
 * Runs the login code screen. On first attach it shows the phone, listens to the login socket and
 * requests a code. Each code reply sets the expected code length and starts a one-second countdown
 * that the view shows; resend works only once the countdown reaches zero. A typed code of full
 * length, or any code from the socket, goes to loginWithCode, and success stops the timer and
 * sends a non-skipped result. All calls run on the io scheduler, report on the main thread and are
 * disposed with the presenter.
 */
package ru.obterel.android.feature.login.sms

import app.api.UserApi
import app.scheduler.MainThreadSchedulers
import auth.AuthType
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter
import schedulers.AppSchedulers
import java.util.concurrent.TimeUnit

/**
 * The login code: asks the backend to send it, counts down the seconds before it may be asked
 * again, and logs in with the code typed or with the one the login socket confirms.
 */
@InjectViewState
class SmsCodePresenter(private val userApi: UserApi) : BasePresenter<SmsView>() {
    private lateinit var phone: String
    private lateinit var authType: AuthType
    /**
     * Zero until the first code reply, so no typed code logs in before that.
     */
    private var codeLength = 0
    private var secondsLeft = 0
    private var timer: Disposable? = null
    private val disposables = CompositeDisposable()

    /** The phone and the way of login, given before the first view attaches. */
    fun init(phone: String, authType: AuthType) {
        this.phone = phone
        this.authType = authType
    }

    override fun onFirstViewAttach() {
        viewState.formatPhoneNumber(phone, authType)
        disposables.add(userApi.loginState().observeOn(MainThreadSchedulers.mainThread()).subscribe { login(null, it) })
        requestCode()
    }

    fun onCodeChanged(code: String) {
        viewState.showErrors(false)
        if (codeLength > 0 && code.length == codeLength) {
            viewState.hideKeyboard()
            login(code, null)
        }
    }

    /** Another code, once the time to wait is over. */
    fun onResendClick() {
        if (secondsLeft == 0) requestCode()
    }

    private fun requestCode() = load(userApi.requestLoginCode(phone, authType)) { data ->
        codeLength = data.codeLength
        secondsLeft = data.resendIn
        viewState.updateTimer(secondsLeft, authType)
        timer?.dispose()
        // Ticks resendIn times, lowering secondsLeft each second: resendIn 30 shows 30, then 29,
        // down to 0 after 30 seconds, when resend is accepted again.
        timer = Observable.interval(1, TimeUnit.SECONDS).take(data.resendIn.toLong())
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe { viewState.updateTimer(--secondsLeft, authType) }
        disposables.add(timer!!)
    }

    private fun login(code: String?, socketCode: String?) =
        load(userApi.loginWithCode(phone, code, socketCode), onError = { viewState.showErrors(true) }) {
            timer?.dispose()
            viewState.sendFlowResult(false, authType)
        }

    private fun <T : Any> load(call: Single<T>, onError: (Throwable) -> Unit = viewState::showThrowError, onSuccess: (T) -> Unit) {
        // The loader shows for each call, and doFinally hides it after success, error or disposal.
        viewState.showLoading(true)
        disposables.add(
            call.subscribeOn(AppSchedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .doFinally { viewState.showLoading(false) }
                .subscribe(onSuccess, onError)
        )
    }

    override fun onDestroy() {
        disposables.dispose()
    }
}
