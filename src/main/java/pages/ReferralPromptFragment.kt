package pages

import androidx.core.os.bundleOf
import base.BaseFragment
import ru.obterel.android.R

/** The invitation to the referral program (photo_info). */
class ReferralPromptFragment : BaseFragment() {
    override fun layoutId() = R.layout.photo_info

    companion object {
        const val IS_AFTER_REGISTRATION = "isAfterRegistration"

        fun newInstance(isAfterRegistration: Boolean) = ReferralPromptFragment().apply {
            arguments = bundleOf(IS_AFTER_REGISTRATION to isAfterRegistration)
        }
    }
}
