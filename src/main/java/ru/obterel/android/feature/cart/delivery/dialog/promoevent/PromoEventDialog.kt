/*
 * A dialog that shows a promo event's title, description and an apply/add button, along with a
 * content child fragment chosen by the event's dishPart type. The event is read from the arguments
 * once in onCreate, and onViewCreated binds the texts and click listeners. For discount and dish
 * types, the show methods then rewire the primary button before adding the child into
 * contentContainer. The apply button posts the promo id under REQUEST_KEY and closes the dialog,
 * while dismissWithEmptyResult posts an empty bundle under the same key. For gift types, a
 * primary-button click is passed to the child found by tag through ApplyAction.
 */
package ru.obterel.android.feature.cart.delivery.dialog.promoevent

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import base.BaseDialogFragment
import base.viewBinding
import app.binding.DialogPromoEventBinding
import app.gifts.ApplyAction
import model.Promoevent
import ru.obterel.android.R
import ru.obterel.android.view.component.PromoEventCard.DiscountType

class PromoEventDialog : BaseDialogFragment() {

    private val binding: DialogPromoEventBinding by viewBinding(DialogPromoEventBinding::bind)

    /**
     * Set in onCreate and read by the view setup and all click handlers; it is null when the
     * arguments hold no event.
     */
    private var promoEvent: Promoevent? = null

    override fun layoutId(): Int? = R.layout.dialog_promo_event

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        promoEvent = requireArguments().getParcelable(EXTRA_PROMO_EVENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            primaryButton.setOnClickListener { onPrimaryButtonClick(it) }
            title.text = promoEvent?.title
            // Both null and blank descriptions hide the view, so whitespace-only text is never
            // shown.
            promoDescription.visibility =
                if (promoEvent?.description.isNullOrBlank()) View.GONE else View.VISIBLE
            promoDescription.text = promoEvent?.description
            applyButton.setOnClickListener { onApplyClick(it) }
            // A missing flag reads as false, which gives the add text.
            applyButton.text = if (requireArguments().getBoolean(EXTRA_IS_NEW_EVENT)) {
                getString(R.string.dashboard_items_promo_event_apply_btn_text)
            } else {
                getString(R.string.dashboard_items_promo_event_add_btn_text)
            }
        }

        // A null or unknown type adds no content fragment, and the primary button keeps
        // onPrimaryButtonClick. On recreation the buttons are set up again, while the child
        // fragment manager restores the content fragment, so it is not added a second time.
        when (promoEvent?.dishPart?.type) {
            DiscountType.DISCOUNT.key -> showDiscountFragment(promoEvent)
            DiscountType.GIFT.key -> showGiftFragment()
            // Unselected gifts use the same content fragment and button texts as selected gifts.
            DiscountType.UNSELECTED_GIFT.key -> showGiftFragment()
            DiscountType.DISH.key -> showDishFragment()
        }
    }

    /**
     * The parameter shadows the field and receives the same value.
     */
    private fun showDiscountFragment(promoEvent: Promoevent?) {
        // The primary button now only closes the dialog, replacing onPrimaryButtonClick.
        binding.primaryButton.setOnClickListener { onCloseClick(it) }
        binding.primaryButton.text = getString(R.string.base_close)
        if (childFragmentManager.findFragmentById(R.id.contentContainer) != null) return
        childFragmentManager.beginTransaction().add(
            R.id.contentContainer,
            DiscountTypeFragment.newInstance(promoEvent)
        ).commit()
    }

    private fun showDishFragment() {
        binding.primaryButton.setOnClickListener { onBackClick(it) }
        binding.primaryButton.text = getString(R.string.base_close)
        if (childFragmentManager.findFragmentById(R.id.contentContainer) != null) return
        childFragmentManager.beginTransaction()
            .add(R.id.contentContainer, DishTypeFragment.newInstance(promoEvent)).commit()
    }

    private fun showGiftFragment() {
        // The listener stays onPrimaryButtonClick. For example, a non-new event with exactly one
        // gift item shows the close text, while two items show the positive title.
        binding.primaryButton.text =
            if (requireArguments().getBoolean(EXTRA_IS_NEW_EVENT)) {
                getString(R.string.gift_activate_title)
            } else {
                if (promoEvent?.giftPart?.items?.size == 1) getString(R.string.base_close)
                else getString(R.string.dialog_gift_positive_btn_title)
            }
        if (childFragmentManager.findFragmentById(R.id.contentContainer) != null) return
        // This tag must match the findFragmentByTag lookups in onPrimaryButtonClick, or gift apply
        // clicks find nothing.
        childFragmentManager.beginTransaction().add(
            R.id.contentContainer,
            GiftTypeFragment.newInstance(promoEvent),
            "GiftTypeFragment"
        ).commit()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onBackClick(view: View) {
        dismiss()
    }

    /**
     * Discount and dish types have already replaced this listener, so in practice it handles gift
     * types and null or unknown types. For null or unknown types no branch matches and the click
     * does nothing.
     */
    private fun onPrimaryButtonClick(view: View) {
        when (promoEvent?.dishPart?.type) {
            DiscountType.DISCOUNT.key -> {
                // nothing to apply
            }
            DiscountType.DISH.key -> {
                // nothing to apply
            }
            DiscountType.GIFT.key -> {
                if (promoEvent?.giftPart?.items?.size == 1) dismiss()
                else (childFragmentManager.findFragmentByTag("GiftTypeFragment") as? ApplyAction)?.apply()
            }
            DiscountType.UNSELECTED_GIFT.key -> {
                (childFragmentManager.findFragmentByTag("GiftTypeFragment") as? ApplyAction)?.apply()
            }
        }
    }

    private fun onApplyClick(view: View) {
        // With a null event no result is posted, but the dialog is still dismissed.
        promoEvent?.run {
            setFragmentResult(
                REQUEST_KEY,
                bundleOf(ARG_PROMO_ID to promoId)
            )
        }
        dismiss()
    }

    fun dismissWithEmptyResult() {
        // Listeners can tell this case apart by the absence of ARG_PROMO_ID in the result bundle.
        setFragmentResult(REQUEST_KEY, bundleOf())
        dismiss()
    }

    companion object {

        const val REQUEST_KEY = "ru.goulash.krut.PromoEventDialog.REQUEST_KEY"
        const val ARG_PROMO_ID = "ru.goulash.krut.PromoEventDialog.ARG_PROMO_ID"

        private const val EXTRA_PROMO_EVENT = "ru.goulash.krut.PromoEventDialog.EXTRA_PROMO_EVENT"
        private const val EXTRA_IS_NEW_EVENT = "ru.goulash.krut.PromoEventDialog.EXTRA_IS_NEW_EVENT"

        /**
         * isNewPromo chooses between the apply and add texts and, for gift types, the activate
         * text on the primary button.
         */
        fun newInstance(promoEvent: Promoevent, isNewPromo: Boolean): PromoEventDialog {
            return PromoEventDialog().apply { arguments = bundleOf(EXTRA_IS_NEW_EVENT to isNewPromo, EXTRA_PROMO_EVENT to promoEvent) }
        }
    }
}
