package app.picker;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelAreaPicker;

import java.util.Objects;

public class ProvincePickerListener implements WheelPicker.a{

    public final WheelAreaPicker picker;

    public ProvincePickerListener(WheelAreaPicker picker) {
        this.picker = picker;
    }

    @Override
    public void a(WheelPicker picker, Object data, int position) {
        // Throws NullPointerException when b holds null at position; c is then cleared before the
        // static a call.
        Objects.requireNonNull(this.picker.b.get(position));

        this.picker.c = null;
        WheelAreaPicker.a(this.picker, position);
    }
}
