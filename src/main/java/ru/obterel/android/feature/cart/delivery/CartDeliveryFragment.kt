/*
 * Shows the cart's delivery settings as text rows rebuilt from every cart the repository emits,
 * and sends the user either to the delivery choice or to the order's confirmation. Each emission
 * resets chosen, and the confirm button reads it when tapped, so its target follows the latest
 * cart. The subscription made in onViewCreated is disposed in onDestroyView, so no cart reaches
 * the binding after the view is gone.
 */
package ru.obterel.android.feature.cart.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding.DeliveryParamsBinding
import app.scheduler.MainThreadSchedulers
import base.BaseFragment
import base.viewBinding
import io.reactivex.disposables.Disposable
import model.Cart
import model.DeliveryMode.DeliveryType
import ru.obterel.android.AppScreens
import ru.obterel.android.R

/**
 * The cart's delivery: how it is delivered, where, and what the delivery costs, from the cart
 * repository's stream. A tap on them opens the delivery flow, whose choice comes back in the
 * cart; confirm goes on to the order's confirmation once the cart has a delivery.
 */
class CartDeliveryFragment : BaseFragment() {
    private val binding by viewBinding(DeliveryParamsBinding::bind)
    /**
     * Held so onDestroyView can stop the cart stream; it is set again each time a view is created.
     */
    private var cartSubscription: Disposable? = null
    /**
     * False until the first cart arrives, so a tap on confirm before that opens the delivery flow.
     */
    private var chosen = false

    override fun getLayoutRes(): Int = R.layout.delivery_params

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cartSubscription = getAppComponent().cartRepository().cartState()
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe(::showCart)
        binding.btnConfirm.setOnClickListener {
            resultRouter.navigateTo(if (chosen) AppScreens.cartConfirmation() else AppScreens.selectDeliveryFlow(true))
        }
    }

    override fun onDestroyView() {
        cartSubscription?.dispose()
        super.onDestroyView()
    }

    private fun showCart(cart: Cart) {
        // A type must be set, and only courier delivery also needs an address. For example, SELF
        // with no address gives true, and DELIVERY with a null address gives false.
        chosen = cart.deliveryType != DeliveryType.UNDEFINED && (cart.deliveryType != DeliveryType.DELIVERY || cart.address != null)
        val type = when (cart.deliveryType) {
            DeliveryType.UNDEFINED -> R.string.cartui_type_undefined
            DeliveryType.DELIVERY -> R.string.cartui_type_delivery
            DeliveryType.SELF -> R.string.cartui_type_self
            DeliveryType.SELF_CAR -> R.string.cartui_type_self_car
        }
        // Only the parts that are not null are joined, so street "A" with house "5" and no
        // apartment reads "A, 5". With no address the value is null, and listOfNotNull drops that
        // row.
        val address = cart.address?.let { listOfNotNull(it.street, it.house, it.apartment).joinToString(", ") }
        // A new adapter replaces the old one on every cart, so the rows always match the latest
        // emission, and every row opens the same delivery flow.
        binding.rvDeliveryParams.adapter = ParamsAdapter(
            listOfNotNull(getString(type), address, getString(R.string.cartui_delivery_price, cart.deliveryPrice))
        ) { resultRouter.navigateTo(AppScreens.selectDeliveryFlow(true)) }
    }

    /**
     * Shows each string in the platform's single-line list item. The list is fixed for the
     * adapter's life, which is why showCart builds a new adapter for each cart.
     */
    private class ParamsAdapter(private val params: List<String>, private val onClick: () -> Unit) : RecyclerView.Adapter<ParamsAdapter.Holder>() {
        class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
        )

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.text.text = params[position]
            /**
             * The listener is set again on every bind, so a recycled row calls the onClick of the
             * adapter it is bound to now.
             */
            holder.text.setOnClickListener { onClick() }
        }

        override fun getItemCount() = params.size
    }
}
