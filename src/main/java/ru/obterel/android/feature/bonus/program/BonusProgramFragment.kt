/*
 * Loads the bonus program with GetBonusProgram straight from the user repository, with no
 * presenter, each time the view is created. The layout is filled once the result arrives, and an
 * error becomes a toast. The use case is cancelled together with the view, so a load starts again
 * when the view is recreated.
 */
package ru.obterel.android.feature.bonus.program

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import app.binding.BonusProgramBinding
import app.scheduler.MainThreadSchedulers
import app.usecase.GetBonusProgram
import base.BaseFragment
import base.viewBinding
import callback.ResultCallback
import model.BonusProgram
import ru.obterel.android.R
import ru.obterel.android.feature.bonus.details.LinesAdapter
import schedulers.AppSchedulers

/** The bonus program (bonus_program): its title, its first three rules and its levels, each with its share and the orders' sum it takes. */
class BonusProgramFragment : BaseFragment() {
    private val binding by viewBinding(BonusProgramBinding::bind)
    /**
     * Created lazily on first use in onViewCreated, so getAppComponent is only called on an
     * attached fragment. The same instance serves every view the fragment creates.
     */
    private val getProgram by lazy { GetBonusProgram(getAppComponent().userRepository(), AppSchedulers.io(), MainThreadSchedulers.mainThread()) }

    override fun layoutId() = R.layout.bonus_program

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setTitleText(getString(R.string.bonus_program_title))
        getProgram.execute(object : ResultCallback<BonusProgram> {
            override fun onSuccess(result: BonusProgram) = show(result)

            override fun onError(e: Throwable) = Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
        }, null)
    }

    private fun show(program: BonusProgram) = with(binding) {
        title.text = program.title
        titleBonusProgram.setText(R.string.bonus_program_levels)
        statusBonusLevel.setText(R.string.bonus_program_level)
        percentBonusLevel.setText(R.string.bonus_program_percent)
        intervalSum.setText(R.string.bonus_program_sum)
        // Up to three rules fill the three fixed slots. A missing rule leaves its text empty and
        // hides its icon, so two rules hide only the third icon. Rules past the third are not
        // shown.
        listOf(firstRuleIcon to firstRuleText, secondRuleIcon to secondRuleText, thirdRuleIcon to thirdRuleText)
            .forEachIndexed { i, (icon, text) ->
                text.text = program.rules.getOrNull(i)
                icon.isVisible = i < program.rules.size
            }
        // Shows one text row per level with its name, percent and threshold, using the details
        // screen's LinesAdapter.
        bonusLevelList.adapter = LinesAdapter(program.levels.map { getString(R.string.bonus_program_row, it.name, it.percent, it.threshold) })
    }

    override fun onDestroyView() {
        // Cancelled before the view goes, so onSuccess is not meant to fill a destroyed binding.
        getProgram.cancel()
        super.onDestroyView()
    }
}
