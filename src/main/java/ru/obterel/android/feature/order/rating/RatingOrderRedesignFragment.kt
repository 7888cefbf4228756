/*
 * Draws the rating screen for RatingOrderRedesignPresenter and passes every change back to it. The
 * presenter gets the order id and starting score from the fragment's arguments, loads the order
 * and its questions, then calls initOrder, setDishScoreList and submitAdditionalScoreList. Each
 * list becomes rows built by addRow, whose star bars report to the presenter at once. Sending,
 * tips and component choices are presenter calls too, and a success closes the screen through the
 * router.
 */
package ru.obterel.android.feature.order.rating

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.order.rating.RatingOrderInjector
import app.order.rating.RatingOrderView
import app.scheduler.MainThreadSchedulers
import base.BaseFragment
import io.reactivex.schedulers.Schedulers
import model.Order
import model.RatingComponent
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import navigation.Screen
import order.usecase.GetOrderByIdUseCase
import order.usecase.GetScoreOrderInfoUseCase
import order.usecase.RateOrderUseCase
import ru.obterel.android.R
import ru.obterel.android.feature.order.tips.TipsReceiptFragment
import ru.obterel.android.view.component.design_system.GoulashToolbar

/** The rating of an order: stars for the order, its dishes and the extra questions, a comment; tips. */
class RatingOrderRedesignFragment : BaseFragment(), RatingOrderView {

    @InjectPresenter
    lateinit var presenter: RatingOrderRedesignPresenter

    @ProvidePresenter
    fun providePresenter(): RatingOrderRedesignPresenter {
        val orders = getAppComponent().ordersRepository()
        val main = MainThreadSchedulers.mainThread()
        return RatingOrderRedesignPresenter(
            GetOrderByIdUseCase(orders, Schedulers.io(), main),
            GetScoreOrderInfoUseCase(orders, Schedulers.io(), main),
            RateOrderUseCase(orders, Schedulers.io(), main)
        ).apply { setOrder(requireArguments().getInt(ARG_ORDER_ID), requireArguments().getInt(ARG_SCORE)) }
    }

    override fun getLayoutRes(): Int = R.layout.rating_order

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the router reaches RatingOrderInjector before the base
        // fragment's own onCreate steps.
        RatingOrderInjector.injectRouter(this, resultRouter)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        find<RatingBar>(R.id.ratingScore).apply {
            // The bar starts from the score argument. Changes are cut to whole numbers before they
            // reach the presenter, so 3.5 would send 3.
            rating = requireArguments().getInt(ARG_SCORE).toFloat()
            setOnRatingBarChangeListener { _, value, _ -> presenter.setScore(value.toInt()) }
        }
        find<View>(R.id.ratingSend).setOnClickListener {
            // A blank comment, such as only spaces, is sent as null rather than as text.
            presenter.sendScore(find<EditText>(R.id.ratingComment).text.toString().ifBlank { null })
        }
        find<View>(R.id.ratingTips).setOnClickListener { presenter.leaveTips() }
    }

    /**
     * Because of the non-null assertion, a missing id throws a NullPointerException instead of
     * returning null.
     */
    private fun <T : View> find(id: Int): T = requireView().findViewById<T>(id)!!

    /** A row of a title and its stars. */
    private fun addRow(container: Int, title: String?, score: Int, onTitle: (() -> Unit)?, onScore: (Int) -> Unit) {
        // Each call appends one new vertical row to the container; callers clear the container
        // first, so a repeated list does not double the rows.
        val row = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        row.addView(TextView(requireContext()).apply { text = title; onTitle?.let { click -> setOnClickListener { click() } } })
        row.addView(RatingBar(requireContext()).apply {
            numStars = 5
            // Whole stars only, so values from 0 to 5 reach onScore as exact Ints.
            stepSize = 1f
            rating = score.toFloat()
            setOnRatingBarChangeListener { _, value, _ -> onScore(value.toInt()) }
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        find<LinearLayout>(container).addView(row)
    }

    override fun initOrder(order: Order) {
        find<GoulashToolbar>(R.id.ratingToolbar).setTitleText(getString(R.string.order_title, order.number ?: order.id.toString()))
    }

    override fun setDishScoreList(dishScores: List<RatingComponent>) {
        find<LinearLayout>(R.id.ratingDishes).removeAllViews()
        dishScores.forEach { dish ->
            addRow(R.id.ratingDishes, dish.title, dish.score, { presenter.openComponents(dish.id) }) { presenter.setDishScore(dish.id, it) }
        }
    }

    override fun submitAdditionalScoreList(additionalScoreList: List<Order.AdditionalScore>) {
        find<LinearLayout>(R.id.ratingQuestions).removeAllViews()
        additionalScoreList.forEach { question ->
            addRow(R.id.ratingQuestions, question.title, question.score ?: 0, null) { presenter.setAdditionalScore(question.id, it) }
        }
    }

    /** The components to tick the ones not liked. */
    override fun showComponentRating(title: String, components: ArrayList<RatingComponent>) {
        AlertDialog.Builder(requireContext()).setTitle(getString(R.string.order_rating_disliked, title))
            .setMultiChoiceItems(components.map { it.title.orEmpty() }.toTypedArray(), components.map { it.score > 0 }.toBooleanArray()) { _, i, checked ->
                presenter.setComponentScore(components[i].id, if (checked) 1 else 0)
            }
            .setPositiveButton(R.string.bindings_ok, null)
            .show()
    }

    override fun showShimmer(show: Boolean) = showLoading(show)

    override fun showLoading(value: Boolean) {
        find<ProgressBar>(R.id.ratingProgress).isVisible = value
    }

    override fun showError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show()
    }

    override fun showErrorMessage(message: Int) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun successOrderScore(orderId: Int) {
        Toast.makeText(requireContext(), R.string.order_rating_sent, Toast.LENGTH_SHORT).show()
        // After the confirmation toast, the screen closes by leaving the router's current screen.
        router.exit()
    }

    override fun navigateToCloudTips(orderInfo: Order.OrderInfo) {
        router.navigateTo(Screen.create { TipsReceiptFragment.newInstance(orderInfo.orderId) })
    }

    companion object {
        private const val ARG_ORDER_ID = "order_id"
        private const val ARG_SCORE = "score"

        fun newInstance(orderId: Int, score: Int) =
            RatingOrderRedesignFragment().apply { arguments = bundleOf(ARG_ORDER_ID to orderId, ARG_SCORE to score) }
    }
}
