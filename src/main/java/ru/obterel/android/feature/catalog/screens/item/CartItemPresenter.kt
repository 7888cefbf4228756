/*
 * Holds the state of one dish card and pushes it to CatalogItemView. item carries the dish with
 * its ticked add-ons and combo groups, comments carries the ticked comments, and changes to the
 * dish go through update. itemId must be set before the first view attach, because load runs then
 * with it. The cart stream keeps the card's cart display current, and addToCart sends one unit
 * with its modifiers and comment ids. Loads and cart work stop in onDestroy.
 */
package ru.obterel.android.feature.catalog.screens.item

import app.api.OrderCartApi
import callback.ResultCallback
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import model.CartItem
import model.ProductDetails
import moxy.InjectViewState
import ru.obterel.android.model.CatalogItem
import ru.obterel.android.model.ComboModifierModel
import ru.obterel.android.model.Comment
import ru.obterel.android.presenter.BasePresenter
import app.shop.usecase.GetCachedProductUseCase as GetCatalogItemFromLocalUseCase
import app.shop.usecase.GetProductUseCase as GetCatalogItemFromRemoteUseCase

/**
 * The dish card: loads the dish (the kept catalog first, else the backend), keeps the add-ons
 * ticked, the component picked in each combo group and the comments ticked, and adds the dish with
 * them to the cart; a combo with a group left unpicked is not added, its groups are marked.
 */
@InjectViewState
class CartItemPresenter(
    private val getCatalogItemFromLocalUseCase: GetCatalogItemFromLocalUseCase,
    private val getCatalogItemFromRemoteUseCase: GetCatalogItemFromRemoteUseCase,
    private val cartRepository: OrderCartApi,
    private val executionScheduler: Scheduler,
    private val postExecutionScheduler: Scheduler
) : BasePresenter<CatalogItemView>() {

    /** What the combo picker hands back with the component picked. */
    sealed class Events {
        object Selection : Events()
    }

    /**
     * Read by load on first attach; setting it later does not reload.
     */
    var itemId = 0

    private var item: CatalogItem? = null
    /**
     * Kept apart from item, so ticking a comment does not rebuild the dish or call showItem.
     */
    private var comments = emptyList<Comment>()
    /** The combo group the picker was last opened for. */
    private var groupId: Int? = null
    private val disposables = CompositeDisposable()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        load(remote = false)
        disposables.add(cartRepository.cartState().observeOn(postExecutionScheduler).subscribe { viewState.showCart(it) })
    }

    /** A local miss asks the backend; a dish found nowhere closes the card. */
    private fun load(remote: Boolean) {
        val useCase = if (remote) getCatalogItemFromRemoteUseCase else getCatalogItemFromLocalUseCase
        viewState.setLoading(true)
        useCase.execute(object : ResultCallback<ProductDetails> {
            override fun onSuccess(result: ProductDetails) {
                viewState.setLoading(false)
                show(result)
            }

            override fun onError(e: Throwable) {
                // A failed local lookup is retried once against the backend with the same id; only
                // a second failure reaches the user.
                if (!remote) return load(remote = true)
                viewState.setLoading(false)
                viewState.showThrowError(e)
                viewState.closeScreen()
            }
        }, itemId)
    }

    private fun show(product: ProductDetails) {
        val model = CatalogItem(product, CatalogItem.Modifier(product.modifiers), product.groups)
        item = model
        comments = product.comments
        viewState.showItemPreview(model)
        viewState.showItemDetails(model)
        viewState.showModifier(model.modifier)
        viewState.showComments(comments)
        viewState.showItem(model)
    }

    /**
     * Applies the change to the current dish, stores the result and redraws it. While item is
     * null, nothing happens and null is returned, so callers skip their extra view call.
     */
    private fun update(change: (CatalogItem) -> CatalogItem): CatalogItem? =
        item?.let(change)?.also {
            item = it
            viewState.showItem(it)
        }

    fun toggleModifier(id: Int) {
        // The add-ons are redrawn only when there was a dish to change.
        update { it.copy(modifier = it.modifier.toggle(id)) }?.let { viewState.showModifier(it.modifier) }
    }

    fun toggleComment(id: Int) {
        // Flips one comment by id. An unknown id leaves the list as it was but still redraws it.
        comments = comments.map { if (it.id == id) it.copy(isChecked = !it.isChecked) else it }
        viewState.showComments(comments)
    }

    /** Opens the picker on the components of the group. */
    fun selectGroup(id: Int) {
        val group = item?.groups?.firstOrNull { it.id == id } ?: return
        // Remembered because the picker's answer carries the component, not the group.
        groupId = id
        viewState.showComboGroup(group.items, group.title.orEmpty())
    }

    /** The picker's answer (the component with a Selection): it fills the group the picker was opened for. */
    fun onComboModifierSelected(result: Any) {
        // Precondition: result is a Pair whose first element is a ComboModifierModel; anything
        // else throws a ClassCastException.
        val picked = (result as Pair<*, *>).first as ComboModifierModel
        // An answer that comes before any group picker was opened is dropped.
        val id = groupId ?: return
        update { model ->
            model.copy(groups = model.groups.map { group ->
                if (group.id != id) group else group.copy(items = group.items.map { it.copy(isActive = it.id == picked.id) })
            })
        }
        viewState.updateGroup(id)
    }

    fun addToCart() {
        val model = item ?: return
        // Groups whose picked is null block adding the dish.
        val unpicked = model.groups.filter { it.picked == null }
        if (unpicked.isNotEmpty()) {
            unpicked.forEach { viewState.updateGroup(it.id, isError = true) }
            // Every unpicked group is marked as an error, and the picker opens on the first of
            // them.
            viewState.showComboSelector(unpicked.first())
            return
        }
        // The ticked add-ons and each group's picked component become cart modifiers, each with
        // quantity 1 and its group's id. The !! holds because any unpicked group returned above.
        val modifiers = model.modifier.options.filter { it.id in model.modifier.checked }.map { CartItem.Modifier(it.id, 1, it.groupId) } +
            model.groups.map { CartItem.Modifier(it.picked!!.id, 1, it.id) }
        viewState.setLoading(true)
        disposables.add(
            cartRepository.addCartItem(CartItem(model.product.id, 1.0, modifiers = modifiers), comments.filter { it.isChecked }.map { it.id })
                .subscribeOn(executionScheduler)
                .observeOn(postExecutionScheduler)
                .doFinally { viewState.setLoading(false) }
                .subscribe({}, { viewState.showThrowError(it) })
        )
    }

    override fun onDestroy() {
        getCatalogItemFromLocalUseCase.cancel()
        getCatalogItemFromRemoteUseCase.cancel()
        disposables.clear()
        super.onDestroy()
    }
}
