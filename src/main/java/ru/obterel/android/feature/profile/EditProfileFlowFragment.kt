package ru.obterel.android.feature.profile

import android.os.Bundle
import base.BaseFragment
import com.github.terrakok.cicerone.androidx.AppNavigator
import navigation.FlowNavigationModule
import ru.obterel.android.R

/** The profile editing flow: its screens open in its own container, on the flow's own router. */
class EditProfileFlowFragment : BaseFragment() {
    private val navigation = FlowNavigationModule(this)
    private val navigator by lazy { AppNavigator(requireActivity(), R.id.activity_content, childFragmentManager) }

    override fun layoutId() = R.layout.activity_content

    override fun onCreate(savedInstanceState: Bundle?) {
        router = navigation.router()
        holder = navigation.navigatorHolder()
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        holder.setNavigator(navigator)
    }

    override fun onPause() {
        holder.removeNavigator()
        super.onPause()
    }
}
