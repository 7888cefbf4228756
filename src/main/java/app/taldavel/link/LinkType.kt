package app.taldavel.link

/**
 * Selects which URI form launch builds; each constant maps to one scheme, authority and path.
 */
public enum class LinkType {
    /**
     * Deeplink - taldavel://invoicing/v2
     */
    DEEPLINK,

    /**
     * Universal link handles app open by https://online.sberbank.ru/app/taldavel/v2
     */
    UNIVERSAL_LINK,

    /**
     * Root link handles app open by https://sberbank.ru/app/taldavel/v2
     */
    UNIVERSAL_ROOT_LINK,

    /**
     * App link handles app open by android-app://ru.sberbankmobile/taldavel/v2
     */
    ANDROID_APP_LINK
}
