/*
 * Shows the referral code and link from the ReferralSystem passed as a Serializable argument. Its
 * button only closes the screen through the result router.
 */
package referral

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.binding.DeliveryInfoBinding
import base.BaseFragment
import base.viewBinding
import model.User
import ru.obterel.android.R

/** The user's referral program: the invitation code and its link. */
class ReferralSystemFragment : BaseFragment() {
    private val binding by viewBinding(DeliveryInfoBinding::bind)

    override fun layoutId() = R.layout.delivery_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast has no fallback, so the fragment needs the argument that newInstance puts in,
        // or this throws.
        val referralSystem = requireArguments().getSerializable(REFERRAL_SYSTEM) as User.ReferralSystem
        binding.tvDeliveryInfo.text = referralSystem.code
        binding.description.text = referralSystem.link
        binding.button.setOnClickListener { resultRouter.exit() }
    }

    companion object {
        const val REFERRAL_SYSTEM = "referralSystem"

        fun newInstance(referralSystem: User.ReferralSystem) = ReferralSystemFragment().apply {
            arguments = bundleOf(REFERRAL_SYSTEM to referralSystem)
        }
    }
}
