package unnamed;

import android.content.Context;

/**
 * Builds an options picker (the app's OptionsPickerView over a PickerViewConfig of the options
 * layout). The listener is told the chosen indices when the picker is submitted.
 */
public class AddressPickerBuilder {
    private final PickerViewConfig config = new PickerViewConfig(PickerViewConfig.optionsLayoutType);

    public AddressPickerBuilder(Context context, ViewPositionListener listener) {
        config.context = context;
        config.timeSelectListener = listener;
    }

    public AddressPickerBuilder setTitleText(String text) {
        config.titleBarText = text;
        return this;
    }

    public AddressPickerBuilder setTitleColor(int color) {
        config.titleColor = color;
        return this;
    }

    public AddressPickerBuilder setSubmitColor(int color) {
        config.submitColor = color;
        return this;
    }

    /** Text size (sp) of the wheels' items. */
    public AddressPickerBuilder setContentTextSize(int size) {
        config.textSizeOut = size;
        return this;
    }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<T>(config);
    }
}
