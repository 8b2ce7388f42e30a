/*
 * Holds a code/message pair and a Data payload. The payload groups one Product with three lists:
 * SKU stock rows, name/value attribute pairs and coupons. All four payload classes are non-static
 * inner classes of Data, so each instance is tied to a Data instance, which in turn is tied to a
 * ProductDetailBean. Each class only stores values, and its toString prints its public fields by
 * reflection, so the top-level string contains the product, every list element and every coupon,
 * each in its own bracketed block.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

//商品详情
public class ProductDetailBean implements Serializable {
    public int code;
    public String message;
    /**
     * Declared after code and message, but the printed order comes from reflection and is not
     * guaranteed to follow this declaration order.
     */
    public Data data;
    @Override
    public String toString() {
        Field[] fields = this.getClass().getFields();
        String properties = "";
        for (Field field : fields) {
            try {
                // A null field prints as "null" through string concatenation rather than throwing,
                // so a partly filled tree can still be printed.
                String property = field.getName() + "=" + field.get(this) + "\n," ;
                properties += property;
            } catch (Exception e) {}
        }
        // For a bean with only code set to 1 and the rest null, the result is
        // "ProductDetailBean[code=1\n,message=null\n,data=null\n]". Only the last comma is
        // removed. The ternary avoids substring(0, -1) when no public field exists.
        return this.getClass().getSimpleName() + "[" + (fields.length == 0 ? properties : properties.substring(0, properties.length()-1))  + "]";
    }

    public class Data implements Serializable{
        public Product product;
        /**
         * The lists print through their own toString, which calls each element's toString in turn,
         * so each SkuStockList row appears as "SkuStockList[...]" inside square brackets.
         */
        public List<SkuStockList> skuStockList;
        public List<ProductAttributeVtoList> productAttributeVtoList;
        public List<CouponList> couponList;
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

        /**
         * The enclosing-instance reference of this inner class is not a public field, so Product's
         * string shows only its own fields and never repeats Data.
         */
        public class Product implements Serializable{
            public int id;
            public int productCategoryId;
            public String name;
            public String subTitle;
            public String description;
            public Double price;
            /**
             * Unlike price, which is a Double, this value and promotionType are kept as Strings
             * and are printed exactly as stored.
             */
            public String promotionPrice;
            public String promotionType;
            public int brandId;
            public String keywords;
            public String albumPics;
            public String detailMobileHtml;
            public int sale;
            /**
             * Boxed Double, so an unset maximum reads null, while the int fields such as sale read
             * 0.
             */
            public Double maxPrice;
            public String serviceIds;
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
        /**
         * Stock counters are plain ints defaulting to 0, and price is a boxed Double that may be
         * null.
         */
        public class SkuStockList implements Serializable{
            public int id;
            public int productId;
            public String skuCode;
            public Double price;
            public int stock;
            public int lowStock;
            public int lockStock;
            public String spData;
            public String pic;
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
        /**
         * Only two String fields, so its output has the form
         * "ProductAttributeVtoList[name=...\n,value=...\n]".
         */
        public class ProductAttributeVtoList implements Serializable{
            public String name;
            public String value;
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
        /**
         * Mirrors a coupon record with a receive status and counters, all set from outside.
         * Nothing here validates them or relates them to each other.
         */
        public class CouponList implements Serializable{
            public int id;
            public String name;
            public int type;
            public int useType;
            /**
             * Held as an int, so minPoint and amount can carry whole numbers only.
             */
            public int minPoint;
            public int amount;
            public int receiveCount;
            public int platform;
            public int perLimit;
            public String startTime;
            public String endTime;
            public int useCount;
            public int publishCount;
            public int receiveStatus;
            public int count;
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
