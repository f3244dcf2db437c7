// Stand-in for com.aigestudio.wheelpicker.widgets.WheelYearPicker, written from the app's calls:
// a WheelPicker of the years yearStart..yearEnd (Integer items).
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.List;

public class WheelYearPicker extends WheelPicker {
    private int yearStart = 1000;
    private int yearEnd = 3000;

    public WheelYearPicker(Context context) {
        this(context, null);
    }

    public WheelYearPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts on yearStart (1000), whereas the library's WheelYearPicker selects the current
        // year when it is created.
        fill(yearStart);
    }

    private void fill(int keep) {
        List<Integer> years = new ArrayList<>();
        for (int y = yearStart; y <= yearEnd; y++) years.add(y);
        setData(years);
        setSelectedYear(keep);
    }

    public int getYearEnd() {
        return yearEnd;
    }

    public void setYearEnd(int end) {
        int keep = getSelectedYear();
        yearEnd = end;
        fill(keep);
    }

    public int getSelectedYear() {
        return yearStart + getCurrentItemPosition();
    }

    public void setSelectedYear(int year) {
        setSelectedItemPosition(year - yearStart);
    }
}
