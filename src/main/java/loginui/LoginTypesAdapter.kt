/*
 * Shows the login types as check boxes and reports each tap to onSelect. The set of selected types
 * lives here, and the presenter clears entries through deselect. Tapping only ever checks a box,
 * and several types can be checked at once until deselect unchecks one.
 */
package loginui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxBinding
import auth.AuthType
import ru.obterel.android.R

/** The login types as check boxes: a tap checks one and reports it; deselect unchecks one. */
class LoginTypesAdapter(private val onSelect: (AuthType) -> Unit) : RecyclerView.Adapter<LoginTypesAdapter.Holder>() {
    private var items: List<AuthType> = emptyList()
    private val selected = HashSet<AuthType>()

    fun setItems(types: List<AuthType>) {
        items = types
        // Drops selections whose type is no longer listed; for example, a selection of {SMS}
        // becomes empty after setItems([CALL]).
        selected.retainAll(types)
        notifyDataSetChanged()
    }

    fun deselect(type: AuthType) {
        // remove returns true only if the type was checked, so deselecting an unchecked type
        // triggers no rebind.
        if (selected.remove(type)) notifyItemChanged(items.indexOf(type))
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CheckBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val type = items[position]
        holder.binding.checkbox.apply {
            // CALL gets the call label, and every other type gets the SMS label.
            setText(if (type == AuthType.CALL) R.string.login_type_call else R.string.login_type_sms)
            isChecked = type in selected
            // The listener is set again on each bind, so a recycled box always reports the type at
            // its current position.
            setOnClickListener {
                selected += type
                // Setting isChecked again after the widget's own toggle keeps a tapped box checked
                // even when it was already checked.
                isChecked = true
                onSelect(type)
            }
        }
    }

    class Holder(val binding: CheckBoxBinding) : RecyclerView.ViewHolder(binding.root)
}
