// Stand-in for the android-wheel library (kankan.wheel.widget), written for this project: only
// the members the app calls, built on android.widget.NumberPicker. Not the library's code.
package kankan.wheel.widget.adapters;

/**
 * The items of a wheel.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    /**
     * The text shown for the item at index.
     */
    CharSequence getItemText(int index);
}
