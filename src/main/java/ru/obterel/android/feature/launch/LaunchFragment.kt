package ru.obterel.android.feature.launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.LoadingBinding
import launchview.LaunchView
import moxy.MvpAppCompatFragment
import ru.obterel.android.R

/**
 * The first screen: a loading view while the launch decision is made.
 */
class LaunchFragment : MvpAppCompatFragment(), LaunchView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LoadingBinding.bind(inflater.inflate(R.layout.loading_view, container, false)).root

    override fun openMain() {}

    override fun openCart() {}

    override fun showBlocked() {}

    override fun openOnboarding(isAuthRequired: Boolean, isBonusEnabled: Boolean) {}
}
