package app.picker;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelAreaPicker;

import java.util.Objects;

public class ProvincePickerListener implements WheelPicker.OnItemSelectedListener{

    public final WheelAreaPicker picker;

    public ProvincePickerListener(WheelAreaPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        // Throws NullPointerException when b holds null at position; c then holds the selected
        // province's cities before the static a call.
        Objects.requireNonNull(this.picker.b.get(position));

        this.picker.c = this.picker.b.get(position).getCity();
        WheelAreaPicker.a(this.picker, position);
    }
}
