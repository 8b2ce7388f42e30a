/*
 * Gson target for recommendBrandList: a result code, a message, and the list of brands, each with
 * an id, logo and name.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Recommended brands.
 */
public class BandBean implements Serializable {
    public int code;
    public String message;
    public List<Data> data;

    public class Data implements Serializable {
        public int id;
        public String logo;
        public String name;
    }
}
