/*
 * Holds a paged response: a status code, a message and a Data block with total, totalPage,
 * pageSize, pageNum and a list of order records. Each order record carries receiver details, money
 * amounts and its own list of item records, giving the path OrderBean, Data, Lists, OrderItemList.
 * Every class shares one reflective toString, so printing the root renders every page entry and
 * every item beneath it. The nested types are non-static inner classes and can only be created
 * through an instance of their enclosing class.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class OrderBean implements Serializable {

    public int code;
    public String message;
    public Data data;
    /**
     * Joins the public fields from getFields, in whatever order it yields, as name=value entries
     * each followed by "\n,", then removes the final comma. A field whose read throws is skipped
     * without notice.
     */
    @Override
    public String toString() {
        Field [] fieldArr=this.getClass().getFields();
        String value="";
        int lenth=fieldArr.length;
        for (Field field : fieldArr) {
            try {
                value+=field.getName()+"="+field.get(this)+"\n,";
            }catch (Exception e){

            }

        }
        return this.getClass().getSimpleName()+"["+(lenth==0?value:value.substring(0,value.length()-1))+"]";
    }


    public class Data implements Serializable{
        @Override
        public String toString() {
            Field [] fieldArr=this.getClass().getFields();
            String value="";
            int lenth=fieldArr.length;
            for (Field field : fieldArr) {
                try {
                    value+=field.getName()+"="+field.get(this)+"\n,";
                }catch (Exception e){

                }

            }
            return this.getClass().getSimpleName()+"["+(lenth==0?value:value.substring(0,value.length()-1))+"]";
        }

        /**
         * The paging counters are ints, so a response that lacks them leaves them at 0, not null.
         */
        public int total;
        public int totalPage;
        public int pageSize;
        public int pageNum;
        /**
         * Elements print through Lists.toString, so a page of many orders produces one long string
         * with every item included.
         */
        public List<Lists> list;



        /**
         * One order record; its int fields read 0 when unset, while its Strings, Doubles and item
         * list stay null.
         */
        public class Lists implements Serializable{
            @Override
            public String toString() {
                Field [] fieldArr=this.getClass().getFields();
                String value="";
                int lenth=fieldArr.length;
                for (Field field : fieldArr) {
                    try {
                        value+=field.getName()+"="+field.get(this)+"\n,";
                    }catch (Exception e){

                    }

                }
                return this.getClass().getSimpleName()+"["+(lenth==0?value:value.substring(0,value.length()-1))+"]";
            }

            public int status;
            public int id;
            public int payType;

            public int memberId;
            public int sourceType;
            public int orderType;
            public int integration;
            public int growth;
            public int confirmStatus;
            public int deleteStatus;
            public String orderSn;
            public String receiverCity;
            public String receiverRegion;
            public String receiverPostCode;
            public String createTime;
            public String receiverPhone;
            public String receiverName;
            public String receiverProvince;
            public String receiverDetailAddress;
            public String promotionInfo;
            public String memberUsername;

            /**
             * Printed through each OrderItemList's own toString inside this record's output.
             */
            public List<OrderItemList> orderItemList;
            /**
             * Money amounts are Double wrappers: an absent amount is null and prints as "null",
             * whereas 0 would print as "0.0".
             */
            public Double couponAmount;
            public Double integrationAmount;

            public Double payAmount;
            public Double discountAmount;
            public Double totalAmount;
            public Double freightAmount;
            public Double promotionAmount;

            /**
             * Has the same field set as the item class in OrderDetailBean but is a distinct type;
             * an instance needs an enclosing Lists object.
             */
            public class OrderItemList implements Serializable{
                @Override
                public String toString() {
                    Field [] fieldArr=this.getClass().getFields();
                    String value="";
                    int lenth=fieldArr.length;
                    for (Field field : fieldArr) {
                        try {
                            value+=field.getName()+"="+field.get(this)+"\n,";
                        }catch (Exception e){

                        }

                    }
                    return this.getClass().getSimpleName()+"["+(lenth==0?value:value.substring(0,value.length()-1))+"]";
                }

                public int productId;
                public int orderId;
                public int productSkuId;
                public int productCategoryId;

                public int productQuantity;
                public int giftIntegration;

                public int id;
                public int giftGrowth;

                public String productPic;
                public String productAttr;
                public String orderSn;
                public String promotionName;
                public String productName;
                public String productBrand;
                public String productSn;
                public String productSkuCode;

                /**
                 * Double, so null is possible; assigning one to a double unboxes it and throws
                 * NullPointerException when it is null.
                 */
                public Double productPrice;
                public Double promotionAmount;
                public Double realAmount;
                public Double integrationAmount;
                public Double couponAmount;
            }
        }
    }
}
