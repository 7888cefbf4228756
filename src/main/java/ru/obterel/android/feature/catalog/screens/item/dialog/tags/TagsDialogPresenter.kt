/*
 * Loads the product details for itemId to get its tags, first through the cached use case and
 * then, if that fails, through the remote one. Only tags with a non-null title are shown, and the
 * dialog is dismissed when none remain or when the remote load also fails. setItemId must be
 * called before the first view attach, because onFirstViewAttach starts loading.
 */
package ru.obterel.android.feature.catalog.screens.item.dialog.tags

import callback.ResultCallback
import app.shop.usecase.GetCachedProductUseCase as GetCatalogItemFromLocalUseCase
import app.shop.usecase.GetProductUseCase as GetCatalogItemFromRemoteUseCase
import app.tags.TagsView
import model.ProductDetails
import moxy.InjectViewState
import ru.obterel.android.presenter.BasePresenter

@InjectViewState
class TagsDialogPresenter (
    private val getCatalogItemFromLocalUseCase: GetCatalogItemFromLocalUseCase,
    private val getCatalogItemFromRemoteUseCase: GetCatalogItemFromRemoteUseCase
) : BasePresenter<TagsView>() {

    /**
     * Stays 0 if setItemId is never called before loading starts.
     */
    private var itemId : Int = 0

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        load()
    }

    fun setItemId(id: Int) {
        itemId = id
    }

    private fun load(remote: Boolean = false) {
        val useCase = if (remote) getCatalogItemFromRemoteUseCase else getCatalogItemFromLocalUseCase
        useCase.execute(object: ResultCallback<ProductDetails> {
            override fun onSuccess(productDetails: ProductDetails) {
                // Example: tags [A titled "x", B with a null title] show only A, while tags that
                // all have null titles dismiss the dialog.
                productDetails.tags
                    .filter { it.title != null }
                    .let {
                        if (it.isEmpty()) {
                            viewState.dismiss()
                        } else {
                            viewState.showTags(it)
                        }
                    }
            }

            // A failed local load is retried once through the remote use case; if that also fails,
            // the dialog is dismissed. So no more than two requests are made for each first
            // attach.
            override fun onError(throwable: Throwable) {
                if (remote) {
                    viewState.dismiss()
                } else {
                    load(true)
                }
            }
        }, itemId)
    }

}
