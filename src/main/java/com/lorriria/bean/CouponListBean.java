/*
 * Holds a response of a status code, a message and a list of coupon entries, each a Data object of
 * public int and String fields. Both classes print themselves through the same reflective
 * toString, so the outer output embeds the list and each entry's own rendering.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class CouponListBean implements Serializable {

    public int code;
    public String message;
    public List<Data> data;
    /**
     * Lists public fields through getFields, in an order the API does not fix, and writes
     * name=value for each with "\n," after it. Only the final comma is trimmed, and a field whose
     * read throws is skipped.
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



    /**
     * Non-static inner class, so each entry is tied to an enclosing CouponListBean instance.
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

        public int platform;
        public String endTime;
        public int perLimit;
        public int count;
        /**
         * An int here, so an unset value reads as 0.
         */
        public int minPoint;

        public int id;
        public int useCount;
        public int receiveCount;
        public String startTime;
        public String name;
        public int useType;
        public int amount;
        public int receiveStatus;
        public int publishCount;
        public int useStatus;
        public int type;
        public String note;
    }
}
