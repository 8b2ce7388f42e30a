/*
 * Holds a code/message envelope whose Data payload carries page counters (total, pageSize,
 * totalPage, pageNum) and a list of Lists entries with product ids, flags, prices and text. The
 * Lists class is declared separately from the similarly shaped one in ProductBean, so the two
 * types are not interchangeable. Each class stores values only. Its toString reflects over public
 * fields, and nested objects print through their own toString, giving one bracketed block per
 * level.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

//搜索
public class SearchBean implements Serializable {
    public Data data;
    public String message;
    public int code;
    @Override
    public String toString() {
        Field[] fields = this.getClass().getFields();
        String properties = "";
        for (Field field : fields) {
            try {
                // field.get on a public field of this public class returns the current value,
                // boxing a primitive int such as code.
                String property = field.getName() + "=" + field.get(this) + "\n," ;
                properties += property;
            } catch (Exception e) {}
        }
        // Trimming one character removes the final comma, so a SearchBean with fields code,
        // message and data prints three newline-terminated entries between brackets. With no
        // public fields the untrimmed empty string is used.
        return this.getClass().getSimpleName() + "[" + (fields.length == 0 ? properties : properties.substring(0, properties.length()-1))  + "]";
    }

    /**
     * Inner class bound to a SearchBean instance. Serializing it pulls the enclosing bean along
     * through the hidden outer reference.
     */
    public class Data implements Serializable{
        public int total;
        public int pageSize;
        public int totalPage;
        public int pageNum;
        /**
         * The list's own toString wraps the element strings in square brackets and separates them
         * with ", ".
         */
        public List<Lists> list;
        @Override
        public String toString() {
            Field[] fields = this.getClass().getFields();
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
             * Boxed price fields may be null. The many int status fields default to 0 when never
             * assigned.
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
                Field[] fields = this.getClass().getFields();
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
