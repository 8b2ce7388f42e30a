/*
 * Holds a code/message pair and a Data payload made up of five int counters. Both classes only
 * store values and print their public fields by reflection. Because every counter is a primitive
 * int, an unset counter reads 0 rather than null.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;

//提醒查询
public class RemindBean implements Serializable {
    public Data data;
    public String message;
    public int code;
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
        // A missing payload prints "data=null". Otherwise the nested Data string is embedded, with
        // the trailing comma of the last entry trimmed.
        return this.getClass().getSimpleName() + "[" + (fields.length == 0 ? properties : properties.substring(0, properties.length()-1))  + "]";
    }

    public class Data implements Serializable{
        public int memberAttention;
        public int couponQuantity;
        public int memberProductCollection;
        public int memberReadHistory;
        public int preparePayment;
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
            // For example, with memberAttention 2 and the rest 0, the output reads
            // "Data[memberAttention=2\n,couponQuantity=0\n,...\n]", although the field order
            // follows reflection.
            return this.getClass().getSimpleName() + "[" + (fields.length == 0 ? properties : properties.substring(0, properties.length()-1))  + "]";
        }
    }
}
