/*
 * Holds the parsed response for a single task: a status code, a message and one Data object
 * carrying the task's times, sender details, a list of receiver addresses and a list of orders,
 * each order with its own item list. Every nested type is a non-static inner class, so each
 * instance keeps a hidden reference to the object enclosing it. Because every level is
 * Serializable, serializing an inner object also writes out its enclosing chain. Each class builds
 * toString by reflection over its public fields, so the outer output nests each inner one.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class TaskInfoBean implements Serializable
{

    public int code;

    public String message;

    public Data data;

    public class Data implements Serializable
    {

        public int infoId;

        public int infoStatus;

        public String infoStatusName;

        /**
         * The four times are boxed Long rather than long, so a missing value stays null and prints
         * as "null" instead of defaulting to 0.
         */
        public Long taskOrderTime;

        public Long deliveryLimitTime;

        public Long receiveOrderTime;

        public Long completeTime;

        public String remark;

        public String no;

        public String sendName;

        public String sendPhone;

        /**
         * Boxed like the times, so an absent amount is null, and callers unboxing it to double
         * must check for null first.
         */
        public Double carryMoney;

        public String sendProvince;

        public String sendCity;

        public String sendRegion;

        public String sendDetailAddress;

        /**
         * 地址列表
         */
        public List<AddressList> addressList;

        /**
         * Each OrderDetails prints its orderItemList through the list's toString, so printing Data
         * walks all three nested levels.
         */
        public List<OrderDetails> orderDetails;

        public class AddressList implements Serializable
        {

            public String receiverProvince;

            public String receiverCity;

            public String receiverRegion;

            public String receiverDetailAddress;

            public String receiverName;

            public String receiverPhone;

            @Override
            public String toString()
            {
                // getFields returns only public fields, so the hidden reference to the enclosing
                // Data is left out; their order is not fixed by the JDK and may differ between
                // JVMs.
                Field[] fields = this.getClass().getFields();
                String str = "";
                for (Field field : fields)
                {
                    try
                    {
                        // Each entry ends in a newline and a comma; a field whose get throws is
                        // silently left out.
                        str = str + field.getName() + "=" + field.get(this) + "\n,";
                    } catch (Exception e)
                    {
                    }
                }
                return this.getClass().getSimpleName() + "["
                        + (fields.length == 0 ? str : str.substring(0, str.length() - 1)) + "]";
            }
        }

        public class OrderDetails implements Serializable
        {

            public int id;

            public String orderSn;

            public int memberId;

            public int integration;

            public List<OrderItemList> orderItemList;

            public class OrderItemList implements Serializable
            {

                public String productName;

                public String productPic;

                public int id;

                public int productSkuId;

                public int productQuantity;

                public String productSkuCode;

                public String productAttr;

                @Override
                public String toString()
                {
                    Field[] fields = this.getClass().getFields();
                    String str = "";
                    for (Field field : fields)
                    {
                        try
                        {
                            str = str + field.getName() + "=" + field.get(this) + "\n,";
                        } catch (Exception e)
                        {
                        }
                    }
                    return this.getClass().getSimpleName() + "["
                            + (fields.length == 0 ? str : str.substring(0, str.length() - 1)) + "]";
                }
            }

            @Override
            public String toString()
            {
                Field[] fields = this.getClass().getFields();
                String str = "";
                for (Field field : fields)
                {
                    try
                    {
                        str = str + field.getName() + "=" + field.get(this) + "\n,";
                    } catch (Exception e)
                    {
                    }
                }
                return this.getClass().getSimpleName() + "["
                        + (fields.length == 0 ? str : str.substring(0, str.length() - 1)) + "]";
            }
        }

        @Override
        public String toString()
        {
            Field[] fields = this.getClass().getFields();
            String str = "";
            for (Field field : fields)
            {
                try
                {
                    str = str + field.getName() + "=" + field.get(this) + "\n,";
                } catch (Exception e)
                {
                }
            }
            return this.getClass().getSimpleName() + "["
                    + (fields.length == 0 ? str : str.substring(0, str.length() - 1)) + "]";
        }
    }

    @Override
    public String toString()
    {
        Field[] fields = this.getClass().getFields();
        String str = "";
        for (Field field : fields)
        {
            try
            {
                str = str + field.getName() + "=" + field.get(this) + "\n,";
            } catch (Exception e)
            {
            }
        }
        // For code=200, message=ok and data null, str is code=200\n,message=ok\n,data=null\n, and
        // dropping its last character gives TaskInfoBean[code=200\n,message=ok\n,data=null\n],
        // with field order as getFields returns it.
        return this.getClass().getSimpleName() + "["
                + (fields.length == 0 ? str : str.substring(0, str.length() - 1)) + "]";
    }


}
