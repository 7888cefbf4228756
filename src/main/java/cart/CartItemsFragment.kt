/*
 * Shows the cart's lines and total, with an empty message when there are none. The view subscribes
 * on the main thread to three repository streams: cart state rebuilds the list, totals and offer
 * chips; cart errors and the lines cut by the restaurant are shown as toasts. Tapping next or the
 * total confirms the order on the io scheduler and opens delivery only on success. A chip toggles
 * its additional through applyAdditional. All subscriptions live in one CompositeDisposable that
 * is cleared when the view is destroyed. PromoFragment is added as a child only on first creation.
 */
package cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.CartBinding
import app.binding.CartItemBinding
import app.image.ImageLoader
import app.scheduler.MainThreadSchedulers
import base.BaseFragment
import base.viewBinding
import com.google.android.material.chip.Chip
import extensions.gone
import extensions.visible
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.Cart
import model.CartItem
import promo.PromoFragment
import ru.obterel.android.AppScreens
import ru.obterel.android.R

/**
 * The cart's items: each line with its count and price, and the cart's total; the empty message
 * when it holds nothing. The cart comes from the cart repository's stream; the promo block
 * (PromoFragment) stands under the items, the additionals the cart offers as chips that take
 * them or leave them. Next (or the total) checks the cart and opens its delivery; lines cut to
 * what the restaurant has and refused dishes are told.
 */
class CartItemsFragment : BaseFragment() {
    /**
     * Valid only while the view exists. Reading it before onViewCreated or after the view is
     * destroyed throws.
     */
    private val binding by viewBinding(CartBinding::bind)
    /**
     * The adapter outlives the view, so a recreated list shows the old lines until the next cart
     * arrives.
     */
    private val adapter = ItemsAdapter()
    /**
     * Cleared, not disposed, in onDestroyView, so the same container can take new subscriptions
     * when the view is made again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Looked up through the app component on every access.
     */
    private val cartRepository get() = getAppComponent().cartRepository()

    override fun getLayoutRes(): Int = R.layout.cart

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cartRecycler.adapter = adapter
        binding.layoutEmptyMessage.emptyTitle.setText(R.string.cartui_empty)
        // Added only on first creation. After a restore, the child fragment manager brings back
        // the PromoFragment it already had.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.separate_bonuses_and_promocodes_container, PromoFragment()).commit()
        }
        // Next and the total both start the same confirmation.
        binding.nextLayout.setOnClickListener { next() }
        binding.paymentLayout.setOnClickListener { next() }
        // Every stream is observed on the main thread because its handlers touch views.
        val main = MainThreadSchedulers.mainThread()
        // The lines the restaurant cut have their names joined with ", ", and a line with a null
        // name shows as empty text.
        disposables.addAll(
            cartRepository.cartState().observeOn(main).subscribe(::showCart),
            cartRepository.cartErrors().observeOn(main).subscribe { showError(it) },
            cartRepository.cartItemsState().observeOn(main).subscribe { items ->
                showMessage(getString(R.string.cartui_items_cut, items.joinToString { it.name.orEmpty() }))
            }
        )
    }

    override fun onDestroyView() {
        // Clearing drops the subscriptions tied to this view, while the container stays usable.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Confirmation runs on the io scheduler. Delivery opens only when the confirmation succeeds; a
     * failure shows the error's message instead.
     */
    private fun next() = disposables.add(
        cartRepository.confirmOrder().subscribeOn(Schedulers.io()).observeOn(MainThreadSchedulers.mainThread())
            .subscribe({ resultRouter.navigateTo(AppScreens.cartDelivery()) }, ::showError)
    )

    /** Takes an additional the cart offers, or leaves it when the cart has it. */
    private fun toggle(offer: Cart.Offer) = disposables.add(
        cartRepository.applyAdditional(mapOf(offer.id to if (offer.count > 0) null else 1))
            .subscribeOn(Schedulers.io()).subscribe({}, { showError(it) })
    )

    /**
     * Shows the throwable's message as a long toast.
     */
    private fun showError(e: Throwable) = showMessage(e.message)

    private fun showMessage(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    private fun showCart(cart: Cart) {
        // The whole list is rebound on every cart.
        adapter.items = cart.items
        adapter.notifyDataSetChanged()
        binding.paymentAmount.text = getString(R.string.cartui_price, cart.total)
        // An empty cart shows the empty message and hides next and the total; a non-empty cart
        // does the reverse.
        if (cart.items.isEmpty()) binding.layoutEmptyMessage.root.visible() else binding.layoutEmptyMessage.root.gone()
        binding.nextLayout.isVisible = cart.items.isNotEmpty()
        binding.paymentLayout.isVisible = cart.items.isNotEmpty()
        // The card and the title of the additionals show only when the cart offers any.
        listOf(binding.additionalCard, binding.additionalTitle).forEach { it.isVisible = cart.additionalOffers.isNotEmpty() }
        // The chips are rebuilt from scratch for each cart, so no chip from an earlier cart
        // remains.
        binding.chipGroupAdditionalItems.removeAllViews()
        cart.additionalOffers.forEach { offer ->
            binding.chipGroupAdditionalItems.addView(Chip(requireContext()).apply {
                text = offer.name
                isCheckable = true
                // A chip starts checked when the cart holds at least one of its offer.
                isChecked = offer.count > 0
                setOnClickListener { toggle(offer) }
            })
        }
    }

    private class ItemsAdapter : RecyclerView.Adapter<ItemsAdapter.Holder>() {
        var items: List<CartItem> = emptyList()

        class Holder(val binding: CartItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
            val item = items[position]
            cartItemTitle.text = item.name
            // The quantity is shown as a whole number through toInt.
            itemQuantity.text = item.quantity.toInt().toString()
            // The line price is the unit price times the quantity; for example, 250 × 2 = 500,
            // formatted with cartui_price.
            textProductPrice.text = root.context.getString(R.string.cartui_price, item.price * item.quantity)
            // Option names are joined with ", ", and options without a name are left out.
            cartItemModifiers.text = item.options.mapNotNull { it.name }.joinToString()
            ImageLoader.load(cartItemPhoto, item.image)
        }

        override fun getItemCount() = items.size
    }
}
