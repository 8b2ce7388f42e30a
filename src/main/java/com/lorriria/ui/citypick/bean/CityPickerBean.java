package com.lorriria.ui.citypick.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The regions of the asset city.json: provinces, their cities and the cities' districts.
 */
public class CityPickerBean implements Serializable {
    public Data data;

    public class Data implements Serializable {
        public List<Area> areas;
    }

    public class Area implements Serializable {
        public String name;
        public List<Area> children;
    }
}
