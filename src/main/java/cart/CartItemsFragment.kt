package cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CartBinding
import app.binding.CartItemBinding
import app.image.ImageLoader
import app.scheduler.MainThreadSchedulers
import base.BaseFragment
import base.viewBinding
import extensions.gone
import extensions.visible
import io.reactivex.disposables.Disposable
import model.Cart
import model.CartItem
import promo.PromoFragment
import ru.obterel.android.R

/**
 * The cart's items: each line with its count and price, and the cart's total; the empty message
 * when it holds nothing. The cart comes from the cart repository's stream; the promo block
 * (PromoFragment) stands under the items.
 */
class CartItemsFragment : BaseFragment() {
    private val binding by viewBinding(CartBinding::bind)
    private val adapter = ItemsAdapter()
    private var cart: Disposable? = null

    override fun getLayoutRes(): Int = R.layout.cart

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cartRecycler.adapter = adapter
        binding.layoutEmptyMessage.emptyTitle.setText(R.string.cartui_empty)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(R.id.separate_bonuses_and_promocodes_container, PromoFragment()).commit()
        }
        cart = getAppComponent().cartRepository().cartState()
            .observeOn(MainThreadSchedulers.mainThread())
            .subscribe(::showCart)
    }

    override fun onDestroyView() {
        cart?.dispose()
        super.onDestroyView()
    }

    private fun showCart(cart: Cart) {
        adapter.items = cart.items
        adapter.notifyDataSetChanged()
        binding.paymentAmount.text = getString(R.string.cartui_price, cart.total)
        if (cart.items.isEmpty()) binding.layoutEmptyMessage.root.visible() else binding.layoutEmptyMessage.root.gone()
    }

    private class ItemsAdapter : RecyclerView.Adapter<ItemsAdapter.Holder>() {
        var items: List<CartItem> = emptyList()

        class Holder(val binding: CartItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CartItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) = with(holder.binding) {
            val item = items[position]
            cartItemTitle.text = item.name
            itemQuantity.text = item.quantity.toInt().toString()
            textProductPrice.text = root.context.getString(R.string.cartui_price, item.price * item.quantity)
            cartItemModifiers.text = item.options.mapNotNull { it.name }.joinToString()
            ImageLoader.load(cartItemPhoto, item.image)
        }

        override fun getItemCount() = items.size
    }
}
