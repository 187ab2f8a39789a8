/*
 * Configures a target number, duration and end callback; start runs it.
 */
package com.pelretia.cbmall.widget;

public interface IRiseNumber {

	void withNumber(int number);

	void withNumber(float number);

	void setDuration(long duration);

    void setOnEndListener(RiseNumberTextView.EndListener callback);

    void start();
}
