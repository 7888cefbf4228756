/*
 * Shows the main screen around the tabs. It runs its own flow navigation inside R.id.content,
 * choosing the first screen from its arguments. Its drawer opens screens through resultRouter
 * rather than the flow's router. The presenter fills the drawer through the ProfileView calls,
 * while the cart bar listens to the cart repository's state directly. Views live only from
 * onViewCreated to onDestroyView, which is why cartBar is nulled and the cart subscription
 * disposed there.
 */
package ru.obterel.android

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.CartBarBinding
import app.binding.MainDrawerBinding
import app.scheduler.MainThreadSchedulers
import app.settings.AppSettingsState
import app.view.ProfileView
import base.BaseFlowFragment
import base.viewBinding
import delivery.DeliveryCondition
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import menu.BurgerMenuItem
import model.Cart
import model.User
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.FlowNavigationModule
import navigation.Screen
import ru.obterel.android.feature.login.openLogin

/**
 * The main screen: the drawer with the user's menu around the content of the chosen tab, which
 * the screen's own navigation (a flow) shows in its content container.
 */
class MainTabsFragment : BaseFlowFragment(), ProfileView {

    @InjectPresenter
    lateinit var presenter: MainTabsPresenter

    private val binding by viewBinding(MainDrawerBinding::bind)
    /**
     * Owns the tab flow's router and navigator holder, which onCreate assigns to router and
     * holder.
     */
    private val flow = FlowNavigationModule(this)

    override val containerId: Int get() = R.id.content

    override fun layoutId(): Int = R.layout.main_drawer

    /** The tab the screen was opened on, or null for the default one. */
    val navigation: MainActivity.Navigation?
        get() = requireArguments().getSerializable(ARG_NAVIGATION) as MainActivity.Navigation?

    /** The cart's count of items, as the presenter last told it. */
    var cartCount = 0
        private set

    /** The cart bar under the tabs: the cart's count, total and way to free delivery; it opens the cart. */
    private var cartBar: CartBarBinding? = null
    private var cartSubscription: Disposable? = null

    /**
     * Moxy calls this to build the presenter; the repositories come from the app graph, work runs
     * on the io scheduler and results arrive on the main thread.
     */
    @ProvidePresenter
    fun providePresenter(): MainTabsPresenter {
        val graph = getAppComponent()
        return MainTabsPresenter(
            graph.userRepository(), graph.cartRepository(), graph.configRepository(), graph.chatRepository(),
            Schedulers.io(), MainThreadSchedulers.mainThread()
        )
    }

