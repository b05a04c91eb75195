// Stand-in for MPAndroidChart's ComponentBase (MPAndroidChart is not served here): a part of a chart that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** In dp. */
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float size) {
        // The size is stored in dp without limits, unlike MPAndroidChart, which clamps it to 6–24
        // and stores pixels.
        textSize = size;
    }
}
