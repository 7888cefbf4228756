/*
 * Builds the bonus screen's presenter from the app graph, then draws whatever the presenter sends
 * through BonusDetailsView. That covers the shimmer while loading, the card, level and history
 * from the overview, a one-time welcome dialog, and errors as toasts. The isAfterRegistration
 * argument set by newInstance reaches the presenter through providePresenter. LinesAdapter shows
 * any list of strings as plain TextView rows and is also used by the program screen.
 */
package ru.obterel.android.feature.bonus.details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.BonusHistoryBinding
import app.scheduler.MainThreadSchedulers
import app.usecase.GetBonusOverview
import app.usecase.WelcomeBonuses
import base.BaseFragment
import base.viewBinding
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.obterel.android.AppScreens
import ru.obterel.android.R
import schedulers.AppSchedulers
import java.text.DateFormat

/**
 * The user's bonus card and its history (bonus_history): the balance, the level the orders' sum has
 * reached and what the next one takes; the info bubble opens the program. Right after joining the
 * program (isAfterRegistration) it welcomes the user with the bonuses that brought.
 */
class BonusDetailsFragment : BaseFragment(), BonusDetailsView {
    @InjectPresenter
    lateinit var presenter: BonusDetailsPresenter

    @ProvidePresenter
    fun providePresenter(): BonusDetailsPresenter {
        val graph = getAppComponent()
        val io = AppSchedulers.io()
        val main = MainThreadSchedulers.mainThread()
        return BonusDetailsPresenter(
            GetBonusOverview(graph.userRepository(), graph.configRepository(), io, main),
            WelcomeBonuses(graph.userRepository(), graph.configRepository(), io, main),
            requireArguments().getBoolean(IS_AFTER_REGISTRATION)
        )
    }

    private val binding by viewBinding(BonusHistoryBinding::bind)

    override fun layoutId() = R.layout.bonus_history

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bubbleInfo.setOnClickListener { resultRouter.navigateTo(AppScreens.bonusProgram()) }
    }

    override fun showLoading(value: Boolean) {
        // The shimmer placeholder is visible exactly while the presenter reports loading.
        binding.layoutShimmer.root.isVisible = value
    }

    override fun showOverview(overview: GetBonusOverview.Model) {
        val program = overview.bonusProgram
        val bonusInfo = overview.user.bonusInfo
        // A user with no bonus info counts as a sum of 0, so only a level with a threshold of 0 or
        // less is reached.
        val sum = bonusInfo?.ordersSum ?: 0.0
        // With the levels in ascending threshold order, the current level is the last one reached
        // and next is the first one not reached. Example: thresholds 0, 1000 and 5000 with a sum
        // of 1500 give the 1000 level as current and the 5000 level as next.
        val level = program.levels.lastOrNull { it.threshold <= sum }
        val next = program.levels.firstOrNull { it.threshold > sum }
        binding.toolbar.setTitleText(program.title)
        // Only the program's second rule is shown. With fewer than two rules the text is null and
        // the view shows nothing.
        binding.bonusSecondRule.text = program.rules.getOrNull(1)
        binding.cardNumber.text = overview.user.phone
        binding.countBonus.text = (bonusInfo?.balance ?: 0).toString()
        binding.currentUserStatus.text = level?.name
        binding.statusCount.text = level?.let { getString(R.string.bonus_details_percent, it.percent) }
        // In the example, 5000 minus 1500 leaves 3500 to reach the next level. When there is no
        // next level, the top-level text is shown instead.
        binding.tillNextStatus.text = next?.let { getString(R.string.bonus_details_till_next, (it.threshold - sum).toInt(), it.name) }
            ?: getString(R.string.bonus_details_top_level)
        // The bar runs from 0, not from the current level, so 1500 of 5000 fills 30% of it. At the
        // top level, max and progress are both 1, so the bar is full.
        binding.progressBar.max = next?.threshold ?: 1
        binding.progressBar.progress = if (next == null) 1 else sum.toInt()
        val history = bonusInfo?.history.orEmpty()
        // With an empty history, the heading says there is no history.
        binding.tvHistoryBonusesTitle.setText(if (history.isEmpty()) R.string.bonus_details_no_history else R.string.bonus_details_history)
        binding.rvHistoryBonuses.adapter = LinesAdapter(history.map {
            // Each row formats the amount, title and date. A missing title or date becomes an
            // empty string, and the date uses the default locale's default date style.
            getString(R.string.bonus_details_operation, it.amount, it.title.orEmpty(), it.date?.let(DateFormat.getDateInstance()::format).orEmpty())
        })
    }

    override fun showWelcomeBonuses(registrationBonus: Int?, referralBonus: Int?) {
        // With no registration bonus nothing is shown, even if a referral bonus is set.
        registrationBonus ?: return
        val welcome = getString(R.string.bonus_details_welcome, registrationBonus)
        // The referral line is added on a new line only when referralBonus is set.
        val message = referralBonus?.let { welcome + "\n" + getString(R.string.bonus_details_welcome_referral, it) } ?: welcome
        // The dialog's only button is OK, which just dismisses it.
        AlertDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun showThrowError(e: Throwable) {
        Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        const val IS_AFTER_REGISTRATION = "isAfterRegistration"

        /**
         * This is the only place the flag read by providePresenter is set.
         * RegistrationBonusFragment passes true after a successful registration.
         */
        fun newInstance(isAfterRegistration: Boolean) = BonusDetailsFragment().apply {
            arguments = bundleOf(IS_AFTER_REGISTRATION to isAfterRegistration)
        }
    }
}

/** Rows of plain text, one a line. */
class LinesAdapter(private val lines: List<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each row is a plain TextView built in code, with no layout. Binding replaces the row's text,
     * so rows can be reused for any position.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = lines[position]
    }

    override fun getItemCount() = lines.size
}
