/*
 * Hosts the profile editing screens on a navigation of its own, built by FlowNavigationModule.
 */
package ru.obterel.android.feature.profile

import android.os.Bundle
import base.BaseFlowFragment
import navigation.FlowNavigationModule
import navigation.Screen

/** The profile editing flow: its screens (the profile's form first) open in its own container, on the flow's own router. */
class EditProfileFlowFragment : BaseFlowFragment() {
    private val navigation = FlowNavigationModule(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        router = navigation.router()
        holder = navigation.navigatorHolder()
        super.onCreate(savedInstanceState)
        // Only on first creation; after a restore, the router's own screens are kept instead of
        // adding a second root.
        if (savedInstanceState == null) router.newRootScreen(Screen.create { EditProfileFragment() })
    }
}
