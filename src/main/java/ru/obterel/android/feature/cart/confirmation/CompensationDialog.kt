/*
 * The offers arrive in the arguments as an ArrayList from newInstance. The radio group is the only
 * state: each button's tag holds its offer id, and submit reads the checked tag back.
 */
package ru.obterel.android.feature.cart.confirmation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.CompensationBinding
import base.BaseDialogFragment
import io.reactivex.schedulers.Schedulers
import model.Cart
import ru.obterel.android.App
import ru.obterel.android.R
import ru.obterel.android.view.component.design_system.GoulashRadioButton

/** The compensations the cart offers (CompensationBinding), a radio button each; submit pays the order with the one checked (or none). */
class CompensationDialog : BaseDialogFragment() {
    override fun layoutId(): Int = R.layout.compensation

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        val offers = requireArguments().getSerializable(ARG_OFFERS) as List<Cart.Offer>
        with(CompensationBinding.bind(view)) {
            compensationCartFragmentTitle.setText(R.string.cartui_compensation)
            offers.forEachIndexed { i, offer ->
                (if (i == 0) firstRadioButton else GoulashRadioButton(view.context).also { compensationRadio.addView(it) }).apply {
                    text = getString(R.string.cartui_compensation_offer, offer.name, offer.price)
                    tag = offer.id
                    // An offer already applied, with a count above 0, starts checked.
                    isChecked = offer.count > 0
                }
            }
            compensationSubmit.setOnClickListener {
                // With nothing checked, the id is -1, findViewById returns null and an empty list
                // is sent.
                val id = compensationRadio.findViewById<View>(compensationRadio.checkedRadioButtonId)?.tag as Int?
                (requireActivity().application as App).appComponent.cartRepository().applyCompensations(listOfNotNull(id))
                    .subscribeOn(Schedulers.io()).subscribe({}, {})
                // The dialog is dismissed at once; the request's outcome is neither awaited nor
                // shown.
                dismiss()
            }
        }
    }

    companion object {
        private const val ARG_OFFERS = "offers"

        fun newInstance(offers: List<Cart.Offer>) = CompensationDialog().apply { arguments = bundleOf(ARG_OFFERS to ArrayList(offers)) }
    }
}
