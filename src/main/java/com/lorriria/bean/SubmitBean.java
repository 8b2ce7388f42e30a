/*
 * Holds a code/message pair and a Data payload made of one Order and a list of OrderItemList rows.
 * Both are non-static inner classes of Data, so each instance is tied to a Data instance, which is
 * tied to a SubmitBean. No totals or amounts are calculated or cross-checked here. Every class
 * only stores what is assigned, and its toString prints its public fields by reflection, so
 * printing the top bean dumps the order header and every item line.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

//提交订单
public class SubmitBean implements Serializable {
    /**
     * Left null until assigned, and then printed as "data=null".
     */
    public Data data;
    public String message;
    public int code;
    @Override
    public String toString() {
        Field[] fields = this.getClass().getFields();
        String properties = "";
        for (Field field : fields) {
            try {
                // Each entry ends with a newline and a comma, so the printed fields appear one per
                // line, with the comma at the start of the following line.
                String property = field.getName() + "=" + field.get(this) + "\n," ;
                properties += property;
            } catch (Exception e) {}
        }
        // Only the last comma is removed, so the string ends with a newline just before the
        // closing bracket. The guard on fields.length avoids substring(0, -1) on an empty string.
        return this.getClass().getSimpleName() + "[" + (fields.length == 0 ? properties : properties.substring(0, properties.length()-1))  + "]";
    }

    /**
     * Its enclosing-instance link is not a public field, so the string shows order and
     * orderItemList but no reference back to SubmitBean.
     */
    public class Data implements Serializable{
        public Order order;
        public List<OrderItemList> orderItemList;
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

        public class Order implements Serializable{
            /**
             * A String here, while memberId is an int, so it prints exactly as stored.
             */
            public String id;
            public int memberId;
            public String orderSn;
            public String createTime;
            public String memberUsername;
            /**
             * Boxed Double that may be null, whereas discountAmount, freightAmount and the other
             * amount counters below are ints defaulting to 0.
             */
            public Double totalAmount;
            public int discountAmount;
            public int freightAmount;
            public int status;
            public int confirmStatus;
            public int deleteStatus;
            public int integrationAmount;
            public int couponAmount;
            public int payType;
            public int sourceType;
            public int integration;
            public int growth;
            public int promotionAmount;
            public String receiverName;
            public String receiverPhone;
            public String receiverPostCode;
            public String receiverProvince;
            public String receiverCity;
            public String receiverRegion;
            public String receiverDetailAddress;
            public int orderType;
            public String promotionInfo;
            /**
             * Kept as a String rather than a number, so it is printed verbatim and holds no
             * numeric relation to totalAmount in this class.
             */
            public String payAmount;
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
         * One row per ordered product. It is printed through the List's toString as
         * "[OrderItemList[...], OrderItemList[...]]".
         */
        public class OrderItemList implements Serializable{
            public int orderId;
            public String orderSn;
            public int productId;
            public String productPic;
            public String productName;
            public String productBrand;
            public String productSn;
            /**
             * productPrice and realAmount are boxed and may be null. productQuantity and the int
             * amounts read 0 when unset.
             */
            public Double productPrice;
            public int productQuantity;
            public int productSkuId;
            public String productSkuCode;
            public int productCategoryId;
            public int promotionAmount;
            public int couponAmount;
            public int integrationAmount;
            public Double realAmount;
            public int giftIntegration;
            public int giftGrowth;
            public String promotionName;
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
