// Stand-in for MPAndroidChart (v2 API, com.github.mikephil.charting), written for this project:
// only the members the app calls and what the bar chart needs to draw them. Not the library's code.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Told when a tap selects a value of the chart, or selects nothing.
 */
public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    void onNothingSelected();
}
