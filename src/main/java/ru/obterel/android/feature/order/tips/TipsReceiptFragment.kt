/*
 * Shows what TipsReceiptPresenter reports for one order's tips. showModel fills the result text
 * with either the receipt or a message, and setProgressVisible toggles the spinner.
 * setFinished(false) opens the card form in a dialog, whose button hands the five typed strings to
 * presenter.pay. The order id comes from the arguments set by newInstance.
 */
package ru.obterel.android.feature.order.tips

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.binding.BankResultBinding
import app.binding.CardPaymentBinding
import app.view.ResultView
import base.BaseFragment
import base.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.R
import ru.obterel.android.view.component.design_system.GoulashInputLayout
import ui.ScreenModel

/** The tips of an order (BankResultBinding): their receipt, or the card form (CardPaymentBinding) to pay them. */
class TipsReceiptFragment : BaseFragment(), ResultView {

    @InjectPresenter
    lateinit var presenter: TipsReceiptPresenter

    private val binding by viewBinding(BankResultBinding::bind)

    @ProvidePresenter
    fun providePresenter() = TipsReceiptPresenter(getAppComponent().ordersRepository(), requireArguments().getInt(ARG_ORDER_ID))

    override fun getLayoutRes(): Int = R.layout.bank_result

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.resultImage.isVisible = false
    }

    override fun showModel(model: ScreenModel?) {
        val receipt = model?.receipt
        binding.resultImage.isVisible = receipt != null
        // A receipt wins over a message: with a receipt, its amount and card mask are shown along
        // with the image. Without one, the message is shown, or nothing for a null model.
        binding.titleBank.text = receipt?.let { getString(R.string.tips_receipt, it.amount, it.cardMask.orEmpty()) } ?: model?.message
    }

    override fun setProgressVisible(isShow: Boolean) {
        requireView().requireViewById<ProgressBar>(R.id.tips_progress).isVisible = isShow
    }

    /** Not finished: no tips were paid yet, the card form pays them. */
    override fun setFinished(isFinished: Boolean) {
        if (isFinished) return
        // Each unfinished result builds a new form and dialog, so a failed payment opens a fresh,
        // empty form.
        val form = CardPaymentBinding.bind(layoutInflater.inflate(R.layout.card_payment, null))
        form.toolbarTitle.text = getString(R.string.tips_title, requireArguments().getInt(ARG_ORDER_ID).toString())
        form.cardSaveCheckBox.isVisible = false
        val dialog = AlertDialog.Builder(requireContext()).setView(form.root).show()
        form.paymentButton.setOnClickListener {
            // The dialog closes before paying; the presenter's answer decides whether a receipt or
            // a new form follows.
            dialog.dismiss()
            presenter.pay(typed(form.root.requireViewById(R.id.card_amount_til)), typed(form.cardNumberTil),
                typed(form.cardDateMonthYearTil), typed(form.cardCvvTil), typed(form.cardholderNameTil))
        }
    }

    /**
     * Each GoulashInputLayout holds its EditText under the id edit, which is read as plain text.
     */
    private fun typed(field: GoulashInputLayout) = field.requireViewById<EditText>(R.id.edit).text.toString()

    companion object {
        const val ARG_ORDER_ID = "order_id"

        fun newInstance(orderId: Int) = TipsReceiptFragment().apply { arguments = bundleOf(ARG_ORDER_ID to orderId) }
    }
}
