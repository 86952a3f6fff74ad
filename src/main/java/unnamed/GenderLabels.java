package unnamed;

/**
 * Gender as the share handlers hand it to the app.
 */
public final class GenderLabels {
    public static final String MALE = "男";
    public static final String FEMALE = "女";
}
