package com.lorriria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The car types a store inspector can choose.
 */
public class CarListBean implements Serializable {
    public int code;
    public String message;
    public List<Data> data;

    public class Data implements Serializable {
        public int id;
        public String name;
    }
}
