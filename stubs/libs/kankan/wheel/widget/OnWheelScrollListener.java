// Stand-in for the android-wheel library (kankan.wheel.widget), written for this project: only
// the members the app calls, built on android.widget.NumberPicker. Not the library's code.
package kankan.wheel.widget;

/**
 * Told when the user starts moving a wheel and when the wheel settles on an item.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
