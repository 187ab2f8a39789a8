// Stand-in for MPAndroidChart (v2 API, com.github.mikephil.charting), written for this project:
// only the members the app calls and what the bar chart needs to draw them. Not the library's code.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * A set of bars drawn in one colour.
 */
public interface IBarDataSet {

    String getLabel();

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor();

    int getHighLightColor();

    /**
     * Space between the bars, in percent of a bar's slot.
     */
    float getBarSpacePercent();
}
