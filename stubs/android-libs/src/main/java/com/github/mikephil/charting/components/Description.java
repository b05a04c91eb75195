// Stand-in for MPAndroidChart's Description (MPAndroidChart is not served here): the stand-in charts draw no description text, so
// only its switch is kept.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
