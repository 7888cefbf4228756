/*
 * Shows the chat as plain text lines and passes typed text to MessagesPresenter. The presenter
 * sends the whole list each time, so the adapter is replaced rather than updated.
 */
package ru.obterel.android.feature.chat

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.Toast
import base.BaseFragment
import chat.ChatItem
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.R

/** The support chat screen: the messages, a field to type in and a send button. */
class MessagesFragment : BaseFragment(), MessagesView {
    @InjectPresenter
    lateinit var presenter: MessagesPresenter

    /**
     * Builds a new presenter on the app component's chat repository. Moxy calls this only when it
     * has no presenter kept for this fragment.
     */
    @ProvidePresenter
    fun providePresenter() = MessagesPresenter(getAppComponent().chatRepository())

    override fun layoutId() = R.layout.messages

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val input = view.findViewById<EditText>(R.id.message_input)!!
        view.findViewById<Button>(R.id.send_button)!!.setOnClickListener {
            presenter.send(input.text.toString())
            // The field clears at once, whether or not sending succeeds. Blank text is dropped by
            // the presenter but is still cleared here.
            input.text.clear()
        }
    }

    override fun showMessages(items: List<ChatItem>) {
        // A message without text shows the chat_file line built from its file.
        val lines = items.map { it.text ?: getString(R.string.chat_file, it.file) }
        requireView().findViewById<ListView>(R.id.messages_list)!!.adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, lines)
    }

    override fun showThrowError(e: Throwable) {
        Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
    }
}
