/*
 * Builds an Android task description holding the given label and primary color.
 */
package taskinfo;

import android.app.ActivityManager;

public class TaskDescriptions {
    public static ActivityManager.TaskDescription create(int color, String label) {
        return new ActivityManager.TaskDescription.Builder().setLabel(label).setPrimaryColor(color).build();
    }
}
