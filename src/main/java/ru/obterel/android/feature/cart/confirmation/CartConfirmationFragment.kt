package ru.obterel.android.feature.cart.confirmation

import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import app.binding.CheckoutFragmentBinding
import app.scheduler.MainThreadSchedulers
import base.BaseFragment
import base.viewBinding
import io.reactivex.disposables.Disposable
import model.Cart
import ru.obterel.android.R

/**
 * The order before it is placed: the cart's address and delivery time, its sum, delivery price,
 * discount, bonuses spent and total, from the cart repository's stream.
 */
class CartConfirmationFragment : BaseFragment() {
    private val binding by viewBinding(CheckoutFragmentBinding::bind)
    private var cart: Disposable? = null

    override fun getLayoutRes(): Int = R.layout.checkout_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cart = getAppComponent().cartRepository().cartState()
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe(::showCart)
    }

    override fun onDestroyView() {
        cart?.dispose()
        super.onDestroyView()
    }

    private fun showCart(cart: Cart) = with(binding) {
        addressSelectionSubtitle.text = cart.address?.let { listOfNotNull(it.street, it.house, it.apartment).joinToString(", ") }
        timeSelectionSubtitle.text = cart.deliveryTime?.let { DateFormat.getTimeFormat(requireContext()).format(it) }
        orderSum.text = getString(R.string.cartui_price, cart.sum)
        tvDeliverySum.text = getString(R.string.cartui_price, cart.deliveryPrice)
        discountSize.text = getString(R.string.cartui_price, cart.discount)
        bonusesLose.text = cart.bonuses.toString()
        totalAmountNew.text = getString(R.string.cartui_price, cart.total)
    }
}
