// Stand-in for com.aigestudio.wheelpicker.widgets.WheelDayPicker, written from the app's calls:
// a WheelPicker of the days of its year/month (Integer items); a day past the month's end moves to
// the last day when the month changes.
package com.aigestudio.wheelpicker.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.aigestudio.wheelpicker.WheelPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WheelDayPicker extends WheelPicker {
    private int year;
    private int month;

    public WheelDayPicker(Context context) {
        this(context, null);
    }

    public WheelDayPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;
        fill();
    }

    private void fill() {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1);
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        List<Integer> list = new ArrayList<>();
        for (int d = 1; d <= days; d++) list.add(d);
        setData(list);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
        fill();
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
        fill();
    }

    public int getCurrentDay() {
        return getCurrentItemPosition() + 1;
    }

    public int getSelectedDay() {
        return getCurrentDay();
    }

    public void setSelectedDay(int day) {
        setSelectedItemPosition(day - 1);
    }
}
