/*
 * Bottom sheet that passes its two button clicks to StopListPresenter and draws the lines, labels
 * and loading state the presenter sends back. The presenter's menu decision, together with whether
 * removal was asked for, goes out as a fragment result, and then the sheet closes.
 */
package ru.obterel.android.view.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BottomSheetListBinding
import app.view.CheckoutDialogView
import base.BaseDialog
import data.Message
import di.delivery.DeliveryFlowInjector
import model.CartItem
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.R
import ru.obterel.android.presenter.StopListPresenter

/**
 * The cart's lines the restaurant cannot make. Its answer goes to the screen that opened it
 * (REQUEST_KEY): whether the lines were taken off, and whether the menu should open.
 */
class StopListDialog : BaseDialog(), CheckoutDialogView {

    /**
     * Filled by Dagger in onCreate; Moxy then takes the same object through providePresenter.
     */
    @InjectPresenter
    lateinit var presenter: StopListPresenter

    @ProvidePresenter
    fun providePresenter() = presenter

    /**
     * Null outside the view's lifetime, so presenter calls that arrive after onDestroyView change
     * nothing.
     */
    private var binding: BottomSheetListBinding? = null
    /**
     * Becomes true on the remove click and false again on any error, so an error followed by a
     * delivery change reports applied as false.
     */
    private var applied = false

    override fun getLayoutId() = R.layout.bottom_sheet_list

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate so the presenter field is set whenever
        // providePresenter reads it; reading the lateinit earlier throws.
        getInit(DeliveryFlowInjector::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BottomSheetListBinding.bind(view).apply {
            recycler.layoutManager = LinearLayoutManager(view.context)
            // btnClear serves as the remove button and btnClose as the change-delivery button; the
            // add container is hidden.
            containerBtnAdd.isVisible = false
            btnClear.setText(R.string.delivery_stop_list_remove)
            btnClear.setOnClickListener {
                applied = true
                presenter.applyStopList()
            }
            btnClose.setText(R.string.delivery_stop_list_change)
            btnClose.setOnClickListener { presenter.changeDelivery() }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun showItemsList(items: List<CartItem>) = show(items, getString(R.string.delivery_stop_list))

    override fun showItemsWithMessage(items: List<CartItem>, mes: Message) =
        show(items, listOfNotNull(mes.title, mes.text).joinToString("\n"))

    override fun showConfirmation(items: List<CartItem>, title: String, okText: String, cancelText: String) {
        show(items, title)
        binding?.btnClear?.text = okText
        binding?.btnClose?.text = cancelText
    }

    private fun show(items: List<CartItem>, description: String) {
        binding?.tvDescription?.text = description
        // A new adapter on each call replaces the whole list.
        binding?.recycler?.adapter = Lines(items)
    }

    override fun setNavigateToMenu(isNavigateToMenu: Boolean) {
        // Removal that empties the cart posts to_menu=true, applied=true; a delivery change posts
        // false, false.
        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_TO_MENU to isNavigateToMenu, RESULT_APPLIED to applied))
        dismiss()
    }

    override fun showLoading(value: Boolean) {
        // Both buttons stay disabled while a call runs, so a second tap cannot start another.
        binding?.btnClear?.isEnabled = !value
        binding?.btnClose?.isEnabled = !value
    }

    override fun showThrowError(e: Throwable) {
        applied = false
        Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
    }

    /** A line: the dish and how many of it. */
    private class Lines(private val items: List<CartItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            View.inflate(parent.context, android.R.layout.simple_list_item_1, null)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A null name becomes empty, and quantity goes through toInt(), so the line's format
            // gets a whole number.
            val item = items[position]
            (holder.itemView as TextView).text =
                holder.itemView.context.getString(R.string.delivery_stop_line, item.name.orEmpty(), item.quantity.toInt())
        }
    }

    companion object {
        /**
         * The opener listens on REQUEST_KEY and reads both booleans by these keys.
         */
        const val REQUEST_KEY = "ru.obterel.android.request.STOP_LIST"
        const val RESULT_TO_MENU = "to_menu"
        const val RESULT_APPLIED = "applied"
    }
}
