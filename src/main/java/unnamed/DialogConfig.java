/*
 * Holds the display settings for a dialog and builds them through a fluent Builder. Builder string
 * fields start as the NULL_VALUE marker and its flags start false. build copies every builder
 * field into a new DialogConfig, and isValid lets readers tell an unset string from a set one. The
 * no-arg constructor skips the builder, which leaves the strings null rather than set to the
 * marker. All fields stay public and writable after construction.
 */
package unnamed;

import androidx.annotation.Nullable;

/**
 * 弹窗配置对象
 * 用于封装弹窗的显示配置参数
 */
public final class DialogConfig {
    public boolean enabled;
    public String title;
    public String message;
    public boolean dismissible;
    public String hint;
    public boolean closeable;
    public String buttonText;
    public String iconUrl;

    // 使用不可变字符串标记null值
    public static final String NULL_VALUE = "__NULL__";

    public static class Builder {
        public boolean enabled = false;
        /**
         * Because strings start at the marker instead of null, defaults() yields strings for which
         * isValid returns false.
         */
        public String title = NULL_VALUE;
        public String message = NULL_VALUE;
        public boolean dismissible = false;
        public String hint = NULL_VALUE;
        public boolean closeable = false;
        public String buttonText = NULL_VALUE;
        public String iconUrl = NULL_VALUE;
        public String extra = NULL_VALUE;

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        /**
         * A null passed here replaces the marker, and isValid(null) returns true, so a null title
         * reads as set.
         */
        public Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(@Nullable String message) {
            this.message = message;
            return this;
        }

        /**
         * Takes no argument and only sets the flag to true, so a builder cannot switch it back
         * off; setCloseable works the same way.
         */
        public Builder setDismissible() {
            this.dismissible = true;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setCloseable() {
            this.closeable = true;
            return this;
        }

        public Builder setButtonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setExtra(String extra) {
            this.extra = extra;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values, so one builder can
         * produce several configs, and later setter calls do not change configs already built.
         */
        public DialogConfig build() {
            return new DialogConfig(this);
        }
    }

    public DialogConfig() {
    }

    public DialogConfig(Builder builder) {
        this.enabled = builder.enabled;
        this.title = builder.title;
        this.message = builder.message;
        this.dismissible = builder.dismissible;
        this.hint = builder.hint;
        this.closeable = builder.closeable;
        this.buttonText = builder.buttonText;
        this.iconUrl = builder.iconUrl;
        this.extra = builder.extra;
    }

    // Getter方法
    public boolean isEnabled() { return enabled; }
    @Nullable
    public String getTitle() { return title; }
    @Nullable
    public String getMessage() { return message; }
    public boolean isDismissible() { return dismissible; }
    public String getHint() { return hint; }
    public boolean isCloseable() { return closeable; }
    public String getButtonText() { return buttonText; }
    public String getIconUrl() { return iconUrl; }
    public String getExtra() { return extra; }

    // 检查字段值是否有效
    public static boolean isValid(String value) {
        // Example: isValid(NULL_VALUE) is false and isValid("OK") is true.
        return !NULL_VALUE.equals(value);
    }

    // 提供默认配置
    public static DialogConfig defaults() {
        return new Builder().build();
    }

    public String extra;
}
