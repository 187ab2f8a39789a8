package com.pelretia.cbmall.widget;

import android.app.Activity;
import android.view.View;

import com.bigkoo.snappingstepper.SnappingStepper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The exchange quantity of ExProductDetailActivity: starts at 1, never below 1 (no empty order),
 * never above the stock set through setMaxValue.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SnappingStepperBoundsTest {

    @Test
    public void valueStaysBetweenOneAndTheStock() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SnappingStepper stepper = new SnappingStepper(activity);
        View minus = stepper.getChildAt(0);
        View plus = stepper.getChildAt(2);

        minus.performClick();
        assertEquals(1, stepper.getValue());

        stepper.setMaxValue(3);
        for (int i = 0; i < 5; i++) {
            plus.performClick();
        }
        assertEquals(3, stepper.getValue());

        stepper.setMaxValue(2);   // less stock for another spec pulls the value down
        assertEquals(2, stepper.getValue());

        stepper.setMaxValue(0);   // out of stock: still 1
        assertEquals(1, stepper.getValue());
    }
}
