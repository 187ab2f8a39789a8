// Stand-in for MPAndroidChart (v2 API, com.github.mikephil.charting), written for this project:
// only the members the app calls and what the bar chart needs to draw them. Not the library's code.
package com.github.mikephil.charting.data;

/**
 * The value of one bar.
 */
public class BarEntry extends Entry {

    public BarEntry(float val, int xIndex, Object data) {
        super(val, xIndex, data);
    }
}
