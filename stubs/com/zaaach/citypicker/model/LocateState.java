/* Stand-in for CityPicker (com.zaaach.citypicker), not served: only what this app calls. */
package com.zaaach.citypicker.model;

/** The state codes of CityPicker.locateComplete. */
public class LocateState {
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;
}
