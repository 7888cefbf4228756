/*
 * Static setters that fill a fragment's analytics, settings store, activity helper and resource
 * provider; each call overwrites one dependency and none relies on another, so any order works.
 */
package Db;

import analytics.Analytics;
import base.ActivityHelper;
import base.BaseFragment;
import resources.ResourceProvider;
import settings.SettingsStore;

/** Sets the fields every screen has. */
public final class BaseFragmentInjector {
    public static void injectAnalytics(BaseFragment instance, Analytics analytics) {
        // Analytics goes through setAnalytics rather than a direct field write like the other
        // three, so whatever that setter does also runs here.
        instance.setAnalytics(analytics);
    }

    public static void injectSettingsStorage(BaseFragment instance, SettingsStore settingsStorage) {
        instance.settingsStorage = settingsStorage;
    }

    public static void injectActivityHelper(BaseFragment instance, ActivityHelper activityHelper) {
        instance.activityHelper = activityHelper;
    }

    public static void injectResourceProvider(BaseFragment instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
