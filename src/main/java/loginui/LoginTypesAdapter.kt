package loginui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CheckBoxBinding
import auth.AuthType
import ru.obterel.android.R

/** The login types as check boxes: a tap checks one and reports it; deselect unchecks one. */
class LoginTypesAdapter(private val onSelect: (LoginType) -> Unit) : RecyclerView.Adapter<LoginTypesAdapter.Holder>() {
    private var items: List<LoginType> = emptyList()
    private val selected = HashSet<LoginType>()

    fun setItems(types: List<LoginType>) {
        items = types
        selected.retainAll(types)
        notifyDataSetChanged()
    }

    fun deselect(type: LoginType) {
        if (selected.remove(type)) notifyItemChanged(items.indexOf(type))
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(CheckBoxBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val type = items[position]
        holder.binding.checkbox.apply {
            setText(if (type == AuthType.CALL) R.string.login_type_call else R.string.login_type_sms)
            isChecked = type in selected
            setOnClickListener {
                selected += type
                isChecked = true
                onSelect(type)
            }
        }
    }

    class Holder(val binding: CheckBoxBinding) : RecyclerView.ViewHolder(binding.root)
}
