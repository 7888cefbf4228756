/*
 * Shows one catalog dish in a dialog and forwards every tap to CartItemPresenter, which answers
 * through the CatalogItemView calls below. The item id travels in the arguments and is set on the
 * presenter when Moxy asks for one, so injection has to run before the base onCreate. Each
 * list-drawing show call empties its container first, so repeated or replayed calls never stack
 * rows. Group rows carry their group id as a view tag, and that tag is how updateGroup and
 * showComboSelector find a row later.
 */
package ru.obterel.android.feature.catalog.screens.item

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.binding.CheckBoxBinding
import app.binding.ComboItemBinding2
import app.binding.ProductCardBinding
import app.binding.ProductInfoBinding
import app.binding.ProductModifierBinding
import app.image.ImageLoader
import base.BaseDialog
import base.viewBinding
import di.DeliveryComponent
import model.Cart
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import com.github.terrakok.cicerone.Router
import ru.obterel.android.AppScreens
import ru.obterel.android.R
import ru.obterel.android.feature.catalog.screens.item.dialog.SelectorOfComboMenuItemsFragment
import ru.obterel.android.feature.catalog.screens.item.dialog.tags.TagsDialog
import ru.obterel.android.model.CatalogItem
import ru.obterel.android.model.ComboModifierModel
import ru.obterel.android.model.Comment

/**
 * The dish card: photo, name, weight, description and tags (a tap opens them), the add-ons to tick,
 * a row per combo group (a tap opens the picker on the app's router), the comments to tick, the
 * price with the choices, how many the cart holds, and the button that adds the dish with them.
 */
class CatalogItemDialog : BaseDialog(), CatalogItemView {

    @InjectPresenter
    lateinit var presenter: CartItemPresenter

    /**
     * Takes the presenter already held in the field and sets this dialog's item id on it. The
     * field must therefore be filled before Moxy asks for a presenter.
     */
    @ProvidePresenter
    fun providePresenter(): CartItemPresenter = presenter.apply { itemId = this@CatalogItemDialog.itemId }

    lateinit var router: Router

    private val card by viewBinding { ProductCardBinding.bind(it.findViewById<View>(R.id.productCard)!!) }
    private val info by viewBinding { ProductInfoBinding.bind(it.findViewById<View>(R.id.productInfo)!!) }
    /**
     * Read from the arguments on every access. newInstance always stores it; if it were absent,
     * Bundle.getInt would give 0.
     */
    private val itemId get() = requireArguments().getInt(ARG_ITEM_ID)

    override fun getLayoutId(): Int = R.layout.dish_card

