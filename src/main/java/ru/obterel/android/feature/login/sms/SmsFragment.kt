/*
 * Hosts the code screen. onCreate reads the phone, the nav-bar flag and the login type from its
 * arguments, injects itself and hands the phone and type to the presenter. The code field and the
 * timer text forward user input to the presenter. The view methods set the phone text, timer text,
 * code error, loader and keyboard, and sendFlowResult posts the result that the opener listens for
 * under REQUEST_KEY.
 */
package ru.obterel.android.feature.login.sms

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import auth.AuthType
import base.BaseFragment
import di.delivery.LoginFromCartComponent
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import ru.obterel.android.R

/** The login code screen: the code typed (or confirmed by the login socket) logs the user in. */
class SmsFragment : BaseFragment(), SmsView {
    lateinit var appRouter: Router

    @InjectPresenter
    lateinit var presenter: SmsCodePresenter

    @ProvidePresenter
    fun providePresenter(): SmsCodePresenter = presenter

    override fun layoutId() = R.layout.sms_code

    override fun onCreate(savedInstanceState: Bundle?) {
        setStatusBarTransparent(requireArguments().getBoolean(EXTRA_SHOW_NAV_BAR))
        // Injection comes first so presenter is set before super.onCreate; providePresenter
        // returns this lateinit field and throws while it is unset.
        getComponent(LoginFromCartComponent::class.java).inject(this)
        super.onCreate(savedInstanceState)
        presenter.init(
            requireArguments().getString(EXTRA_PHONE).orEmpty(),
            AuthType.values()[requireArguments().getInt(EXTRA_AUTH_TYPE)]
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<EditText>(R.id.sms_code).doAfterTextChanged { presenter.onCodeChanged(it.toString()) }
        // Taps always reach the presenter, which ignores them until the countdown is at zero.
        view.requireViewById<TextView>(R.id.sms_timer).setOnClickListener { presenter.onResendClick() }
    }

    override fun formatPhoneNumber(phone: String, authType: AuthType) {
        // A CALL login gets its own text; every other type says a code was sent.
        val text = if (authType == AuthType.CALL) R.string.sms_call_sent else R.string.sms_code_sent
        requireView().requireViewById<TextView>(R.id.sms_phone).text = getString(text, phone)
    }

    override fun updateTimer(second: Int, authType: AuthType) {
        // E.g. 12 gives the sms_resend_in text with 12; 0 switches to the plain resend text.
        requireView().requireViewById<TextView>(R.id.sms_timer).text =
            if (second > 0) getString(R.string.sms_resend_in, second) else getString(R.string.sms_resend)
    }

    override fun showErrors(error: Boolean) {
        // Null removes the error from the field.
        requireView().requireViewById<EditText>(R.id.sms_code).error = if (error) getString(R.string.sms_code_wrong) else null
    }

    override fun showLoading(value: Boolean) {
        requireView().requireViewById<View>(R.id.sms_progress).visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun hideKeyboard() {
        val input = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        input.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    override fun showThrowError(e: Throwable) {
        Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
    }

    override fun sendFlowResult(isSkipped: Boolean, loginType: AuthType) {
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_IS_SKIPPED to isSkipped))
    }

    companion object {
        const val REQUEST_KEY = "ru.goulash.krut.SmsFragment.REQUEST_KEY"
        const val RESULT_IS_SKIPPED = "ru.goulash.krut.SmsFragment.RESULT_IS_SKIPPED"
        private const val EXTRA_PHONE = "ru.goulash.krut.extra.EXTRA_PHONE"
        private const val EXTRA_SHOW_NAV_BAR = "ru.goulash.krut.extra.EXTRA_FROM_SHOW_NAV_BAR"
        private const val EXTRA_AUTH_TYPE = "ru.goulash.krut.extra.EXTRA_AUTH_TYPE"

        fun newInstance(phone: String?, showNavBar: Boolean, authType: Int) = SmsFragment().apply {
            // authType must be the ordinal of an AuthType, since onCreate indexes values() with
            // it.
            arguments = bundleOf(EXTRA_PHONE to phone, EXTRA_SHOW_NAV_BAR to showNavBar, EXTRA_AUTH_TYPE to authType)
        }
    }
}
