/*
 * Keeps the latest cart, payment type, user and login rule in fields. Three subscriptions made in
 * onViewCreated fill these fields, and the click handlers and submit read them. The screen is
 * redrawn only from cartState, so a change sent through call, such as bonuses or delivery time,
 * appears when that stream emits the new cart. Clicks made before the first emissions find null
 * fields: they do nothing, or submit opens the payment types. All subscriptions share one
 * CompositeDisposable, which is cleared in onDestroyView.
 */
package ru.obterel.android.feature.cart.confirmation

import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import app.binding.CheckoutFragmentBinding
import app.binding.EditTextInputBinding
import app.scheduler.MainThreadSchedulers
import auth.LoginState
import base.BaseFragment
import base.viewBinding
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import model.Cart
import model.OrderCommentResult
import model.StopListStrategy
import model.User
import payment.PaymentTypeEnum
import ru.obterel.android.AppScreens
import ru.obterel.android.R
import ru.obterel.android.feature.login.openLogin

/**
 * The order before it is placed (the checkout): the cart's address and delivery time, its sum,
 * delivery price, discount, bonuses spent and gained and total, from the cart repository's stream.
 * The address opens the delivery flow, the time a time picker, the payment its types; bonuses and
 * a compensation are taken where the cart offers them. A guest is asked to log in when the
 * checkout opens (and may skip unless the settings require a login). Submit places the order with
 * its comment and e-mail and opens the new order, over it the payment page an online payment gives.
 */
class CartConfirmationFragment : BaseFragment() {
    private val binding by viewBinding(CheckoutFragmentBinding::bind)
    private val disposables = CompositeDisposable()
    private val cartRepository get() = getAppComponent().cartRepository()
    private val main get() = MainThreadSchedulers.mainThread()
    private var cart: Cart? = null
    private var paymentType: PaymentTypeEnum? = null
    private var user: User? = null
    private var authRequired = false
    /**
     * Set once a guest has been sent to login, so later user emissions do not open it again; a new
     * fragment instance starts at false.
     */
    private var loginAsked = false

