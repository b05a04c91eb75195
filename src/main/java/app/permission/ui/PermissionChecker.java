/*
 * Reports whether any of the given permissions is still not granted to the context.
 */
package app.permission.ui;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionChecker {
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public boolean hasMissingPermission(String... permissions) {
        // The check stops at the first denied permission and returns true. An empty argument list,
        // or one where all are granted, returns false.
        for (String str : permissions) {
            // -1 is the "permission denied" result
            if (ContextCompat.checkSelfPermission(this.context, str) == -1) {
                return true;
            }
        }
        return false;
    }
}
