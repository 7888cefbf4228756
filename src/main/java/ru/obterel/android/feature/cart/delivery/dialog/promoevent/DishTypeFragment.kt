/*
 * Shows, in a vertical list, at most one dish taken from the promo event stored in the fragment's
 * arguments, or shows that event's dish footer as plain text when there is no dish. newInstance
 * puts the event into the arguments. onViewCreated then calls bindDishes, which reads the event
 * and picks either the list or the empty-state text.
 */
package ru.obterel.android.feature.cart.delivery.dialog.promoevent

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import base.viewBinding
import databinding.FragmentDishTypeBinding
import extensions.hide
import extensions.show
import app.gifts.CartAdapter
import model.Promoevent
import ru.obterel.android.R

class DishTypeFragment : BaseFragment() {

    private val binding: FragmentDishTypeBinding by viewBinding(FragmentDishTypeBinding::bind)

    private val adapter: CartAdapter by lazy { CartAdapter() }

    /**
     * The bundle is read again on each access, so bindDishes parses it several times; the value is
     * null when newInstance was given null.
     */
    private val promoEvent: Promoevent?
        get() = requireArguments().getParcelable(EXTRA_PROMO_EVENT)

    override fun layoutId(): Int? = R.layout.fragment_dish_type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindDishes()
    }

    private fun bindDishes() {
        binding.run {
            // Only the first dish of the promo event is shown
            val dishesCandidates = listOfNotNull(promoEvent?.dishPart?.items?.firstOrNull())
            // The list holds zero or one element. It is empty when the event, dishPart or items is
            // null, when items is empty, or when its first entry is null.
            if (dishesCandidates.isEmpty()) {
                dishRecycler.hide()
                // The footer becomes the empty-state text. With no footer the text view is hidden
                // as well, so neither view is visible.
                promoEvent?.dishPart?.footer?.also { tvEmptyDishes.text = it; tvEmptyDishes.show() }
                    ?: tvEmptyDishes.hide()
            } else {
                tvEmptyDishes.hide()
                // In the non-empty case the footer goes to the adapter instead of tvEmptyDishes.
                adapter.setFooter(promoEvent?.dishPart?.footer)
                dishRecycler.adapter = adapter
                dishRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

                adapter.submitList(dishesCandidates)
                dishRecycler.show()
            }
        }
    }

    companion object {

        private const val EXTRA_PROMO_EVENT = "ru.goulash.krut.PromoEventDialog.EXTRA_PROMO_EVENT"

        /**
         * A null event is accepted; the fragment then hides both the list and the empty-state
         * text.
         */
        fun newInstance(promoEvent: Promoevent?): DishTypeFragment {
            return DishTypeFragment().apply {
                arguments = Bundle().apply { putParcelable(EXTRA_PROMO_EVENT, promoEvent) }
            }
        }
    }

}
