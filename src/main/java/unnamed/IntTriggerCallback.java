/*
 * Callback taking an int value plus mode and flag codes, declared as constants.
 */
package unnamed;

public interface IntTriggerCallback {

    int MODE_0 = 0x0;
    int MODE_1 = 0x1;
    int MODE_2 = 0x2;
    int MODE_3 = 0x3;
    int MODE_4 = 0x4;

    int FLAG_0 = 0x0;
    int FLAG_1 = 0x1;

    void onUpdate(int mode, int flag, int value);
}