    /**
     * The flow's router and holder are assigned before super.onCreate, and the first tab becomes
     * root only on a fresh start, so the restored tab stack survives recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        router = flow.router()
        holder = flow.navigatorHolder()
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) router.newRootScreen(firstTab())
        // The callback is tied to this fragment's lifecycle. Back first closes an open drawer, and
        // only when the drawer is closed does the flow router exit.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (binding.rootLayout.isDrawerOpen(GravityCompat.START)) {
                binding.rootLayout.closeDrawer(GravityCompat.START)
            } else {
                router.exit()
            }
        }
    }

    /** The screen of the tab the arguments name: the cart, an order, or else the catalog. */
    private fun firstTab(): Screen {
        val args = requireArguments()
        // A CART navigation wins even when an order id is set, and an order id beats category and
        // product; home may get both ids as null. For example, navigation null, order id 42 and
        // is-new true open order(42, true).
        return when {
            navigation == MainActivity.Navigation.CART -> AppScreens.cartItems()
            // Uses get() rather than getInt(), since getInt would turn a stored null into 0 and
            // the check could not tell the two apart.
            args.get(ARG_ORDER_ID) != null ->
                AppScreens.order(args.get(ARG_ORDER_ID) as Int?, args.getBoolean(ARG_IS_NEW_ORDER))
            else -> AppScreens.home(args.get(ARG_CATEGORY_ID) as Int?, args.get(ARG_PRODUCT_ID) as Int?)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.companyNameText.setText(R.string.app_name)
        binding.companyAppVersionText.text = with(requireContext()) {
            packageManager.getPackageInfo(packageName, 0).versionName
        }
        // The notification entry starts hidden; only the presenter's setVisibility shows it.
        binding.mainNavLogged.tvNotification.isVisible = false
        binding.mainNavLogged.tvChat.setOnClickListener { open(AppScreens.messages()) }
        binding.mainNavLogged.tvNotification.setOnClickListener { open(AppScreens.messages()) }
        binding.mainNavLogged.tvRefferalSystem.setOnClickListener { open(AppScreens.referralPrompt()) }
        binding.mainNavLogged.tvMyOrders.setOnClickListener { open(AppScreens.ordersHistory(null, false)) }
        binding.mainNavLogged.tvAddresses.setOnClickListener { open(AppScreens.savedAddresses()) }
        binding.mainNavLogged.tvPayCards.setOnClickListener { open(AppScreens.savedCards()) }
        binding.mainProfileLogged.user.setOnClickListener { open(AppScreens.editProfile()) }
        binding.mainProfileLogged.bonusAmountInfoButton.setOnClickListener { open(AppScreens.bonusDetails(false)) }
        binding.mainProfileLogged.bonusCardRegistration.setOnClickListener { open(AppScreens.registrationBonus()) }
        // The drawer is closed here because login does not go through open().
        binding.mainProfileNotLogged.login.setOnClickListener {
            binding.rootLayout.closeDrawer(GravityCompat.START)
            openLogin(false)
        }
        cartBar = CartBarBinding.inflate(layoutInflater, view.requireViewById(R.id.cart_bar))
        // The cart opens on resultRouter like the drawer items, not on the tab flow's router.
        cartBar?.root?.setOnClickListener { resultRouter.navigateTo(AppScreens.cartItems()) }
        // Observed on the main thread because showCartBar writes to views; the Disposable is kept
        // so that onDestroyView can stop it.
        cartSubscription = getAppComponent().cartRepository().cartState().observeOn(MainThreadSchedulers.mainThread()).subscribe(::showCartBar)
    }

    override fun onDestroyView() {
        // Disposing first stops cart emissions, and nulling cartBar then makes showCartBar and
        // showCartCount do nothing until the next view.
        cartSubscription?.dispose()
        cartBar = null
        super.onDestroyView()
    }

    /** Opens a screen of the drawer's menu over the tabs, on the app's router that its screens go back on. */
    private fun open(screen: Screen) {
        binding.rootLayout.closeDrawer(GravityCompat.START)
        resultRouter.navigateTo(screen)
    }

    /**
     * Shows the bar only when the cart has items and the screen wasn't opened on the CART tab:
     * count 3 shows it on the catalog but not on CART, and 0 hides it.
     */
    override fun showCartCount(count: Int) {
        cartCount = count
        cartBar?.itemCountText?.text = count.toString()
        cartBar?.root?.isVisible = count > 0 && navigation != MainActivity.Navigation.CART
    }

    private fun showCartBar(cart: Cart) = cartBar?.run {
        // Example: freeDeliveryFrom 1000, sum 700 and deliveryPrice 150 give PaidPreFree(0f,
        // 1000f, 150f). If isThresholdReached(700f) is false, the free-delivery hint shows 300.
        // Once it is true, or with no threshold, the delivery price text shows instead.
        val condition = cart.deliveryCondition()
        totalAmountText.text = getString(R.string.cartui_price, cart.total)
        paymentProgress.progress = condition.getProgressPercent(cart.sum.toFloat())
        minimumAmountText.text = cart.freeDeliveryFrom?.takeUnless { condition.isThresholdReached(cart.sum.toFloat()) }
            ?.let { getString(R.string.cartui_to_free_delivery, it - cart.sum) }
            ?: getString(R.string.cartui_delivery_price, cart.deliveryPrice)
    }

    /** The delivery terms of the cart: paid up to its free-delivery sum where it has one, else at its one price or free. */
    private fun Cart.deliveryCondition(): DeliveryCondition = when {
        // The threshold is checked first, so a cart with both a threshold and a price is paid up
        // to the threshold. With no threshold, price 150 gives PaidSingle(150f), and 0 or less
        // gives FreeNoMinimal.
        freeDeliveryFrom != null -> DeliveryCondition.PaidPreFree(0f, freeDeliveryFrom.toFloat(), deliveryPrice.toFloat())
        deliveryPrice > 0 -> DeliveryCondition.PaidSingle(deliveryPrice.toFloat())
        else -> DeliveryCondition.FreeNoMinimal
    }

    override fun setVisibility(visibility: Boolean) {
        binding.mainNavLogged.tvNotification.isVisible = visibility
    }

    override fun showUser(user: User?) {
        // The logged-in and logged-out blocks are swapped as pairs; on null the method returns
        // after hiding the logged-in views, which keep their old texts unseen.
        binding.mainProfileLogged.root.isVisible = user != null
        binding.mainNavLogged.root.isVisible = user != null
        binding.mainProfileNotLogged.root.isVisible = user == null
        binding.mainNavNotLogged.root.isVisible = user == null
        if (user == null) return
        // Missing name parts are skipped, so a user with only a last name shows just that, and one
        // with neither shows an empty line.
        binding.mainProfileLogged.user.text = listOfNotNull(user.firstName, user.lastName).joinToString(" ")
        binding.mainProfileLogged.number.text = user.phone
        binding.mainNavLogged.tvRefferalSystem.isVisible = user.referralSystem != null
    }

    override fun showSettings(settings: AppSettingsState?, user: User?) {
        // Bonus views need the bonus system enabled. With it enabled, balance 0 shows 0 and no
        // registration entry, while a null balance shows 0 along with the registration entry.
        val bonuses = settings?.bonusSystem?.isEnabled == true
        val balance = user?.bonusInfo?.balance
        with(binding.mainProfileLogged) {
            listOf(bonusCardInfo, bonusAmount, bonusStatus, bonusAmountInfoButton).forEach { it.isVisible = bonuses }
            bonusCardRegistration.isVisible = bonuses && balance == null
            bonusAmount.text = (balance ?: 0).toString()
        }
    }

    override fun showItems(items: List<BurgerMenuItem?>?) {
        // Null entries are dropped and each call replaces the whole adapter; a tap closes the
        // drawer and opens the entry's url as a web page.
        binding.subNavigationList.adapter = MenuAdapter(items.orEmpty().filterNotNull()) { open(AppScreens.webPage(it.url)) }
    }

    /** The side menu's pages, one title a row; a tap opens its page. */
    private class MenuAdapter(val items: List<BurgerMenuItem>, val onClick: (BurgerMenuItem) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].title
            holder.itemView.setOnClickListener { onClick(items[position]) }
        }

        override fun getItemCount() = items.size
    }

    companion object {
        const val ARG_NAVIGATION = "navigation"
        const val ARG_ORDER_ID = "order_id"
        const val ARG_CATEGORY_ID = "category_id"
        const val ARG_PRODUCT_ID = "product_id"
        const val ARG_FEEDBACK = "feedback"
        const val ARG_IS_NEW_ORDER = "is_new_order"

        fun newInstance(
            navigation: MainActivity.Navigation?,
            orderId: Int?,
            categoryId: Int?,
            productId: Int?,
            feedbackBundle: Bundle?,
            isNewOrder: Boolean
        ) = MainTabsFragment().apply {
            arguments = bundleOf(
                ARG_NAVIGATION to navigation,
                ARG_ORDER_ID to orderId,
                ARG_CATEGORY_ID to categoryId,
                ARG_PRODUCT_ID to productId,
                ARG_FEEDBACK to feedbackBundle,
                ARG_IS_NEW_ORDER to isNewOrder
            )
        }
    }
}
