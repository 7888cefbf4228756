/*
 * Static setters that write a resource provider and an activity helper into a dialog's fields;
 * each call overwrites its field, and the two may run in either order.
 */
package Db;

import base.ActivityHelper;
import base.BaseDialog;
import resources.ResourceProvider;

/** Sets the fields every dialog has. */
public final class BaseDialogInjector {
    public static void injectResourceProvider(BaseDialog instance, ResourceProvider resourceProvider) {
        instance.resourceProvider = resourceProvider;
    }

    public static void injectActivityHelper(BaseDialog instance, ActivityHelper activityHelper) {
        instance.activityHelper = activityHelper;
    }
}
