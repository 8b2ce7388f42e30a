/*
 * Holds a code/message pair and a Data payload. The payload has paging counters (total, pageSize,
 * totalPage, pageNum) and a list of Lists product entries, each a flat set of public ids, status
 * flags, prices and text fields. No value is derived here. Every class overrides toString to print
 * its own public fields by reflection, and because the payload's string includes the list's
 * string, printing the top object dumps every entry.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class ProductBean implements Serializable {
    public Data data;
    public String message;
    public int code;
    @Override
    public String toString() {
        // Reads public fields, inherited ones included, in whatever order reflection returns them,
        // not necessarily the declaration order.
        Field[] fields = this.getClass().getFields();
        String properties = "";
        for (Field field : fields) {
            try {
                String property = field.getName() + "=" + field.get(this) + "\n," ;
                properties += property;
            } catch (Exception e) {}
        }
        // With code 0 and message null this yields
        // "ProductBean[code=0\n,message=null\n,data=...\n]": the trailing comma is cut and the
        // last newline stays. The zero-length guard keeps substring from running with an end index
        // of -1.
        return this.getClass().getSimpleName() + "[" + (fields.length == 0 ? properties : properties.substring(0, properties.length()-1))  + "]";
    }

    /**
     * As a non-static inner class it keeps a hidden reference to its ProductBean. Java
     * serialization of a Data therefore also writes that enclosing bean, which succeeds only
     * because the outer class is Serializable too.
     */
    public class Data implements Serializable{
        public int total;
        public int pageSize;
        public int totalPage;
        public int pageNum;
        public List<Lists> list;
        @Override
        public String toString() {
            // Same call as this.getClass(): it reflects on the runtime class, so a subclass would
            // also print its added public fields.
            Field[] fields = getClass().getFields();
            String properties = "";
            for (Field field : fields) {
                try {
                    String property = field.getName() + "=" + field.get(this) + "\n," ;
                    properties += property;
                } catch (Exception e) {}
            }
            return this.getClass().getSimpleName() + "[" + (fields.length == 0 ? properties : properties.substring(0, properties.length()-1))  + "]";
        }

        public class Lists implements Serializable{
            public int id;
            public int brandId;
            public int productCategoryId;
            public int feightTemplateId;
            public int productAttributeCategoryId;
            public String name;
            public String pic;
            public String productSn;
            public int deleteStatus;
            public int publishStatus;
            public int newStatus;
            public int recommandStatus;
            public int previewStatus;
            public int verifyStatus;
            public int sort;
            public int sale;
            /**
             * price, originalPrice and weight are boxed and stay null when unset. The int fields
             * default to 0, so an absent number and a real zero print alike.
             */
            public Double price;
            public Double originalPrice;
            public String serviceIds;
            public int lowStock;
            public String unit;
            public Double weight;
            public int promotionPerLimit;
            public int promotionType;
            public String keywords;
            public String note;
            public String albumPics;
            public String detailTitle;
            public String subTitle;
            public int giftPoint;
            public int giftGrowth;
            public String productCategoryName;
            public String brandName;
            public int usePointLimit;
            public int stock;
            @Override
            public String toString() {
                Field[] fields = getClass().getFields();
                String properties = "";
                for (Field field : fields) {
                    try {
                        String property = field.getName() + "=" + field.get(this) + "\n," ;
                        properties += property;
                    } catch (Exception e) {}
                }
                return this.getClass().getSimpleName() + "[" + (fields.length == 0 ? properties : properties.substring(0, properties.length()-1))  + "]";
            }
        }
    }
}
