/*
 * Shows the profile menu and wires each item to a screen through the result router. The chat and
 * notification items open the same messages screen. Whether the referral item shows comes from the
 * hasReferralProgram argument that newInstance sets.
 */
package profile

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.ProfileMenuBinding
import base.BaseFragment
import base.viewBinding
import ru.obterel.android.AppScreens
import ru.obterel.android.R

/** The profile's menu; the referral entry shows only where there is a referral program. Its items open what the drawer's open. */
class ProfileMenuFragment : BaseFragment() {
    private val binding by viewBinding(ProfileMenuBinding::bind)

    override fun layoutId() = R.layout.profile_menu

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // GONE rather than INVISIBLE, so a hidden referral item takes no room in the menu; a
        // missing flag reads as false.
        binding.tvRefferalSystem.visibility =
            if (requireArguments().getBoolean(HAS_REFERRAL_PROGRAM)) View.VISIBLE else View.GONE
        // The same screens as the drawer's same items.
        mapOf(
            binding.tvChat to AppScreens.messages(),
            binding.tvNotification to AppScreens.messages(),
            binding.tvMyOrders to AppScreens.ordersHistory(null, false),
            binding.tvAddresses to AppScreens.savedAddresses(),
            binding.tvPayCards to AppScreens.savedCards(),
            binding.tvRefferalSystem to AppScreens.referralPrompt()
        ).forEach { (item, screen) -> item.setOnClickListener { resultRouter.navigateTo(screen) } }
    }

    companion object {
        const val HAS_REFERRAL_PROGRAM = "hasReferralProgram"
        const val HAS_BONUS_PROGRAM = "hasBonusProgram"

        /**
         * Both flags go into the arguments. requireArguments in onViewCreated throws unless the
         * fragment was made here.
         */
        fun newInstance(hasReferralProgram: Boolean, hasBonusProgram: Boolean) = ProfileMenuFragment().apply {
            arguments = bundleOf(HAS_REFERRAL_PROGRAM to hasReferralProgram, HAS_BONUS_PROGRAM to hasBonusProgram)
        }
    }
}
