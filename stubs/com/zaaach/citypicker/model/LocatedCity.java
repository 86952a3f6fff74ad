/* Stand-in for CityPicker (com.zaaach.citypicker), not served: only what this app calls. */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
