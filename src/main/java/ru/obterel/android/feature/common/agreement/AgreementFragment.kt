/*
 * Loads one info page by AgreementType through GetInfoPage and shows it in a WebView, switching
 * between the loader, the content and a retry layout. load runs on each view creation and from the
 * retry button. The request is cancelled in onDestroyView, before the views go away.
 */
package ru.obterel.android.feature.common.agreement

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.binding.WebPageBinding
import app.scheduler.MainThreadSchedulers
import app.usecase.GetInfoPage
import auth.AgreementType
import base.BaseFragment
import base.viewBinding
import callback.ResultCallback
import io.reactivex.schedulers.Schedulers
import model.InfoPage
import ru.obterel.android.R

/**
 * The privacy policy or the public offer: the page of the AgreementType from the backend, with the
 * submit button only when asked for.
 */
class AgreementFragment : BaseFragment() {
    private val binding by viewBinding(WebPageBinding::bind)
    /**
     * Created on the first load, so the app component is reached only once the view exists. It
     * works on io and delivers on the main thread.
     */
    private val getPage by lazy { GetInfoPage(getAppComponent().userRepository(), Schedulers.io(), MainThreadSchedulers.mainThread()) }

    override fun getLayoutRes(): Int = R.layout.web_page

    val pageType: AgreementType get() = requireArguments().getSerializable(ARG_PAGE_TYPE) as AgreementType

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.submit.isVisible = requireArguments().getBoolean(ARG_SUBMIT)
        // Submit only triggers Back.
        binding.submit.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
        binding.internetConnectionError.refreshInternet.setOnClickListener { load() }
        load()
    }

    private fun load() {
        // Hides the error first, so a retry shows only the loader.
        binding.internetConnectionError.root.isVisible = false
        binding.loadingView.root.isVisible = true
        getPage.execute(object : ResultCallback<InfoPage> {
            override fun onSuccess(result: InfoPage) {
                binding.loadingView.root.isVisible = false
                binding.toolbar.setTitleText(result.title)
                // The HTML from the backend loads with no base URL, so relative links and images
                // have nothing to resolve against.
                binding.webview.loadDataWithBaseURL(null, result.text, "text/html", "utf-8", null)
            }

            override fun onError(e: Throwable) {
                binding.loadingView.root.isVisible = false
                binding.internetConnectionError.root.isVisible = true
            }
        }, pageType)
    }

    override fun onDestroyView() {
        // Cancelled while the views still exist, since both callbacks write into binding.
        getPage.cancel()
        super.onDestroyView()
    }

    companion object {
        private const val ARG_PAGE_TYPE = "page_type"
        private const val ARG_SUBMIT = "submit"

        fun newInstance(pageType: AgreementType, showSubmit: Boolean) = AgreementFragment().apply {
            arguments = bundleOf(ARG_PAGE_TYPE to pageType, ARG_SUBMIT to showSubmit)
        }
    }
}
