package ru.obterel.android.feature.bonus.details

import androidx.core.os.bundleOf
import base.BaseFragment
import ru.obterel.android.R

/** The user's bonus card and its history (bonus_history). */
class BonusDetailsFragment : BaseFragment() {
    override fun layoutId() = R.layout.bonus_history

    companion object {
        const val IS_AFTER_REGISTRATION = "isAfterRegistration"

        fun newInstance(isAfterRegistration: Boolean) = BonusDetailsFragment().apply {
            arguments = bundleOf(IS_AFTER_REGISTRATION to isAfterRegistration)
        }
    }
}
