/*
 * Shows SavedAddressesPresenter's addresses in a RecyclerView built in code, with no layout. A tap
 * on a row opens AddressEditDialog in the child fragment manager. When the dialog reports a save
 * through REQUEST_EDITED, the presenter loads the list again. The adapter lives as long as the
 * fragment; the RecyclerView lives only as long as its view.
 */
package ru.obterel.android.feature.burger.address

import addresses.AddressAdapter
import addresses.AddressView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scheduler.MainThreadSchedulers
import app.usecase.GetUserAddresses
import base.BaseFragment
import io.reactivex.schedulers.Schedulers
import model.Address
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.feature.burger.address.dialog.edit.AddressEditDialog

/** The user's saved addresses; a tap on one opens it to edit, and the list is loaded again once it is saved. */
class SavedAddressesRedesignFragment : BaseFragment(), AddressView {

    @InjectPresenter
    lateinit var presenter: SavedAddressesPresenter

    @ProvidePresenter
    fun providePresenter() = SavedAddressesPresenter(
        GetUserAddresses(getAppComponent().userRepository(), Schedulers.io(), MainThreadSchedulers.mainThread())
    )

    private var list: RecyclerView? = null
    private val adapter = AddressAdapter { AddressEditDialog.newInstance(it).show(childFragmentManager, null) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on childFragmentManager because the dialog is shown there and sets its result on
        // its parent manager, which is this one. With the fragment as lifecycle owner, a result is
        // delivered once the fragment is started.
        childFragmentManager.setFragmentResultListener(AddressEditDialog.REQUEST_EDITED, this) { _, _ -> presenter.load() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@SavedAddressesRedesignFragment.adapter
            list = this
        }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no destroyed view. After that, selectPosition does
        // nothing.
        list = null
        super.onDestroyView()
    }

    override fun showAddresses(addresses: List<Address>, updatePosition: Int?) {
        adapter.submitList(addresses)
        // SavedAddressesPresenter always passes null here, so only the list is submitted.
        updatePosition?.let { adapter.notifyItemChanged(it) }
    }

    override fun selectPosition(position: Int) {
        list?.scrollToPosition(position)
    }

    override fun showError(error: String?) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
    }
}
