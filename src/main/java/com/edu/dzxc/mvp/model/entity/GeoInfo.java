/*
 * Models a named region that holds cities, each with a list of area names. The region supplies its
 * name as picker text, which lets it feed the pickerview library's picker views directly.
 */
package com.edu.dzxc.mvp.model.entity;

import java.util.List;

import com.bigkoo.pickerview.model.IPickerViewData;

public class GeoInfo implements IPickerViewData {

    public String name;
    public List<City> city;

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * Nested level with its own name and area strings. Unlike the outer class, it does not
     * implement IPickerViewData.
     */
    public static class City{
        public String name;
        public List<String> area;

        @Override
        public String toString() {
            return "\"City\":" +
                    "{name='" + name + '\'' +
                    ", \"area\":" + area +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "\"GeoInfo\":" +
                "{name='" + name + '\'' +
                ", \"city\":" + city +
                '}';
    }
}
