/*
 * Gson target for the collected-products list: code, message and one page with pageNum, totalPage
 * and the entries. Each entry gives a product's id, name, picture and price, and the price is a
 * nullable Double.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of the member's collected products.
 */
public class CollectProductBean implements Serializable {
    public int code;
    public String message;
    public Data data;

    public class Data implements Serializable {
        public int pageNum;
        public int totalPage;
        public List<Lists> list;

        public class Lists implements Serializable {
            public int productId;
            public String productName;
            public String productPic;
            public Double productPrice;
        }
    }
}