    override fun getDialogHeight(): Int = 90

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so that whatever it injects is already in place when the base
        // onCreate runs, since providePresenter reads the presenter field.
        injectTo(DeliveryComponent::class.java).inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(card.productCount) {
            catalogCartAddBtn.setOnClickListener { presenter.addToCart() }
            // The dialog can only add to the cart: the counter's minus and plus buttons stay
            // hidden.
            listOf(catalogCartDecBtn, catalogCartIncBtn).forEach { it.isVisible = false }
        }
        info.tagsLayout.setOnClickListener { TagsDialog.newInstance(itemId).show(childFragmentManager, null) }
    }

    /**
     * Finds the LinearLayout and empties it, so each show call draws its list anew. Replaying
     * showItem twice yields one set of rows, not two.
     */
    private fun container(id: Int) = requireView().findViewById<LinearLayout>(id)!!.apply { removeAllViews() }

    override fun showItemPreview(itemModel: CatalogItem) {
        card.productTitle.text = itemModel.product.name
        ImageLoader.load(card.productImage, itemModel.product.image)
        requireView().findViewById<TextView>(R.id.itemWeight)!!.text = itemModel.product.weight
    }

    override fun showItemDetails(catalogItemModel: CatalogItem) {
        requireView().findViewById<TextView>(R.id.description)!!.text = catalogItemModel.product.description
        // Tags with a null title are dropped. If none are left, the tags row is hidden, so it
        // can't be tapped to open the TagsDialog.
        val tags = catalogItemModel.product.tags.mapNotNull { it.title }
        info.tagsLayout.removeAllViews()
        tags.forEach { info.tagsLayout.addView(TextView(requireContext()).apply { text = it }) }
        info.tagsLayout.isVisible = tags.isNotEmpty()
    }

    override fun showItem(model: CatalogItem) {
        card.productCount.calculatePrice.text = getString(R.string.catalog_price, model.price)
        val groups = container(R.id.groups)
        model.groups.forEach { group ->
            val row = ComboItemBinding2.inflate(layoutInflater, groups, true)
            // The group id stored as the tag lets updateGroup and showComboSelector find this row
            // later with findViewWithTag.
            row.root.tag = group.id
            row.textItemTitle.text = group.title
            row.compositionText.text = group.picked?.name
            ImageLoader.load(row.itemPhoto, group.picked?.image)
            row.selectEmptyItemText.setText(R.string.dish_pick)
            // With no pick yet, the composition text and photo get null and the pick prompt shows.
            // Once a component is picked, the prompt hides.
            row.selectEmptyItemText.isVisible = group.picked == null
            row.root.setOnClickListener { presenter.selectGroup(group.id) }
        }
    }

    override fun showModifier(modifier: CatalogItem.Modifier) {
        val box = container(R.id.modifiers)
        modifier.options.forEach { option ->
            ProductModifierBinding.inflate(layoutInflater, box, true).modifier.apply {
                text = getString(R.string.dish_modifier, option.name, option.price)
                // The checked state comes from the model on each redraw, not from the box's own
                // tap state.
                isChecked = option.id in modifier.checked
                setOnClickListener { presenter.toggleModifier(option.id) }
            }
        }
    }

    override fun showComments(comments: List<Comment>) {
        val box = container(R.id.comments)
        comments.forEach { comment ->
            CheckBoxBinding.inflate(layoutInflater, box, true).checkbox.apply {
                text = comment.title
                isChecked = comment.isChecked
                setOnClickListener { presenter.toggleComment(comment.id) }
            }
        }
    }

    override fun updateGroup(id: Int, isError: Boolean) {
        // Returns quietly if no row has this group id, for example before showItem has drawn the
        // groups. A true flag puts the unpicked error on the row's prompt; false clears it.
        val row = requireView().findViewById<LinearLayout>(R.id.groups)!!.findViewWithTag<View>(id) ?: return
        ComboItemBinding2.bind(row).selectEmptyItemText.error = if (isError) getString(R.string.dish_group_unpicked) else null
    }

    /** Brings the group's row into sight. */
    override fun showComboSelector(model: CatalogItem.ComboSelector) {
        val groups = requireView().findViewById<LinearLayout>(R.id.groups)!!
        // The row's top is relative to groups, and groups' top is relative to its parent. When
        // groups sits directly in the scroll content, the sum is the row's offset: groups at 400
        // and the row at 120 scroll to 520. The layout root must be a ScrollView or the cast
        // throws.
        val row = groups.findViewWithTag<View>(model.id) ?: return
        (requireView() as ScrollView).smoothScrollTo(0, groups.top + row.top)
    }

    /** Opens the picker on a group's components; its pick comes back to the presenter. */
    override fun showComboGroup(models: List<ComboModifierModel>, groupTitle: String) {
        // The listener is registered before navigating, so the picker's result under
        // RESULT_COMBO_MODIFIER reaches presenter.onComboModifierSelected.
        router.setResultListener(SelectorOfComboMenuItemsFragment.RESULT_COMBO_MODIFIER) { presenter.onComboModifierSelected(it) }
        router.navigateTo(AppScreens.comboMenuSelector(models, groupTitle))
    }

    override fun showCart(cart: Cart) {
        // Sums every cart line with this dish's id, since several lines can share it: lines of 2
        // and 1 give 3. At 0 the label is hidden.
        val count = cart.items.filter { it.id == itemId }.sumOf { it.quantity }.toInt()
        card.itemQuantity.text = getString(R.string.dish_in_cart, count)
        card.itemQuantity.isVisible = count > 0
    }

    override fun setLoading(value: Boolean) {
        // While loading, the add button is disabled so a second tap can't send another add.
        card.productCount.progress.isVisible = value
        card.productCount.catalogCartAddBtn.isEnabled = !value
    }

    override fun showThrowError(e: Throwable) {
        Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
    }

    override fun closeScreen() = dismiss()

    companion object {
        private const val ARG_ITEM_ID = "item_id"

        fun newInstance(itemId: Int) = CatalogItemDialog().apply { arguments = bundleOf(ARG_ITEM_ID to itemId) }
    }
}
