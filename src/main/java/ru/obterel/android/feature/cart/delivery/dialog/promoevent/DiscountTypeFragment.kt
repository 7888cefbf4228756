/*
 * Shows the dishes of a promo event's discount part, read from the fragment's arguments, or only
 * its footer text when there are none. Everything is decided once in onViewCreated, and
 * newInstance must be used so that the arguments hold the event.
 */
package ru.obterel.android.feature.cart.delivery.dialog.promoevent

import android.os.Bundle
import android.view.View
import app.gifts.CartAdapter
import base.BaseFragment
import base.viewBinding
import databinding.FragmentDishTypeBinding
import extensions.hide
import extensions.show
import model.Promoevent
import ru.obterel.android.R

/**
 * The discount content of the promo event dialog: every dish the discount is on, each card with
 * the footer (the discount's text); with no dish, the footer alone.
 */
class DiscountTypeFragment : BaseFragment() {

    private val binding: FragmentDishTypeBinding by viewBinding(FragmentDishTypeBinding::bind)

    override fun layoutId(): Int? = R.layout.fragment_dish_type

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing event or a missing discount part gives null here, and both fall through to the
        // empty branch below.
        val dishPart = requireArguments().getParcelable<Promoevent>(EXTRA_PROMO_EVENT)?.dishPart
        val dishes = dishPart?.items.orEmpty()
        binding.tvEmptyDishes.text = dishPart?.footer
        if (dishes.isEmpty()) {
            binding.dishRecycler.hide()
            binding.tvEmptyDishes.show()
        } else {
            binding.tvEmptyDishes.hide()
            binding.dishRecycler.adapter = CartAdapter().apply { setFooter(dishPart?.footer); submitList(dishes) }
            binding.dishRecycler.show()
        }
    }

    companion object {
        private const val EXTRA_PROMO_EVENT = "ru.goulash.krut.DiscountTypeFragment.EXTRA_PROMO_EVENT"

        /**
         * A null event is stored as it is, and the fragment then shows the empty state.
         */
        fun newInstance(promoEvent: Promoevent?) = DiscountTypeFragment().apply {
            arguments = Bundle().apply { putParcelable(EXTRA_PROMO_EVENT, promoEvent) }
        }
    }
}
