// Stand-in for MPAndroidChart's IPieDataSet (MPAndroidChart is not served here); PieDataSet is the one kind of it.
package com.github.mikephil.charting.interfaces.datasets;

public interface IPieDataSet {
}
