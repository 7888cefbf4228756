package base

import androidx.fragment.app.Fragment

/** What a screen's component takes from the screen itself. */
class FragmentModule(val fragment: Fragment)
