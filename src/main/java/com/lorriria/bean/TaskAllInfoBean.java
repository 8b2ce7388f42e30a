/*
 * Holds a code/message pair and a Data payload with sender address strings, a task id, two Long
 * values, a Double and two lists. The first list, orderDetails, nests a further list of
 * OrderItemList rows, and the second, addressList, holds receiver addresses. All nested classes
 * are non-static inner classes, so each instance is tied to its parent instance. Values are only
 * stored, and each class's toString prints its public fields by reflection, so the top bean's
 * string expands all four levels.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

//任务全部信息
public class TaskAllInfoBean implements Serializable {
    /**
     * Null until assigned, and then printed as "data=null" instead of the nested block.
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
                // Any exception from reading a field is swallowed, so that field is left out of
                // the string rather than ending the whole toString.
                String property = field.getName() + "=" + field.get(this) + "\n," ;
                properties += property;
            } catch (Exception e) {}
        }
        // For example, code 0 with null message and data gives
        // "TaskAllInfoBean[code=0\n,message=null\n,data=null\n]" in reflection order. Only the
        // final comma is trimmed.
        return this.getClass().getSimpleName() + "[" + (fields.length == 0 ? properties : properties.substring(0, properties.length()-1))  + "]";
    }

    /**
     * Inner class of TaskAllInfoBean. Java serialization of a Data also writes the enclosing bean
     * through its hidden outer reference.
     */
    public class Data implements Serializable{
        public String sendName;
        public String sendPhone;
        public String sendProvince;
        public String sendCity;
        public String sendRegion;
        public String sendDetailAddress;
        public String taskId;
        /**
         * Boxed Long, so an unset value is null rather than 0. taskOrderTime and carryMoney behave
         * the same way.
         */
        public Long deliveryLimitTime;
        public Long taskOrderTime;
        public Double carryMoney;

        /**
         * Each OrderDetails element prints its own nested orderItemList, so the string grows with
         * both list sizes.
         */
        public List<OrderDetails> orderDetails;
        public List<AddressList> addressList;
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

        public class OrderDetails implements Serializable{
            public int id;
            public String orderSn;
            public int memberId;
            public int integration;
            /**
             * Holds the item rows of one order. These rows are OrderDetails.OrderItemList, a type
             * separate from the SubmitBean class with the same simple name.
             */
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

            /**
             * Inner class of OrderDetails, so each row is bound to an OrderDetails instance, which
             * is bound to a Data instance.
             */
            public class OrderItemList implements Serializable{
                public int id;
                public String productName;
                public String productPic;
                public int productSkuId;
                public String productSkuCode;
                public int productQuantity;
                /**
                 * A free-form String printed as stored. Nothing here parses it.
                 */
                public String productAttr;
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
        /**
         * Receiver address rows with six String fields, each printing as "null" when unset.
         */
        public class AddressList implements Serializable{
            public String receiverName;
            public String receiverPhone;
            public String receiverProvince;
            public String receiverCity;
            public String receiverRegion;
            public String receiverDetailAddress;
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
