package ru.obterel.android

import android.os.Looper
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.obterel.android.feature.launch.LaunchFragment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun appStartsOnTheLaunchScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = activity.supportFragmentManager.findFragmentById(R.id.activity_content)
        assertTrue(screen is LaunchFragment)
        assertNotNull(screen!!.view)
    }
}
