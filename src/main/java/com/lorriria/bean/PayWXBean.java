/*
 * Holds a response of a status code, a message and a Data block of eight String fields. All of
 * them print through the same reflective toString, which lists public fields as name=value pairs.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;

public class PayWXBean implements Serializable {

    public int code;
    public String message;
    public Data data;
    /**
     * Builds the text from getFields, in an order the API does not fix, appending "\n," after each
     * pair and removing only the last comma. Fields that throw on read are omitted.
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
     * Non-static inner class, so an instance needs an enclosing PayWXBean.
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
         * All fields are Strings, timestamp included, so no numeric conversion happens here and
         * each stays null until set.
         */
        public String appid;
        public String noncestr;
        public String sign;
        public String timestamp;
        /**
         * toString prints these under their Java field names, so packageValue and trade_type
         * appear exactly as written.
         */
        public String packageValue;

        public String trade_type;
        public String prepayid;
        public String partnerid;
    }

}
