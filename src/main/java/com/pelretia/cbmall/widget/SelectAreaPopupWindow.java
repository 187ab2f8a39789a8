/*
 * Popup with three linked wheels, for province, city and area, that picks a region from the data
 * given to setData. setData must run before any wheel scrolls or the button is tapped. It stores
 * the province array, a map of city arrays keyed by province name and a map of area arrays keyed
 * by city name, then fills the lower wheels. When a wheel stops scrolling, onScrollingFinished
 * refills the wheels below it and refreshes the three mCurrent name fields. The button passes
 * those fields to the OnSelectListener.
 */
package com.pelretia.cbmall.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelretia.cbmall.R;

import java.util.Map;

import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class SelectAreaPopupWindow extends PopupWindow implements OnWheelScrollListener {

    private Context mContext;
    private View contentView;
    private WheelView province;
    private WheelView city;
    private WheelView area;
    private TextView button;
    private OnSelectListener mOnSelectListener;
    private String mCurrentProvinceName;
    private String mCurrentCityName;
    /**
     * Starts empty so the button handler's trim() has a value before any data is set.
     */
    private String mCurrentAreaName = "";
    private String[] mProvinceData;
    private Map<String, String[]> mCityDataMap;
    private Map<String, String[]> mAreaDataMap;

    public SelectAreaPopupWindow(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_area_wheel, null);
        province = (WheelView) contentView.findViewById(R.id.province);
        city = (WheelView) contentView.findViewById(R.id.city);
        area = (WheelView) contentView.findViewById(R.id.area);
        button = (TextView) contentView.findViewById(R.id.button);

        province.setWheelBackground(android.R.color.white);
        city.setWheelBackground(android.R.color.white);
        area.setWheelBackground(android.R.color.white);
        province.setWheelForeground(R.drawable.wheel_val_holo);
        city.setWheelForeground(R.drawable.wheel_val_holo);
        area.setWheelForeground(R.drawable.wheel_val_holo);
        // fully transparent white, i.e. no shadow
        province.setShadowColor(0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF);
        city.setShadowColor(0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF);
        area.setShadowColor(0x00FFFFFF, 0x00FFFFFF, 0x00FFFFFF);
        // The same listener on all three wheels sends every scroll end to onScrollingFinished,
        // which tells them apart by identity.
        province.addScrollingListener(this);
        city.addScrollingListener(this);
        area.addScrollingListener(this);

        province.setVisibleItems(5); // Number of items
        city.setVisibleItems(5); // Number of items
        area.setVisibleItems(5); // Number of items

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnSelectListener != null) {
                    // updateAreas stores "" when the chosen city has no area list, and then the
                    // names shift down one level: the province is sent as both province and city,
                    // and the city as area. For example, province P with city C and no areas is
                    // reported as (P, P, C). The fields themselves are rewritten, so a second tap
                    // reports the same values.
                    if (mCurrentAreaName.trim().equals("")) {
                        mCurrentAreaName = mCurrentCityName;
                        mCurrentCityName = mCurrentProvinceName;
                        mOnSelectListener.onSelect(SelectAreaPopupWindow.this, mCurrentProvinceName, mCurrentCityName, mCurrentAreaName);
                    } else {
                        mOnSelectListener.onSelect(SelectAreaPopupWindow.this, mCurrentProvinceName, mCurrentCityName, mCurrentAreaName);
                    }

                }
            }
        });

        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.PopupAnimation);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setData(String[] provinceData, Map<String, String[]> cityData, Map<String, String[]> areaData) {
        mProvinceData = provinceData;
        mCityDataMap = cityData;
        mAreaDataMap = areaData;

        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(mContext, mProvinceData);
        province.setViewAdapter(adapter);
        // Order matters: updateCities sets mCurrentProvinceName, which updateAreas needs to look
        // up the city list; updateCities also refreshes the area wheel.
        updateCities();
        updateAreas();
    }

    /**
     * Updates the area wheel
     */
    private void updateAreas() {
        // Requires mCityDataMap to hold an array for mCurrentProvinceName with an element at the
        // city wheel's position; this lookup has no null check.
        int pCurrent = city.getCurrentItem();
        mCurrentCityName = mCityDataMap.get(mCurrentProvinceName)[pCurrent];
        String[] areas = mAreaDataMap.get(mCurrentCityName);
        // A city missing from the area map gets a single empty entry, which the button handler
        // treats as having no area.
        if (areas == null) {
            areas = new String[]{""};
        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(mContext, areas);
        area.setViewAdapter(adapter);
        // Resetting to the first item keeps the wheel in step with mCurrentAreaName, which is set
        // from areas[0].
        area.setCurrentItem(0);
        mCurrentAreaName = areas[0];
    }

    /**
     * Updates the city wheel
     */
    private void updateCities() {
        int pCurrent = province.getCurrentItem();
        mCurrentProvinceName = mProvinceData[pCurrent];
        String[] cities = mCityDataMap.get(mCurrentProvinceName);
        if (cities == null) {
            // The fallback is shown on the wheel only and is not added to mCityDataMap.
            cities = new String[]{""};
        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(mContext, cities);
        city.setViewAdapter(adapter);
        // The city wheel restarts at its first item, so updateAreas then reads city index 0 of the
        // new province.
        city.setCurrentItem(0);
        updateAreas();
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        if (wheel == province) {
            updateCities();
        } else if (wheel == city) {
            updateAreas();
        } else {
            // This branch handles the area wheel. The local area shadows the field. If the current
            // city has no area list, mCurrentAreaName keeps the "" set by updateAreas.
            String[] area = mAreaDataMap.get(mCurrentCityName);
            if (area != null) {
                mCurrentAreaName = area[wheel.getCurrentItem()];
            }
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        /**
         * The popup is passed as the first argument; the button never closes it, so it stays open
         * unless the listener dismisses it.
         */
        void onSelect(PopupWindow popupWindow, String provinceStr, String cityStr, String areaStr);
    }
}
