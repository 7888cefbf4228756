/*
 * Opens another installed app on an invoice by firing an ACTION_VIEW intent. launch builds the
 * intent first, taking the URI's scheme, authority and path from the LinkType. It starts the
 * activity only if the installed-package check passes; otherwise it returns without doing
 * anything.
 */
package app.taldavel.link

import android.content.Context
import android.content.Intent
import android.net.Uri

public class TaldaVelLauncher {

    private fun buildLaunchIntent(bankInvoiceId: String, linkType: LinkType): Intent {
        val intent = Intent(Intent.ACTION_VIEW)

        val parts = resolveLinkParts(linkType)
        val scheme = parts.first
        val authority = parts.second
        val path = parts.third

        // Both query parameters are appended for every link type, so only the scheme, authority
        // and path differ between types. Uri.Builder encodes the bankInvoiceId value.
        intent.data = Uri.Builder()
            .scheme(scheme)
            .authority(authority)
            .path(path)
            .appendQueryParameter("operationType", "app2App")
            .appendQueryParameter("bankInvoiceId", bankInvoiceId)
            .build()

        return intent
    }

    private fun resolveLinkParts(linkType: LinkType): Triple<String, String, String> {
        return when (linkType) {
            LinkType.DEEPLINK -> {
                Triple("taldavel", "invoicing", "v2")
            }
            LinkType.UNIVERSAL_LINK -> {
                Triple("https", "online.sberbank.ru", "app/taldavel/v2")
            }
            LinkType.UNIVERSAL_ROOT_LINK -> {
                Triple("https", "sberbank.ru", "app/taldavel/v2")
            }
            LinkType.ANDROID_APP_LINK -> {
                Triple("android-app", "ru.sberbankmobile", "taldavel/v2")
            }
        }
    }

    /**
     * getPackageInfo throws when the package is not installed, and runCatching turns that into
     * false. Any other exception also yields false.
     */
    public fun isTaldaVelInstalled(context: Context): Boolean = runCatching {
        context.packageManager.getPackageInfo("ru.sberbankmobile", 0)
    }.isSuccess

    public fun launch(context: Context, bankInvoiceId: String, linkType: LinkType = LinkType.DEEPLINK) {
        val intent = buildLaunchIntent(bankInvoiceId, linkType)
        if (isTaldaVelInstalled(context)) {
            context.startActivity(intent)
        }
    }
}
