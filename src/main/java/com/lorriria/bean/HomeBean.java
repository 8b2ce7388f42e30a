/*
 * Holds a response of a status code, a message and a Data block carrying four lists:
 * advertisements, brands, hot products and new products. Hot product entries nest one level deeper
 * with their own coupon lists, making the deepest path HomeBean, Data, HotProductList, CouponList.
 * Every class reuses one reflective toString, so printing the root renders the whole tree, each
 * list through its elements' own output. All nested types are non-static inner classes and can
 * only be instantiated through an instance of their enclosing class.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class HomeBean implements Serializable {

    public int code;
    public String message;
    public Data data;
    /**
     * getFields returns only public fields, in an unspecified order. Each one is written as
     * name=value plus "\n,", and the final substring removes the last comma so the text ends with
     * "\n]". A field that throws on read is dropped without notice.
     */
    @Override
    public String toString() {
        Field [] fieldArr=this.getClass().getFields();
        String value="";
        int lenth=fieldArr.length;
        for (Field field : fieldArr) {
            try {
                // String concatenation calls the value's toString, which is where the recursion
                // into Data and its lists happens; null fields print as "null".
                value+=field.getName()+"="+field.get(this)+"\n,";
            }catch (Exception e){

            }

        }
        // With zero fields the empty value is kept as is; otherwise one trailing character is cut.
        return this.getClass().getSimpleName()+"["+(lenth==0?value:value.substring(0,value.length()-1))+"]";
    }


    /**
     * Inner class: an instance keeps a reference to its HomeBean, which getFields does not list
     * because it is not public.
     */
    public class Data implements Serializable {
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
         * Each list stays null until assigned, so toString shows "advertiseList=null" rather than
         * an empty "[]".
         */
        public List<AdvertiseList> advertiseList;
        public List<BrandList> brandList;
        public List<HotProductList> hotProductList;
        public List<NewProductList> newProductList;

        /**
         * Flat brand entry; showStatus, factoryStatus, id and sort are ints that read 0 when
         * unset.
         */
        public class BrandList implements Serializable{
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

            public String logo;
            public String brandStory;
            public String firstLetter;
            public String name;
            public String bigPic;
            public int showStatus;
            public int factoryStatus;

            public int id;
            public int sort;
        }

        /**
         * The only list element in this file that nests further, through couponList.
         */
        public class HotProductList implements Serializable{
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

            public int brandId;
            public int id;
            public String subTitle;
            public String pic;
            public String name;
            public String description;
            public String brandName;
            public Double price;
            /**
             * Printed through the list's toString, which in turn calls each CouponList's
             * reflective toString.
             */
            public List<CouponList> couponList;

            /**
             * Inner class of HotProductList, so creating one needs an existing HotProductList
             * instance, which itself needs a Data instance.
             */
            public class CouponList implements Serializable{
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
                public int id;
                /**
                 * amount and minPoint are Double here, so they can be null, while the counters and
                 * flags are ints defaulting to 0.
                 */
                public Double amount;
                public int count;
                public String startTime;
                public String endTime;
                public int useType;

                public String name;
                public Double minPoint;

                public int useCount;
                public int receiveCount;
                public int receiveStatus;
                public int type;
                public int perLimit;
                public int publishCount;

            }
        }

        /**
         * Widest flat record in this file: int flags and counters first, then text fields, then
         * Double prices. No field nests, so its toString does not recurse.
         */
        public class NewProductList implements Serializable{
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

            public int sort;
            public int productCategoryId;
            public int sale;
            public int stock;
            public int promotionPerLimit;

            public int id;
            public int usePointLimit;
            public int recommandStatus;
            public int publishStatus;
            public int feightTemplateId;
            public int lowStock;
            public int verifyStatus;
            public int giftPoint;
            public int brandId;
            public int previewStatus;
            public int giftGrowth;
            public int deleteStatus;
            public int promotionType;
            public int newStatus;
            public int productAttributeCategoryId;


            /**
             * String values are printed raw, with no quoting, so a value containing "\n," or "]"
             * cannot be told apart from the separators in toString output.
             */
            public String name;
            public String pic;
            public String serviceIds;
            public String brandName;
            public String productCategoryName;
            public String note;
            public String unit;
            public String keywords;
            public String description;
            public String productSn;
            public String subTitle;
            public String albumPics;
            public String detailDesc;
            public String detailTitle;
            public String detailHtml;
            public String detailMobileHtml;

            /**
             * Double wrappers, so missing prices are null and print as "null" rather than 0.0.
             */
            public Double price;
            public Double originalPrice;
            public Double weight;
            public Double promotionPrice;
        }


        /**
         * Flat entry of int fields followed by String fields, none nested.
         */
        public class AdvertiseList implements Serializable{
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

            public int type;
            public int sort;
            public int clickCount;
            public int orderCount;
            public int id;
            public int status;

            /**
             * startTime and endTime are plain Strings; no date parsing happens in this class.
             */
            public String pic;
            public String url;
            public String name;
            public String endTime;
            public String startTime;

        }

    }

}
