// Stand-in for MPAndroidChart's ILineDataSet (MPAndroidChart is not served here); LineDataSet is the one kind of it.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
