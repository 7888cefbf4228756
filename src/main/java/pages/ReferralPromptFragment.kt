/*
 * Loads the current user once the view exists. If the user has a referral system, it fills the
 * code and bonus texts and shows the button that opens the referral screen; an error shows a
 * toast. The GetCurrentUser use case is built lazily on first use and cancelled when the view
 * goes.
 */
package pages

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import app.binding.PhotoInfoBinding
import app.scheduler.MainThreadSchedulers
import app.usecase.GetCurrentUser
import base.BaseFragment
import base.viewBinding
import callback.ResultCallback
import model.User
import ru.obterel.android.AppScreens
import ru.obterel.android.R
import schedulers.AppSchedulers

/**
 * The invitation to the referral program (photo_info): the user's code and what a friend brings;
 * its button opens the code and the link to pass on.
 */
class ReferralPromptFragment : BaseFragment() {
    private val binding by viewBinding(PhotoInfoBinding::bind)
    private val getUser by lazy { GetCurrentUser(getAppComponent().userRepository(), AppSchedulers.io(), MainThreadSchedulers.mainThread()) }

    override fun layoutId() = R.layout.photo_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getUser.execute(object : ResultCallback<User> {
            override fun onSuccess(result: User) {
                // A user without a referral system returns here, so the texts stay as the layout
                // has them and the button keeps its layout visibility.
                val referral = result.referralSystem ?: return
                (binding.title as TextView).text = getString(R.string.referral_prompt_code, referral.code)
                (binding.info as TextView).text = getString(R.string.referral_prompt_bonus, referral.bonus ?: 0)
                // The bonus text above shows 0 when bonus is null. The button is made visible only
                // after both texts are set.
                binding.button.visibility = View.VISIBLE
                binding.button.setOnClickListener { resultRouter.navigateTo(AppScreens.referralSystem(referral)) }
            }

            override fun onError(e: Throwable) = Toast.makeText(requireContext(), e.message, Toast.LENGTH_SHORT).show()
        }, null)
    }

    override fun onDestroyView() {
        // The request is cancelled before the view is torn down. The lazy use case itself outlives
        // the view and is reused by the next one.
        getUser.cancel()
        super.onDestroyView()
    }

    companion object {
        const val IS_AFTER_REGISTRATION = "isAfterRegistration"

        fun newInstance(isAfterRegistration: Boolean) = ReferralPromptFragment().apply {
            arguments = bundleOf(IS_AFTER_REGISTRATION to isAfterRegistration)
        }
    }
}
