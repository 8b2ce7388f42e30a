/*
 * Holds a code/message pair and a flat Data payload of ids, names, image and text fields, a sort
 * value and two status ints. Nothing is computed: both classes only keep assigned values and print
 * their public fields by reflection.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;

//品牌详情
public class ShopDetailBean implements Serializable {
    public int code;
    public String message;
    /**
     * Holds the nested Data. When it is null, toString prints "data=null" and nothing deeper.
     */
    public Data data;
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
        // The output takes the form "ShopDetailBean[code=...\n,message=...\n,data=Data[...]\n]",
        // with only the final comma cut away.
        return this.getClass().getSimpleName() + "[" + (fields.length == 0 ? properties : properties.substring(0, properties.length()-1))  + "]";
    }

    public class Data implements Serializable{
        public int id;
        public String name;
        public String logo;
        public String bigPic;
        public String brandStory;
        public String firstLetter;
        public int sort;
        public int factoryStatus;
        public int showStatus;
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
