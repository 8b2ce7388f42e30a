/*
 * Gson target for bargainProductList: code and message, then one page holding pageNum, totalPage
 * and its products. Each product carries both an original price and a promotion price as nullable
 * Doubles, so a field missing from the JSON stays null rather than zero.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of special-offer products.
 */
public class BargainProductBean implements Serializable {
    public int code;
    public String message;
    public Data data;

    public class Data implements Serializable {
        public int pageNum;
        public int totalPage;
        public List<Lists> list;

        public class Lists implements Serializable {
            public int id;
            public String pic;
            public String name;
            public Double originalPrice;
            public Double promotionPrice;
            public int sale;
            public String unit;
            public String brandName;
            public int brandId;
        }
    }
}
