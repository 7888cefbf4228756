/*
 * Its single dependency is an ActivityHelper, which ActivityComponentImpl supplies.
 */
package di.delivery;

import base.ActivityHelper;

/** What a screen's graph takes from the activity. */
public interface ActivityComponent {
    ActivityHelper activityHelper();
}
