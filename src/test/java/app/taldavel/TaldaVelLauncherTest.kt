/*
 * Checks the bank-app launcher against Robolectric's package manager. Without the bank app's
 * package installed, isTaldaVelInstalled is false and launch starts no activity. Once that package
 * is registered, each LinkType launch starts an activity whose data URI is that type's base URI
 * followed by the same app2App query carrying the invoice id.
 */
package app.taldavel

import android.app.Activity
import android.content.pm.PackageInfo
import app.taldavel.link.LinkType
import app.taldavel.link.TaldaVelLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaldaVelLauncherTest {
    /** The bank app is opened from a screen, so from an activity. */
    private val app = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val launcher = TaldaVelLauncher()

    @Test
    fun nothingStartsWithoutTheBankApp() {
        assertFalse(launcher.isTaldaVelInstalled(app))
        // With nothing installed, launch must return without starting any activity, which a null
        // nextStartedActivity confirms.
        launcher.launch(app, "42")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun eachLinkTypeOpensItsUriInTheBankApp() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ru.sberbankmobile" })
        // The expected list below follows LinkType.values() order. Each launch is read back at
        // once because nextStartedActivity hands out the started intents one at a time.
        val links = LinkType.values().map {
            launcher.launch(app, "inv 1", it)
            shadowOf(app).nextStartedActivity.data.toString()
        }
        // The space in "inv 1" is percent-encoded, so the id reaches the URI as inv%201.
        val query = "?operationType=app2App&bankInvoiceId=inv%201"
        assertEquals(listOf("taldavel://invoicing/v2", "https://online.sberbank.ru/app/taldavel/v2",
            "https://sberbank.ru/app/taldavel/v2", "android-app://ru.sberbankmobile/taldavel/v2").map { it + query }, links)
    }
}
