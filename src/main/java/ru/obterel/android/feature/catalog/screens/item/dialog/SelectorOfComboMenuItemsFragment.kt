/*
 * Shows the combo modifiers of one group as a horizontal list that snaps to each card, and returns
 * the one the user picks to the previous screen. newInstance puts the models and the group title
 * into the arguments. onCreate runs Dagger injection, then providePresenter reads those arguments
 * and passes them to the injected presenter. showComboModifiers sets the title, fills the adapter
 * and scrolls to the active item. Picking a modifier sends it with its selection event under
 * RESULT_COMBO_MODIFIER, while a toolbar click leaves without sending anything.
 */
package ru.obterel.android.feature.catalog.screens.item.dialog

import base.BaseFragment
import base.viewBinding
import decoration.ColorItemDecoration
import navigation.FlowNavigationModule
import ru.obterel.android.model.ComboModifierModel
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import ru.obterel.android.databinding.FragmentSelectComboMenuItemsBinding
import di.DaggerDeliveryComponent
import di.DeliveryComponent
import insets.applyInsets
import adapter.ComboModifiersAdapter
import selector.SelectorOfComboMenuItemsView
import android.os.Bundle
import android.view.View
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.R
import ru.obterel.android.data.cache.AppCache
import ru.obterel.android.feature.catalog.screens.item.CartItemPresenter
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.NavigatorHolder

class SelectorOfComboMenuItemsFragment : BaseFragment(), SelectorOfComboMenuItemsView {

    private val binding by viewBinding(FragmentSelectComboMenuItemsBinding::bind)

    @Inject
    @InjectPresenter
    lateinit var presenter: SelectorOfComboMenuItemsPresenter

    /**
     * Moxy's own presenter creation is bypassed: the Dagger-injected instance is returned, so
     * injection must already have run. If the title argument is missing, the presenter is returned
     * without being given any models.
     */
    @ProvidePresenter
    fun providePresenter(): SelectorOfComboMenuItemsPresenter {
        // The fragment must be created through newInstance, which stores this array; if it is
        // absent, !! throws. Each Parcelable element is cast back to ComboModifierModel.
        val models = requireArguments().getParcelableArray(ARG_MODELS)!!
            .let {
                it.map { m -> m as ComboModifierModel }
                    .toList()
            }
        val groupTitle = requireArguments().getString(ARG_GROUP_TITLE)
        if (groupTitle != null) {
            presenter.showModifiers(models, groupTitle)
        }
        return presenter
    }

    @Inject
    override lateinit var router: Router

    private var component: DeliveryComponent? = null

    /**
     * Built lazily on first use, after injection, because it reads appCache.currency. It starts
     * empty and gets its items in showComboModifiers.
     */
    private val adapter by lazy {
        ComboModifiersAdapter(
            emptyList(),
            appCache.currency,
            this::onComboModifierSelected
        )
    }

    @Inject
    override lateinit var holder: NavigatorHolder

    @Inject
    lateinit var appCache: AppCache

    override val layoutId: Int
        get() = R.layout.fragment_select_combo_menu_items

    /**
     * Injection comes before super.onCreate so that the presenter, router, holder and appCache are
     * set before the base class starts its creation work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setupComponent()
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setOnClickListener(this::onCloseClick)
        binding.comboItemsRecyclerView.adapter = adapter
        binding.comboItemsRecyclerView.layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        with(binding.comboItemsRecyclerView) {
            // The snap helper lets a fling settle on a single card instead of stopping between two
            // cards.
            LinearSnapHelper().attachToRecyclerView(this)
            addItemDecoration(ColorItemDecoration(ContextCompat.getColor(requireContext(), R.color.background)))
        }
    }

    override fun onComboModifierSelected(
        comboModifier: ComboModifierModel,
        event: CartItemPresenter.Events.Selection
    ) {
        // The modifier and its event are sent as one Pair, so whatever listens on
        // RESULT_COMBO_MODIFIER receives both together. exit is then called on the same
        // resultRouter to close this screen.
        resultRouter.sendResult(RESULT_COMBO_MODIFIER, Pair(comboModifier, event))
        resultRouter.exit()
    }

    private fun onCloseClick(view: View) {
        router.exit()
    }

    private fun setupComponent() {
        component = DaggerDeliveryComponent.builder()
            .appComponent(getAppComponent())
            .fragmentModule(getFragmentModule())
            .flowNavigationModule(FlowNavigationModule(this))
            .build()

        component!!.inject(this)
    }

    /**
     * Example: for models [inactive, active, active], firstActiveIndex is 1, so the list opens at
     * the second card.
     */
    override fun showComboModifiers(models: List<ComboModifierModel>, groupTitle: String) {
        // -1 when no modifier is active
        val firstActiveIndex = models.indexOf(models.firstOrNull { it.isActive })

        binding.toolbar.setTitleText(groupTitle)
        adapter.setItems(models)
        binding.comboItemsRecyclerView.scrollToPosition(firstActiveIndex)
    }

    /**
     * The list gets bottom padding equal to the navigation bar inset, and the toolbar gets top
     * padding equal to the status bar inset. This keeps both clear of the system bars.
     */
    override fun setupInsets() {
        super.setupInsets()
        applyInsets(binding.comboItemsRecyclerView) { view, insets ->
            view.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        }
        applyInsets(binding.toolbar) { view, insets ->
            view.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        }
    }

    companion object {

        private const val ARG_MODELS = "arg_models"
        private const val ARG_GROUP_TITLE = "arg_group_title"

        const val RESULT_COMBO_MODIFIER = "selected_combo_modifier"

        /**
         * The list is turned into an array because the Bundle stores Parcelable arrays, so
         * ComboModifierModel must be Parcelable. The argument keys stay private, and only the
         * result key is public for listeners.
         */
        fun newInstance(
            models: List<ComboModifierModel>,
            groupTitle: String
        ): SelectorOfComboMenuItemsFragment {
            return SelectorOfComboMenuItemsFragment()
                .apply {
                    val args = Bundle()
                    args.putParcelableArray(ARG_MODELS, models.toTypedArray())
                    args.putString(ARG_GROUP_TITLE, groupTitle)
                    arguments = args
                }
        }
    }
}
