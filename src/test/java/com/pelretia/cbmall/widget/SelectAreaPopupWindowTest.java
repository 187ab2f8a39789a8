/*
 * Reads the city.json asset as the address screens do, builds a province-to-cities map and a
 * city-to-areas map from it, and feeds them to SelectAreaPopupWindow. Each wheel is set with
 * setCurrentItem and then passed to onScrollingFinished on the popup, the call that refills the
 * wheels below; the confirm button reports the three names through OnSelectListener. The second
 * test drives the inner NumberPicker of the province wheel with a real tap and clock steps
 * instead, and checks that the wheel settles and the city wheel is refilled.
 */
package com.pelretia.cbmall.widget;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.pelretia.cbmall.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import kankan.wheel.widget.WheelView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The address picker of RegEnterpriseActivity and EditExAddressActivity: the one-line city.json
 * asset feeds three wheels, and a settled pick on a wheel refills the wheels below it (a province
 * with fewer cities than the last one too). The wheels are the kankan stand-in over NumberPicker.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SelectAreaPopupWindowTest {

    @Test
    public void picksCascadeFromTheCityAsset() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // read as the activities do: the first line, {cityList: [{p, c: [{n, a: [{s}]}]}]}
        BufferedReader reader = new BufferedReader(new InputStreamReader(activity.getAssets().open("city.json"), "UTF-8"));
        // Only the first line is read, so the asset must keep all its JSON on one line.
        JSONArray list = new JSONObject(reader.readLine()).getJSONArray("cityList");
        reader.close();
        String[] provinces = new String[list.length()];
        Map<String, String[]> cities = new HashMap<>();
        Map<String, String[]> areas = new HashMap<>();
        // For each province p, its list c gives city names n, and each city's list a gives area
        // names s; areas is keyed by city name alone, so two cities with the same name would share
        // one entry.
        for (int i = 0; i < list.length(); i++) {
            provinces[i] = list.getJSONObject(i).getString("p");
            JSONArray cs = list.getJSONObject(i).getJSONArray("c");
            String[] names = new String[cs.length()];
            for (int j = 0; j < cs.length(); j++) {
                names[j] = cs.getJSONObject(j).getString("n");
                JSONArray as = cs.getJSONObject(j).getJSONArray("a");
                String[] areaNames = new String[as.length()];
                for (int k = 0; k < as.length(); k++) {
                    areaNames[k] = as.getJSONObject(k).getString("s");
                }
                areas.put(names[j], areaNames);
            }
            cities.put(provinces[i], names);
        }
        // The cascade below needs 广东省 in the asset; indexOf gives -1 otherwise.
        int guangdong = Arrays.asList(provinces).indexOf("广东省");

        SelectAreaPopupWindow popup = new SelectAreaPopupWindow(activity);
        popup.setData(provinces, cities, areas);
        final String[] chosen = new String[3];
        popup.setOnSelectListener(new SelectAreaPopupWindow.OnSelectListener() {
            @Override
            public void onSelect(PopupWindow window, String province, String city, String area) {
                chosen[0] = province;
                chosen[1] = city;
                chosen[2] = area;
            }
        });
        WheelView province = (WheelView) popup.getContentView().findViewById(R.id.province);
        WheelView city = (WheelView) popup.getContentView().findViewById(R.id.city);
        WheelView area = (WheelView) popup.getContentView().findViewById(R.id.area);

        // Each pick is followed by onScrollingFinished on that wheel, so the wheels below hold the
        // chosen province's cities and the chosen city's areas before the next pick.
        province.setCurrentItem(guangdong);
        popup.onScrollingFinished(province);
        // Index 1 of the cities and index 2 of the areas must be 深圳市 and 南山区 in the asset for the
        // assertion below.
        city.setCurrentItem(1);
        popup.onScrollingFinished(city);
        area.setCurrentItem(2);
        popup.onScrollingFinished(area);
        popup.getContentView().findViewById(R.id.button).performClick();
        assertEquals("广东省 深圳市 南山区", chosen[0] + " " + chosen[1] + " " + chosen[2]);

        // back to a province with a single city: the city wheel shrinks and restarts at 0
        province.setCurrentItem(0);
        popup.onScrollingFinished(province);
        // The city wheel must restart at 0 even though it was at 1, which may not exist in the
        // shorter list.
        assertEquals(0, city.getCurrentItem());
        popup.getContentView().findViewById(R.id.button).performClick();
        // Expected names come from the maps: the first province, its first city, and that city's
        // first area.
        assertEquals(provinces[0] + " " + cities.get(provinces[0])[0] + " " + areas.get(cities.get(provinces[0])[0])[0],
                chosen[0] + " " + chosen[1] + " " + chosen[2]);
    }

    @Test
    public void aTapBelowTheMiddleSettlesOnTheNextItemAndRefillsTheWheelsBelow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String[]> cities = new HashMap<>();
        cities.put("浙江省", new String[]{"杭州市"});
        cities.put("江苏省", new String[]{"南京市", "苏州市"});
        Map<String, String[]> areas = new HashMap<>();
        SelectAreaPopupWindow popup = new SelectAreaPopupWindow(activity);
        popup.setData(new String[]{"浙江省", "江苏省"}, cities, areas);
        final String[] chosen = new String[3];
        popup.setOnSelectListener(new SelectAreaPopupWindow.OnSelectListener() {
            @Override
            public void onSelect(PopupWindow window, String province, String city, String area) {
                chosen[0] = province;
                chosen[1] = city;
                chosen[2] = area;
            }
        });
        View content = popup.getContentView();
        // Measuring at width 900 and laying out gives the NumberPicker a real size, so the touch
        // coordinates below fall inside it.
        content.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        content.layout(0, 0, 900, content.getMeasuredHeight());
        WheelView province = (WheelView) content.findViewById(R.id.province);
        // The WheelView's first child is the NumberPicker that receives the touch.
        NumberPicker picker = (NumberPicker) province.getChildAt(0);

        long t = SystemClock.uptimeMillis();
        float x = picker.getWidth() / 2f;
        // 5 pixels above the bottom edge is below the middle item, where a NumberPicker tap steps
        // to the next value.
        float y = picker.getHeight() - 5;
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y, 0));
        // Twenty steps of 50 ms, one second of looper time, each followed by computeScroll so the
        // picker's scroller advances until the picker settles.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            picker.computeScroll();
        }
        // The province wheel moved from 0 (浙江省) to 1 (江苏省).
        assertEquals(1, province.getCurrentItem());
        // areas is empty, so no city has areas; after the refill the first city of 江苏省, 南京市, is
        // reported last.
        content.findViewById(R.id.button).performClick();
        // a city without areas reports province, province, city
        assertEquals("江苏省 江苏省 南京市", chosen[0] + " " + chosen[1] + " " + chosen[2]);
    }
}
