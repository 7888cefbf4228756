/*
 * Loads the URL from its arguments into a web view, showing the loading view until the page
 * finishes and the connection-error view when the main page fails. The error view's refresh button
 * reruns the same load, and the toolbar's back arrow leaves through the result router. The
 * layout's submit button is hidden here.
 */
package web

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import app.binding.WebPageBinding
import base.BaseFragment
import base.viewBinding
import extensions.gone
import extensions.visible
import ru.obterel.android.R

/** A page of the service in the web view (WebPageBinding): the loading view until it is loaded, the connection error if it cannot be. */
class WebPageFragment : BaseFragment() {

    private val binding by viewBinding(WebPageBinding::bind)

    override fun getLayoutRes(): Int = R.layout.web_page

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submit.gone()
        binding.toolbar.setNavigationOnClickListener { resultRouter.exit() }
        binding.internetConnectionError.refreshInternet.setOnClickListener { load() }
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) = binding.loadingView.root.gone()

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Failed subresources such as images are ignored; only a failed main document
                // shows the error view.
                if (request.isForMainFrame) binding.internetConnectionError.root.visible()
            }
        }
        load()
    }

    private fun load() {
        // Every attempt hides any earlier error and shows the loading view first, so a retry
        // starts from the same state as the first load.
        binding.internetConnectionError.root.gone()
        binding.loadingView.root.visible()
        // A missing URL key becomes an empty string, but the arguments bundle itself must be set,
        // as newInstance does.
        binding.webview.loadUrl(requireArguments().getString(ARG_SERVICE_URL).orEmpty())
    }

    companion object {
        private const val ARG_SERVICE_URL = "service_url"

        fun newInstance(serviceUrl: String) = WebPageFragment().apply { arguments = bundleOf(ARG_SERVICE_URL to serviceUrl) }
    }
}
