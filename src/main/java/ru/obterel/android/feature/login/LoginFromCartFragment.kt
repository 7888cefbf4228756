/*
 * Login screen reached from the cart. The user picks a login type in a grid, types a phone number
 * through a Russian phone mask and accepts the privacy terms. Each input goes to
 * LoginFromCartPresenter, which calls back through the LoginFromCartView overrides to toggle
 * progress, the connection error banner, the next button and the type list. Two boolean arguments
 * from newInstance decide whether a toolbar title works as back navigation and whether a skip
 * button posts a skipped result under SmsFragment's request key. Dependencies come from the
 * file-level inject, which runs before the base onCreate.
 */
package ru.obterel.android.feature.login

import base.viewBinding
import base.BaseFragment
import span.ClickSpan
import di.delivery.LoginFromCartComponent
import auth.AuthType
import ru.obterel.android.AppScreens
import ru.obterel.android.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.feature.login.sms.SmsFragment
import app.binding.LoginBinding as FragmentAuthCartBinding
import com.github.terrakok.cicerone.Router
import dev.chrisbanes.insetter.applyInsetter
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.slots.PredefinedSlots
import ru.tinkoff.decoro.watchers.FormatWatcher
import ru.tinkoff.decoro.watchers.MaskFormatWatcher
import loginui.LoginFromCartView
import loginui.LoginTypesAdapter
import analytics.AnalyticsEvent
import extensions.dp
import extensions.gone
import extensions.visible
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.GridLayoutManager
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class LoginFromCartFragment : BaseFragment(), LoginFromCartView {

    companion object {
        private const val EXTRA_FROM_SHOW_NAV_BAR = "ru.goulash.krut.extra.EXTRA_FROM_SHOW_NAV_BAR"
        private const val EXTRA_FROM_CAN_SKIP = "ru.goulash.krut.extra.EXTRA_FROM_CAN_SKIP"

        /**
         * A fragment built without these arguments reads both flags as false through the `== true`
         * checks, but openSmsCode calls requireArguments and needs the bundle.
         */
        fun newInstance(showNavBar: Boolean, canSkip: Boolean): LoginFromCartFragment {
            val bundle = bundleOf(
                EXTRA_FROM_SHOW_NAV_BAR to showNavBar,
                EXTRA_FROM_CAN_SKIP to canSkip
            )
            return LoginFromCartFragment().apply { arguments = bundle }
        }
    }

    @Inject lateinit var appCache: AppCache
    /**
     * The inject below sets this and router to the same app.router.
     */
    @Inject lateinit var globalRouter: Router
    @Inject override lateinit var router: Router

    @InjectPresenter
    lateinit var presenter: LoginFromCartPresenter

    private val binding by viewBinding(FragmentAuthCartBinding::bind)
    /**
     * Lazy, so the grid's span lookup and the view callbacks share one adapter. Each type click
     * logs the selection before the presenter handles it.
     */
    private val adapter by lazy {
        LoginTypesAdapter { type ->
            analytics.log(AnalyticsEvent.SELECT_LOGIN_TYPE)
            presenter.onLoginTypeSelected(type)
        }
    }

    /**
     * Stays null until setupPhoneInput runs. The text listener relies on it with !!.
     */
    private var phoneTextWatcher: FormatWatcher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // If arguments are missing, the status bar call gets false.
        val showNavBar = arguments?.getBoolean(EXTRA_FROM_SHOW_NAV_BAR) == true
        setStatusBarTransparent(showNavBar)
        // Runs before super.onCreate so that every injected field, the presenter included, is set
        // before the base class starts. providePresenter only hands back this injected instance.
        getComponent(LoginFromCartComponent::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTypeList()
        setupTermsCheckbox()
        setupToolbar()
        setupPhoneInput()
        binding.next.setOnClickListener { presenter.onNextClick() }
        binding.componentConnectionError.refreshInternet.setOnClickListener { onCloseClick() }

        // Compares the new height with the old one (oldBottom - oldTop). For example, if the
        // scroll view drops from 1800 to 1000 px, the login text gets the tighter 39/42 dp margins
        // and the header hides. Growing back restores 70/80 dp and the header. An unchanged height
        // does nothing.
        binding.scroll.addOnLayoutChangeListener {
                v, _, _, _, _, _, oldTop, _, oldBottom ->
            if (v.height != oldBottom - oldTop) {
                if (v.height < oldBottom - oldTop) {
                    // Scroll view shrank
                    binding.loginTextView.updateLayoutParams<LinearLayout.LayoutParams> {
                        topMargin = dp(39)
                        bottomMargin = dp(42)
                    }
                    binding.headerObterel.gone()
                } else {
                    // Scroll view grew
                    binding.loginTextView.updateLayoutParams<LinearLayout.LayoutParams> {
                        topMargin = dp(70)
                        bottomMargin = dp(80)
                    }
                    binding.headerObterel.visible()
                }
            }
        }

        // Update skip button height when keyboard shown
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets: WindowInsetsCompat ->
            val isImeVisible = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom > 0
            // A bottom IME inset above zero counts as the keyboard being shown. The insets are
            // returned as they came, not consumed.
            if (isImeVisible) {
                binding.skipButton.updateLayoutParams { height = 0 }
            } else {
                binding.skipButton.updateLayoutParams { height = dp(56) }
            }
            insets
        }
    }

    override fun applyInsets() {
        super.applyInsets()
        // Applies window insets to the scroll view
        binding.scroll.applyInsetter {
            // Adds the selected inset types as padding on the scroll view, on top of what the base
            // applyInsets does.
            type(true, true) {
                padding()
            }
        }
    }

    private fun setupPhoneInput() {
        val mask = MaskImpl.createTerminated(PredefinedSlots.RUS_PHONE_NUMBER)
        mask.setHideHardcodedHead(true)
        phoneTextWatcher = MaskFormatWatcher(mask)
        binding.loginPhoneTil.installWatcher(phoneTextWatcher!!)
        binding.loginPhoneTil.doAfterTextChanged { _: Editable? ->
            // Digits only, without the leading country code
            val unmasked = phoneTextWatcher!!.mask.toUnformattedString().replace("[^0-9]".toRegex(), "").drop(1)
            presenter.onPhoneChanged(unmasked)
        }
    }

    private fun setupTypeList() {
        val spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The last item of an odd-sized list takes the whole row
                if (adapter.itemCount % 2 == 1 &&
                    position == adapter.itemCount - 1
                ) return 2
                return 1
            }
        }
        (binding.rvLoginTypes.layoutManager as GridLayoutManager).spanSizeLookup = spanSizeLookup
        binding.rvLoginTypes.adapter = adapter
    }

    private fun setupTermsCheckbox() {
        binding.regPersonalCheck.visibility = View.GONE
        // The checkbox is hidden but starts checked. The listener is attached after this line, so
        // setting the initial value does not notify the presenter.
        binding.regPersonalCheck.isChecked = true
        binding.regPersonalCheck.isEnabled = true
        binding.regPersonalCheck.setOnCheckedChangeListener { _, isChecked ->
            presenter.onPrivacyCheckedChanged(isChecked)
        }
        val termsText = SpannableStringBuilder()
        termsText.append(getString(R.string.registration_privacy_text_1)).append(" ")
        // linkStart and linkEnd bracket only the second string, so only that part opens the
        // privacy policy.
        val linkStart = termsText.length
        termsText.append(getString(R.string.registration_privacy_text_2))
        val linkEnd = termsText.length
        termsText.setSpan(
            object : ClickSpan() {
                override fun onClick(widget: View) {
                    router.navigateTo(AppScreens.privacyPolicy())
                }
            },
            linkStart,
            linkEnd,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.regPersonalCheckText.text = termsText
        // LinkMovementMethod routes taps inside the text to its click spans. Without it the link
        // part would not react.
        binding.regPersonalCheckText.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setupToolbar() {
        if (arguments?.getBoolean(EXTRA_FROM_SHOW_NAV_BAR) == true) {
            binding.toolbarTitle.visible()
            // Tapping the title leaves this screen through router.exit.
            binding.toolbarTitle.setOnClickListener { router.exit() }
        } else {
            binding.toolbarTitle.gone()
        }
        if (arguments?.getBoolean(EXTRA_FROM_CAN_SKIP) == true) {
            binding.skipButton.visibility = View.VISIBLE
            binding.skipButton.setOnClickListener {
                analytics.log(AnalyticsEvent.SKIP_LOGIN)
                // Skip does not navigate by itself. It only posts RESULT_IS_SKIPPED = true under
                // SmsFragment.REQUEST_KEY for whoever listens.
                setFragmentResult(
                    SmsFragment.REQUEST_KEY,
                    bundleOf(SmsFragment.RESULT_IS_SKIPPED to true)
                )
            }
        } else {
            // INVISIBLE keeps the button's space in the layout. The insets listener still sets its
            // height either way.
            binding.skipButton.visibility = View.INVISIBLE
        }
    }

    override fun getLayoutRes(): Int? = R.layout.fragment_auth_cart

    override fun setProgressVisible(value: Boolean) {
        binding.loadingView.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun setBannerVisible(value: Boolean) {
        binding.componentConnectionError.root.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun setLoginEnabled(value: Boolean) {
        binding.next.isEnabled = value
    }

    override fun showLoginTypes(types: List<AuthType>) {
        adapter.setItems(types)
    }

    override fun deselectLoginType(unselectedType: AuthType) {
        adapter.deselect(unselectedType)
    }

    override fun openSmsCode(phone: String, type: AuthType) {
        // The login type travels as its enum ordinal, so the receiving screen has to map it back
        // using the same AuthType order.
        router.navigateTo(AppScreens.sms(phone, requireArguments().getBoolean(EXTRA_FROM_SHOW_NAV_BAR), type.ordinal))
    }

    fun onCloseClick() {
        // The connection error banner's refresh button also calls this.
        presenter.onCloseClick()
    }

    @ProvidePresenter
    fun providePresenter(): LoginFromCartPresenter = presenter
}

/** The login screen's fields: the app's cache and routers, and its presenter made anew. */
private fun LoginFromCartComponent.inject(fragment: LoginFromCartFragment) {
    fragment.appCache = app.appComponent.appCache()
    fragment.globalRouter = app.router
    fragment.router = app.router
    fragment.presenter = loginFromCartPresenter()
}
