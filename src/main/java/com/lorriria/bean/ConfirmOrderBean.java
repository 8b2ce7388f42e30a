/*
 * Holds a response made of a status code, a message and a data tree. The tree holds points
 * settings, amounts, cart lines, coupon records and addresses, and every class is built from
 * public fields that callers read and write directly. Each class overrides toString with the same
 * reflective routine, so printing the top object walks the whole tree: a field holding a nested
 * bean or a list renders through that object's own toString. All nested classes are non-static
 * inner classes, so an instance of any of them can only be created through an instance of its
 * enclosing class.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class ConfirmOrderBean implements Serializable{

    /**
     * Primitive, so it reads 0 when never set, unlike the Double and object fields, which stay
     * null.
     */
    public int code;
    public String message;
    /**
     * Null until assigned; toString then prints "data=null" instead of the nested block.
     */
    public Data data;
    /**
     * Builds "SimpleName[name=value...]" from getFields, which lists only public fields (inherited
     * ones included) in no order the API guarantees. The reference an inner class keeps to its
     * outer instance is not public, so it never shows. Each entry is followed by "\n,", and the
     * final substring drops only the last comma, so the output ends with a newline before "]".
     * Example: with code=200, message="ok" and data=null listed in that order, the result is
     * "ConfirmOrderBean[code=200\n,message=ok\n,data=null\n]". Any field whose read throws is left
     * out silently.
     */
    @Override
    public String toString() {
        Field [] fieldArr=this.getClass().getFields();
        String value="";
        int lenth=fieldArr.length;
        for (Field field : fieldArr) {
            try {
                // Concatenation calls toString on the field's value, so nested beans and lists of
                // beans print recursively; a null prints as "null" and primitives print their
                // number.
                value+=field.getName()+"="+field.get(this)+"\n,";
            }catch (Exception e){

            }

        }
        // With no public fields, value is empty and returned unchanged; otherwise the last
        // character, the trailing comma, is cut.
        return this.getClass().getSimpleName()+"["+(lenth==0?value:value.substring(0,value.length()-1))+"]";
    }



    /**
     * Non-static inner class: create it as outer.new Data(). Serializing it also writes the
     * enclosing ConfirmOrderBean through its implicit outer reference.
     */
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
         * A single settings object, while the three fields after it are lists whose element types
         * are the inner classes declared below.
         */
        public IntegrationConsumeSetting integrationConsumeSetting;
        public CalcAmount calcAmount;
        public List<CartPromotionItemList> cartPromotionItemList;
        public List<CouponHistoryDetailList> couponHistoryDetailList;
        public List<MemberReceiveAddressList> memberReceiveAddressList;


        /**
         * All five fields are primitive ints, so any value never assigned reads as 0 rather than
         * null.
         */
        public class IntegrationConsumeSetting implements Serializable{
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

            public int id;
            public int deductionPerAmount;
            public int maxPercentPerOrder;
            public int useUnit;
            public int couponStatus;
        }

        /**
         * Four amounts held as Double objects, so each one is null until set and prints as "null"
         * in toString.
         */
        public class CalcAmount implements Serializable{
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

            public Double totalAmount;
            public Double freightAmount;
            public Double promotionAmount;
            public Double payAmount;
        }

        /**
         * One cart line; every field is flat, so its toString never recurses.
         */
        public class CartPromotionItemList implements Serializable{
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

            public int productCategoryId;
            public String productName;
            public String productSn;
            public String productPic;
            public String productBrand;
            public Double price;
            public int quantity;
            public String skuName;
            public int productSkuId;
            public String productSkuCode;
            public String createDate;
            public int productId;
            public int id;
            public String promotionMessage;
            public int integration;
            public int growth;
            public int deleteStatus;
            public int realStock;
            public int memberId;
            public String memberNickname;
            /**
             * Held as text, unlike price, which is a Double.
             */
            public String reduceAmount;
        }

        /**
         * One coupon record; unlike the other list elements it nests further, holding a Coupon
         * object and two lists of the inner classes declared below.
         */
        public class CouponHistoryDetailList implements Serializable{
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


            public int couponId;
            public int useStatus;
            public String memberNickname;
            public int getType;
            public Coupon coupon;
            public List<CategoryRelationList> categoryRelationList;
            public List<ProductRelationList> productRelationList;
            public String createTime;
            public int memberId;
            public int id;
            public String couponCode;

            /**
             * Declares no fields, so getFields returns an empty array and toString yields just
             * "CategoryRelationList[]"; the same holds for ProductRelationList.
             */
            public class CategoryRelationList implements Serializable {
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
            }

            public class ProductRelationList implements Serializable {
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
            }

            /**
             * Reached through CouponHistoryDetailList.coupon, so its toString output appears
             * nested inside that record's output.
             */
            public class Coupon implements Serializable{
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


                public int platform;
                public int useType;

                public String name;
                public String endTime;
                public String startTime;

                /**
                 * Double, so it can be null, while amount just below is an int that defaults to 0.
                 */
                public Double minPoint;
                public int amount;

                public int type;
                public int receiveStatus;
                public int id;
            }
        }

        /**
         * One address entry with flat fields only, printed through the same reflective toString.
         */
        public class MemberReceiveAddressList implements Serializable {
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
             * The ints here default to 0 when a value is absent, while the String fields stay
             * null.
             */
            public int memberId;
            public String phoneNumber;
            public String city;
            public String name;
            public String detailAddress;
            public String region;
            public String province;
            public String postCode;
            public int defaultStatus;
            public int id;
        }
    }
}
