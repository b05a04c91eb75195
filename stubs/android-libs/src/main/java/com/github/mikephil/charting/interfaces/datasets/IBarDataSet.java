// Stand-in for MPAndroidChart's IBarDataSet (MPAndroidChart is not served here); BarDataSet is the one kind of it.
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {
}
