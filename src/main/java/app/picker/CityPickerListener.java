package app.picker;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelAreaPicker;

import java.util.Objects;

public class CityPickerListener implements WheelPicker.OnItemSelectedListener{

    public final WheelAreaPicker picker;

    public CityPickerListener(WheelAreaPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        WheelPicker areaWheel = this.picker.j;
        // Throws NullPointerException if c or its entry at position is null; j then shows the
        // selected city's areas.
        Objects.requireNonNull(this.picker.c.get(position));
        areaWheel.setData(this.picker.c.get(position).getArea());
    }
}