    override fun getLayoutRes(): Int = R.layout.checkout_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            addressSelection.setOnClickListener { resultRouter.navigateTo(AppScreens.selectDeliveryFlow(true)) }
            timeSelection.setOnClickListener { chooseTime() }
            paymentSelection.setOnClickListener { resultRouter.navigateTo(AppScreens.paymentTypes()) }
            bonusesLoseTitle.setOnClickListener {
                // Spent bonuses, say 150, are removed with applyBonuses(0, false); with 0 spent,
                // applyBonuses(null, true) is sent instead.
                cart?.let { call(if (it.bonuses > 0) cartRepository.applyBonuses(0, false) else cartRepository.applyBonuses(null, true)) }
            }
            cartPayByCompensation.setOnClickListener {
                cart?.let { CompensationDialog.newInstance(it.compensationOffers).show(childFragmentManager, null) }
            }
            submit.setOnClickListener { submit() }
        }
        val app = getAppComponent()
        // A payment type error shows as no type chosen. combineLatest waits for both the user
        // state and the settings, then pairs each new user state with the single settings value.
        // Any state other than LoggedIn counts as a guest.
        disposables.addAll(
            cartRepository.getPaymentTypes().subscribe({ showPaymentType(it) }, { showPaymentType(null) }),
            cartRepository.cartState().observeOn(main).subscribe(::showCart),
            Observable.combineLatest(app.userRepository().userState(), app.configRepository().getSettings().toObservable()) { state, settings ->
                state to settings.isAuthRequired
            }.subscribeOn(Schedulers.io()).observeOn(main)
                .subscribe({ (state, required) -> showUser((state as? LoginState.LoggedIn)?.user, required) }, ::showError)
        )
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun showCart(cart: Cart) = with(binding) {
        this@CartConfirmationFragment.cart = cart
        // Non-null parts are joined with commas: street Main and house 5 with no apartment give
        // "Main, 5". With no address, the subtitle is emptied.
        addressSelectionSubtitle.text = cart.address?.let { listOfNotNull(it.street, it.house, it.apartment).joinToString(", ") }
        // No delivery time shows as soon as possible; a set time follows the device's 12- or
        // 24-hour setting.
        timeSelectionSubtitle.text = cart.deliveryTime?.let { DateFormat.getTimeFormat(requireContext()).format(it) }
            ?: getString(R.string.cartui_time_asap)
        orderSum.text = getString(R.string.cartui_price, cart.sum)
        tvDeliverySum.text = getString(R.string.cartui_price, cart.deliveryPrice)
        discountSize.text = getString(R.string.cartui_price, cart.discount)
        bonusesGained.text = cart.bonusesGained.toString()
        bonusesLose.text = cart.bonuses.toString()
        // The bonus row stays visible while bonuses can be spent or some already are, so spent
        // bonuses can be removed again.
        listOf(bonusesLose, bonusesLoseTitle).forEach { it.isVisible = cart.bonusesAvailable > 0 || cart.bonuses > 0 }
        cartPayByCompensation.isVisible = cart.compensationOffers.isNotEmpty()
        // Names the first offer with a count above 0 as applied; if there is none, the plain title
        // is shown.
        cartPayByCompensation.text = cart.compensationOffers.firstOrNull { it.count > 0 }
            ?.let { getString(R.string.cartui_compensation_applied, it.name) } ?: getString(R.string.cartui_compensation)
        totalAmountNew.text = getString(R.string.cartui_price, cart.total)
    }

    private fun showPaymentType(type: PaymentTypeEnum?) {
        paymentType = type
        binding.paymentSelectionSubtitle.setText(type?.title ?: R.string.cartui_payment_none)
    }

    /** The user's e-mail goes in the field; a guest is asked to log in once. */
    private fun showUser(user: User?, authRequired: Boolean) {
        this.user = user
        this.authRequired = authRequired
        val email = binding.emailET.edit()
        // Filled only while the field is empty, so later user emissions do not overwrite what was
        // typed.
        if (email.text.isNullOrEmpty()) email.setText(user?.email)
        if (user == null && !loginAsked) {
            loginAsked = true
            openLogin(!authRequired)
        }
    }

    /** Today's time picked (tomorrow's if it has passed) becomes the cart's delivery time. */
    private fun chooseTime() {
        val now = Calendar.getInstance()
        // Built on a clone so that now stays as the reference; the picker opens at the current
        // time in 24-hour mode.
        TimePickerDialog(requireContext(), { _, hour, minute ->
            val time = (now.clone() as Calendar).apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
                set(Calendar.SECOND, 0)
                // Seconds are zeroed, so picking the current minute also rolls over. At 14:05:30,
                // picking 14:05 gives 14:05:00, which is before now, so it moves to tomorrow.
                // Picking 09:15 at 21:30 also moves to tomorrow.
                if (before(now)) add(Calendar.DAY_OF_MONTH, 1)
            }
            // The new time reaches the screen through cartState, not through this call's result.
            call(cartRepository.calculateDeliveryTime(time.time, StopListStrategy.CHECK))
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show()
    }

    private fun submit() {
        // Without a payment type, the payment list opens instead of the order being placed.
        val type = paymentType ?: return resultRouter.navigateTo(AppScreens.paymentTypes())
        // A guest is sent to login when the settings require it, and no order is placed.
        if (authRequired && user == null) return openLogin(false)
        // Blank text is sent as null, for the comment as for the e-mail.
        val comment = requireView().requireViewById<View>(R.id.order_comment).edit().text?.toString()?.takeIf { it.isNotBlank() }
        val email = binding.emailET.edit().text?.toString()?.takeIf { it.isNotBlank() }
        // A result flagged as failed shows its message; otherwise the new order opens.
        disposables.add(
            cartRepository.payOrder(comment, type.kind, 0, null, email).subscribeOn(Schedulers.io()).observeOn(main)
                .subscribe({ if (it.isFailed) showMessage(it.message) else openOrder(it) }, ::showError)
        )
    }

    /** The new order's screen over the main one, and over it the page to pay an online order. */
    private fun openOrder(result: OrderCommentResult) {
        // backTo(null) first returns to the root screen, so the order sits directly over it and
        // the checkout is no longer in the stack.
        resultRouter.backTo(null)
        resultRouter.navigateTo(AppScreens.order(result.orderId, true))
        // Only a result with a payment URL adds the payment page on top.
        result.paymentUrl?.let { resultRouter.navigateTo(AppScreens.webPage(it)) }
    }

    /**
     * Runs a cart change on io and ignores its value; errors show as a toast.
     */
    private fun call(change: Single<*>) = disposables.add(change.subscribeOn(Schedulers.io()).observeOn(main).subscribe({}, ::showError))

    /**
     * The view must hold EditTextInputBinding's layout; this reaches its inner edit field.
     */
    private fun View.edit() = EditTextInputBinding.bind(this).edit

    private fun showError(e: Throwable) = showMessage(e.message)

    private fun showMessage(message: String?) = Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
}
