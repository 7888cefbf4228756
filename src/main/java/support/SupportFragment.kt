/*
 * Shows two buttons that copy the client's auth token or device id to the clipboard as plain text
 * labelled with the app name. The client info is fetched from the app component once, when the
 * view is created, and each tap reads the value at that moment.
 */
package support

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.DebugButtonsBinding
import base.BaseFragment
import base.viewBinding
import ru.obterel.android.R

/** What support asks a user for: the session's token and the device id, each copied on a tap. */
class SupportFragment : BaseFragment() {
    private val binding by viewBinding(DebugButtonsBinding::bind)

    override fun getLayoutRes(): Int = R.layout.debug_buttons

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val client = getAppComponent().clientInfo()
        binding.copyAuthTokenButton.setOnClickListener { copy(client.token) }
        binding.copyUuidButton.setOnClickListener { copy(client.deviceId) }
    }

    private fun copy(text: String?) {
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null token or id is copied as an empty string rather than failing.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text.orEmpty()))
    }

    companion object {
        fun newInstance() = SupportFragment()
    }
}
