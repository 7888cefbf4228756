/*
 * Shows saved payment cards in a RecyclerView, one SavedCardBinding row per card.
 * onCreateViewHolder builds a row, and onBindViewHolder passes the card at that position to
 * CardViewHolder.bind. bind fills the radio button, card system icon and masked number, and sends
 * clicks to CardActionListener. The adapter never changes a card's isChecked itself, so a new
 * selection appears only after the caller passes an updated list to setItems.
 */
package cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.binding.SavedCardBinding
import model.User
import model.User.CardType

class CardAdapter(
    data: List<User.Card>,
    private val listener: CardActionListener
) : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

    private var items: List<User.Card> = data

    override fun onBindViewHolder(
        holder: CardViewHolder,
        position: Int
    ) {
        holder.bind(
            items[position],
            listener,
            position
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row view itself; parent is
        // passed only so the row's layout params are resolved against it.
        val binding = SavedCardBinding.inflate(
            inflater,
            parent,
            false
        )
        return CardViewHolder(binding)
    }

    fun setItems(data: List<User.Card>) {
        items = data
        // Redraws every row, since the new list is not compared with the old one.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    class CardViewHolder(
        private val binding: SavedCardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            model: User.Card,
            listener: CardActionListener,
            pos: Int
        ) {
            binding.radioButton.isChecked = model.isChecked
            // A recycled holder may have hidden the icon for a card of another type, so visibility
            // is reset before the type check.
            binding.savedCardSystemImage.isVisible = true
            when (model.type) {
                CardType.VISA -> binding.savedCardSystemImage.setImageResource(R.drawable.ic_card_visa)
                CardType.MIR -> binding.savedCardSystemImage.setImageResource(R.drawable.ic_card_mir)
                CardType.MASTER -> binding.savedCardSystemImage.setImageResource(R.drawable.ic_card_master)
                else -> binding.savedCardSystemImage.isVisible = false
            }
            binding.savedCardMaskText.text = model.maskedNumber
            // Listeners are reattached on every bind so they capture this row's card rather than
            // one shown earlier in the same holder; a tap on the already checked card is ignored.
            binding.savedCardLayout.setOnClickListener {
                if (!model.isChecked) {
                    listener.onSelect(model)
                }
            }
            binding.deleteButton.setOnClickListener {
                listener.onRemove(model)
            }
        }
    }

    interface CardActionListener {
        fun onSelect(model: User.Card)
        fun onRemove(model: User.Card)
    }
}
