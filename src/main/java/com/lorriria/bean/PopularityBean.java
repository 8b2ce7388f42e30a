/*
 * Holds a three-level tree of public-field classes. The top bean carries code, message and a Data
 * payload. Data carries paging counters and a list of Lists items, and each item carries its own
 * list of CouponLists. Nothing is computed here: values are assigned from outside, and each
 * level's toString walks its own public fields by reflection, so printing the top bean prints the
 * whole tree through nested toString calls.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

//推荐商品
public class PopularityBean implements Serializable {
    /**
     * Stays null until assigned, and toString then prints "data=null" instead of descending into
     * the payload.
     */
    public Data data;
    public String message;
    public int code;
    @Override
    public String toString() {
        // getFields returns public fields, including inherited ones, in no guaranteed order, so
        // the printed order need not match the declaration order.
        Field[] fields = this.getClass().getFields();
        String properties = "";
        for (Field field : fields) {
            try {
                // Concatenating the value calls its toString, so a nested bean or a List of beans
                // is expanded recursively. Each entry ends in a newline followed by a comma, for
                // example "code=200\n,".
                String property = field.getName() + "=" + field.get(this) + "\n," ;
                properties += property;
            } catch (Exception e) {}
        }
        // Only the final comma is dropped and the last newline is kept, so two fields give
        // "PopularityBean[code=200\n,message=ok\n]". The length check skips the substring when
        // there are no public fields, where substring(0, -1) would throw.
        return this.getClass().getSimpleName() + "[" + (fields.length == 0 ? properties : properties.substring(0, properties.length()-1))  + "]";
    }

    /**
     * Non-static inner class, so every instance holds a hidden reference to a PopularityBean. That
     * reference is not public, so toString never prints it and cannot loop back to the parent.
     */
    public class Data implements Serializable{
        public int total;
        public int pageSize;
        public int totalPage;
        public int pageNum;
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
            public String name;
            public String subTitle;
            public String pic;
            /**
             * Boxed, so it stays null rather than 0 when never set, unlike the int fields beside
             * it.
             */
            public Double price;
            public int brandId;
            public String brandName;
            public String description;
            public List<CouponLists> couponList;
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

            public class CouponLists implements Serializable{
                public int id;
                public String name;
                public int type;
                public int useType;
                /**
                 * Boxed like amount below, so an unset value prints as "null" rather than 0.
                 */
                public Double minPoint;
                public Double amount;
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
}
