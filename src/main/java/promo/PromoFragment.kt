/*
 * Builds its view in code: a vertical root holds the promo code layout and, below it, a second
 * vertical layout refilled with one row per promo event. The buttons send the typed code or a
 * reset to PromoPresenter. A row click goes to the presenter, which answers with showPromoevent to
 * open the dialog. The dialog's promo id comes back through the child fragment manager and is
 * applied. While loading, submit is disabled, and errors appear as toasts.
 */
package promo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import app.binding.PromoCodeBinding
import app.binding.PromoEventItemBinding
import app.scheduler.MainThreadSchedulers
import app.view.PromoView
import base.BaseFragment
import io.reactivex.schedulers.Schedulers
import model.Promoevent
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.R
import ru.obterel.android.feature.cart.confirmation.dialog.partial.PartialPaymentDialog
import ru.obterel.android.feature.cart.delivery.dialog.promoevent.PromoEventDialog

/**
 * The promo block (PromoCodeBinding): the promo code field, and under it the promo events, each
 * opening its PromoEventDialog; the promo id the dialog returns goes to the presenter.
 */
class PromoFragment : BaseFragment(), PromoView {

    @InjectPresenter
    lateinit var presenter: PromoPresenter

    @ProvidePresenter
    fun providePresenter(): PromoPresenter = getAppComponent().let {
        // The presenter subscribes on the io scheduler and observes on the main thread; its banner
        // and cart sources come from the app component.
        PromoPresenter(it.bannerRepository(), it.cartRepository(), Schedulers.io(), MainThreadSchedulers.mainThread())
    }

    private lateinit var binding: PromoCodeBinding
    private lateinit var promoevents: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        binding = PromoCodeBinding.inflate(inflater, root)
        promoevents = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(promoevents)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.label.setText(R.string.promo_code_hint)
        binding.submitPromoBtn.setOnClickListener { presenter.applyPromoCode(binding.promoET.text.toString()) }
        binding.clearTextBtn.setOnClickListener { presenter.resetPromoCode() }
        // The listener sits on childFragmentManager, where showPromoevent shows the dialog, and
        // viewLifecycleOwner drops it with the view. A result without a promo id is ignored.
        childFragmentManager.setFragmentResultListener(PromoEventDialog.REQUEST_KEY, viewLifecycleOwner) { _, result ->
            if (result.containsKey(PromoEventDialog.ARG_PROMO_ID)) presenter.applyPromoevent(result.getInt(PromoEventDialog.ARG_PROMO_ID))
        }
    }

    override fun showPromoevents(promoevents: List<Promoevent?>) {
        // Rows are rebuilt from scratch on each call, so a new list replaces the old one; null
        // events are skipped.
        this.promoevents.removeAllViews()
        promoevents.filterNotNull().forEach { promoevent ->
            val row = PromoEventItemBinding.bind(layoutInflater.inflate(R.layout.promo_event_item, this.promoevents, false))
            row.promoeventName.text = promoevent.title
            row.promoeventDesc.text = promoevent.description
            // The click passes the event itself, and the presenter decides whether it is offered
            // as new.
            row.root.setOnClickListener { presenter.onPromoeventClick(promoevent) }
            this.promoevents.addView(row.root)
        }
    }

    override fun showPromoevent(promoevent: Promoevent?, isNewPromo: Boolean) {
        // Shown on childFragmentManager so that its result reaches the listener set in
        // onViewCreated. A null event opens nothing.
        promoevent?.let { PromoEventDialog.newInstance(it, isNewPromo).show(childFragmentManager, null) }
    }

    override fun showPromoResult(isSuccess: Boolean) {
        // A null error clears the message left by an earlier failed code.
        binding.promoTIL.error = if (isSuccess) null else getString(R.string.promo_code_wrong)
    }

    override fun resetPromo() {
        binding.promoET.text = null
        binding.promoTIL.error = null
    }

    override fun showLoading(value: Boolean) {
        // Only submit is disabled while loading; the clear button stays usable.
        binding.submitPromoBtn.isEnabled = !value
    }

    override fun showError(error: String?) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
    }

    // No presenter of the tree sends these: the bonuses part of the block is not this screen's.
    override fun showPromoChanged(newPromoId: Int, previousPromoId: Int) {}

    override fun setBonusesChecked(isChecked: Boolean) {}

    override fun setCheckedPromoevents(isChecked: Boolean, isUserSet: Boolean) {}

    override fun showPartialPayment(model: PartialPaymentDialog.PartialPaymentModel?) {}

    override fun showPromoModel(model: PromoModel?) {}
}
