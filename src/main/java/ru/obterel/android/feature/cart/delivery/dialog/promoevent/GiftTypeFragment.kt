/*
 * Lets the user spread a promo event's gifts, read from the arguments, and sends the gifts with a
 * positive count to the cart repository. The list in gifts is the only state. Every click replaces
 * it with a new list, render derives the adapter rows from it, and onSaveInstanceState keeps it,
 * so a rebuilt view restores the counts instead of the event's defaults. The adapter kind is
 * chosen once from maxQuantity, and showGifts casts back to the ListAdapter type that both share.
 * Pending apply calls are cleared in onDestroy.
 */
package ru.obterel.android.feature.cart.delivery.dialog.promoevent

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.ListAdapter
import app.gifts.ApplyAction
import app.gifts.GiftQuantityAdapter
import app.gifts.GiftsView
import app.gifts.PickerAdapter
import app.gifts.ProductAdapterEntity
import app.gifts.QuantityEvent
import app.gifts.fromItemWithCounts
import app.scheduler.MainThreadSchedulers
import base.BaseFragment
import base.viewBinding
import databinding.FragmentDishTypeBinding
import extensions.hide
import extensions.show
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import model.GiftItem
import model.Promoevent
import ru.obterel.android.R

/**
 * The gift content of the promo event dialog. The gifts are chosen here, at most
 * giftPart.maxQuantity in all: with a limit of one by a single-choice picker, else by counters;
 * apply sends the chosen ones to the cart, and the dialog closes once the cart has them.
 */
class GiftTypeFragment : BaseFragment(), GiftsView, ApplyAction {

    private val binding: FragmentDishTypeBinding by viewBinding(FragmentDishTypeBinding::bind)

    /**
     * Read again from the arguments on every access, so it is null whenever the event or its gift
     * part is.
     */
    private val giftPart: Promoevent.GiftPart?
        get() = requireArguments().getParcelable<Promoevent>(EXTRA_PROMO_EVENT)?.giftPart

    /** The gifts with the counts chosen so far. */
    var gifts: List<Promoevent.Item> = emptyList()
        private set

    private val disposables = CompositeDisposable()

    override fun layoutId(): Int? = R.layout.fragment_dish_type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Saved counts win over the event's items. With neither, the list is empty and the empty
        // message shows.
        gifts = savedInstanceState?.getParcelableArrayList(STATE_GIFTS) ?: giftPart?.items.orEmpty()
        binding.dishRecycler.adapter =
            if (giftPart?.maxQuantity == 1) PickerAdapter(::onPicked) else GiftQuantityAdapter(::onQuantityChanged)
        render()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList(STATE_GIFTS, ArrayList(gifts))
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private fun render() {
        // Each row gets the total picked over all gifts together with the limit. For example, one
        // of two gifts picked with a maxQuantity of 2 passes 1 and 2, and a null gift part passes
        // a limit of 0.
        val total = gifts.sumOf { it.count }
        if (gifts.isEmpty()) showNoGifts()
        else showGifts(gifts.map { it.fromItemWithCounts(total, giftPart?.maxQuantity ?: 0) })
    }

    private fun onQuantityChanged(event: QuantityEvent) {
        // Any event other than an increase counts as a decrease of one.
        val step = if (event is QuantityEvent.IncreaseEvent) 1 else -1
        // Only the gift with the event's id changes, and the other counts stay as they are.
        gifts = gifts.map { if (it.id == event.id) it.copy(count = it.count + step) else it }
        render()
    }

    private fun onPicked(id: Int) {
        // Picking sets the chosen gift to 1 and every other gift to 0, so at most one gift is
        // picked in picker mode.
        gifts = gifts.map { it.copy(count = if (it.id == id) 1 else 0) }
        render()
    }

    @Suppress("UNCHECKED_CAST")
    override fun showGifts(gifts: List<ProductAdapterEntity>) {
        binding.tvEmptyDishes.hide()
        (binding.dishRecycler.adapter as ListAdapter<ProductAdapterEntity, *>).submitList(gifts)
        binding.dishRecycler.show()
    }

    override fun showNoGifts() {
        binding.dishRecycler.hide()
        binding.tvEmptyDishes.setText(R.string.promo_no_gifts)
        binding.tvEmptyDishes.show()
    }

    override fun showError(error: String?) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
    }

    override fun apply() {
        // Only gifts with a positive count are sent, each as its id and count. With none picked,
        // the list sent is empty.
        val chosen = gifts.filter { it.count > 0 }.map { GiftItem(it.id, it.count) }
        disposables.add(
            getAppComponent().cartRepository().applyGifts(chosen)
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadSchedulers.mainThread())
                .subscribe({ (parentFragment as? DialogFragment)?.dismiss() }, { showError(it.message) })
        )
    }

    companion object {
        private const val EXTRA_PROMO_EVENT = "ru.goulash.krut.GiftTypeFragment.EXTRA_PROMO_EVENT"
        private const val STATE_GIFTS = "gifts"

        fun newInstance(promoEvent: Promoevent?) = GiftTypeFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_PROMO_EVENT, promoEvent) }
        }
    }
}
