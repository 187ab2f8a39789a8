// Stand-in for MPAndroidChart (v2 API, com.github.mikephil.charting), written for this project:
// only the members the app calls and what the bar chart needs to draw them. Not the library's code.
package com.github.mikephil.charting.components;

/**
 * A y axis (left or right of the chart).
 */
public class YAxis extends ComponentBase {
}
