/*
 * Tints a tab's icon black when selected and gray when unselected, on API 21 and later; older
 * versions and tabs without icons are left as they are.
 */
package app.util;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.google.android.material.tabs.TabLayout;

public class TabIconTinter implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            // The drawable is tinted in place, so tabs sharing one drawable instance share its
            // tint.
            final Drawable icon = tab.getIcon();
            if (icon != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    icon.setTint(Color.BLACK);
                }
            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (tab != null) {
            final Drawable icon = tab.getIcon();
            if (icon != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    icon.setTint(Color.GRAY);
                }
            }
        }
    }

    /**
     * A reselected tab is already tinted black, so nothing changes here.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
