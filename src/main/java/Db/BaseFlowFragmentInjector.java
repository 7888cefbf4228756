/*
 * Static setters that write an activity helper and a resource provider into a flow fragment's
 * fields; each call overwrites its field, and the order between them does not matter.
 */
package Db;

import base.ActivityHelper;
import base.BaseFlowFragment;
import resources.ResourceProvider;

/** Sets the fields every flow screen has. */
public final class BaseFlowFragmentInjector {
    public static void injectActivityHelper(BaseFlowFragment instance, ActivityHelper activityHelper) {
        instance.activityHelper = activityHelper;
    }

    public static void injectResourceProvider(BaseFlowFragment instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }
}
