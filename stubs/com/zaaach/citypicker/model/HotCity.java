/* Stand-in for CityPicker (com.zaaach.citypicker), not served: only what this app calls. */
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
