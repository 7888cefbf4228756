/*
 * Opens on the Address passed to newInstance, fills the form from it, and on save hands
 * AddressEditPresenter a copy with the edited fields. The presenter answers with close or
 * showError. close sets the REQUEST_EDITED result before dismissing, so the opening screen
 * reloads. An error is shown as a message on the form.
 */
package ru.obterel.android.feature.burger.address.dialog.edit

import addressedit.AddressEditView
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import app.binding.AddressEditBinding
import app.binding.AddressFormBinding
import base.BaseDialog
import model.Address
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.App
import ru.obterel.android.R

/** A saved address to edit: street, house and the flat's details; saved, the list that opened it is told. */
class AddressEditDialog : BaseDialog(), AddressEditView {

    @InjectPresenter
    lateinit var presenter: AddressEditPresenter

    @ProvidePresenter
    fun providePresenter() = AddressEditPresenter((requireActivity().application as App).appComponent.userRepository())

    /**
     * Read from the arguments on each access, so the dialog must come from newInstance, or
     * requireArguments throws.
     */
    private val address get() = requireArguments().getSerializable(ARG_ADDRESS) as Address
    private var binding: AddressEditBinding? = null

    override fun getLayoutId() = R.layout.address_edit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once into a local, so the form and the save click use the same instance.
        val address = address
        binding = AddressEditBinding.bind(view).apply {
            title.setText(R.string.address_edit_title)
            subtitle.text = address.cityName
            with(editAddress) {
                // Missing parts show as empty fields.
                editAddressStreetTil.text = address.street.orEmpty()
                editAddressHouseTil.text = address.house.orEmpty()
                editAddressFlatTil.text = address.apartment.orEmpty()
                editAddressEntranceTil.text = address.entrance.orEmpty()
                editAddressFloorTil.text = address.floor.orEmpty()
                editAddressCommentTil.text = address.comment.orEmpty()
                deliveryToPrivateHouse.isChecked = address.hasNoApartment
            }
            // The click builds the copy from what the fields hold at that moment.
            save.setOnClickListener { presenter.save(editAddress.edited(address)) }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * copy keeps every field not listed here, such as the city, so only these seven values change.
     */
    private fun AddressFormBinding.edited(address: Address) = address.copy(
        street = editAddressStreetTil.text, house = editAddressHouseTil.text, apartment = editAddressFlatTil.text,
        entrance = editAddressEntranceTil.text, floor = editAddressFloorTil.text, comment = editAddressCommentTil.text,
        hasNoApartment = deliveryToPrivateHouse.isChecked
    )

    override fun close() {
        // The result is set before dismiss so that the listener in the opening fragment receives
        // it. The Bundle is empty; the key alone means the address was saved.
        setFragmentResult(REQUEST_EDITED, Bundle())
        dismiss()
    }

    override fun showError(errorKind: AddressEditError) {
        // Null-safe because the answer may arrive after the view is gone and binding is cleared.
        binding?.editAddress?.text?.setText(
            when (errorKind) {
                AddressEditError.EmptyStreet -> R.string.address_edit_empty_street
                AddressEditError.NotSaved -> R.string.address_edit_not_saved
            }
        )
    }

    companion object {
        /** The request the opening screen listens to: the address was saved. */
        const val REQUEST_EDITED = "address_edited"
        private const val ARG_ADDRESS = "address"

        fun newInstance(address: Address) = AddressEditDialog().apply {
            // The address travels as Serializable in the arguments and is read back from them when
            // the dialog is recreated.
            arguments = Bundle().apply { putSerializable(ARG_ADDRESS, address) }
        }
    }
}
