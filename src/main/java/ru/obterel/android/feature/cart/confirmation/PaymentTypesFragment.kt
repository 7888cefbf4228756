/*
 * Lists every PaymentTypeEnum value with the cart's current type checked. A pick is sent through
 * checkPaymentType, and the screen closes once that call emits. The current type is read
 * synchronously before the adapter is built. The title extension maps each type to its string and
 * is also used by the checkout.
 */
package ru.obterel.android.feature.cart.confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PaymentMethodItemBinding
import app.binding.PaymentTypesBinding
import base.BaseFragment
import base.viewBinding
import extensions.gone
import payment.PaymentTypeEnum
import ru.obterel.android.R

/** How the order is paid: a radio row a type (PaymentTypesBinding); the type picked is kept for the order and the screen closes. */
class PaymentTypesFragment : BaseFragment() {
    private val binding by viewBinding(PaymentTypesBinding::bind)

    override fun getLayoutRes(): Int = R.layout.payment_types

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val cart = getAppComponent().cartRepository()
        binding.toolbar.setTitleText(getString(R.string.cartui_payment))
        binding.toolbar.setNavigationOnClickListener { resultRouter.exit() }
        binding.paymentTypesEmpty.gone()
        // blockingGet waits on the calling thread; onErrorComplete turns a failure into null,
        // which leaves every row unchecked.
        val chosen = cart.getPaymentTypes().toMaybe().onErrorComplete().blockingGet()
        // Exits only after checkPaymentType emits a value.
        binding.recycler.adapter = Types(chosen) { type -> cart.checkPaymentType(type).subscribe { _ -> resultRouter.exit() } }
    }

    private class Types(val chosen: PaymentTypeEnum?, val onPick: (PaymentTypeEnum) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * One row per constant, in declaration order, so adding a constant adds a row.
         */
        override fun getItemCount() = PaymentTypeEnum.values().size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.payment_method_item, parent, false)
        ) {}

        /**
         * Each bind rebinds the row view and replaces its click listener, so recycled rows show
         * and pick the right type.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = with(PaymentMethodItemBinding.bind(holder.itemView)) {
            val type = PaymentTypeEnum.values()[position]
            radioButton.setText(type.title)
            radioButton.isChecked = type == chosen
            radioButton.setOnClickListener { onPick(type) }
        }
    }
}

/** The name of the payment type. */
val PaymentTypeEnum.title: Int
    get() = when (this) {
        // The when is exhaustive over the enum, so a new constant needs its own title string here
        // before the code compiles.
        PaymentTypeEnum.CASH -> R.string.cartui_payment_cash
        PaymentTypeEnum.CARD -> R.string.cartui_payment_card
        PaymentTypeEnum.ONLINE -> R.string.cartui_payment_online
    }
