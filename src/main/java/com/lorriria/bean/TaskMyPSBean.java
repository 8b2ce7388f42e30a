/*
 * Holds a response made of a code, a message and a list of Data entries, each with task
 * identifiers, a status, two times, sender details and a list of receiver addresses. Every level
 * formats itself by reflecting over its public fields, so printing the outer object prints each
 * Data and each address through their own toString.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * 我的配送任务列表
 */
public class TaskMyPSBean implements Serializable
{

    public int code;

    public String message;

    /**
     * A list here, where TaskInfoBean holds a single Data; with standard lists an empty one prints
     * as [] while a null one prints as null.
     */
    public List<Data> data;

    public class Data implements Serializable
    {

        public int id;

        public int taskId;

        public int status;

        public String statusName;

        /**
         * Boxed times are null when absent, so unbox them only after a null check.
         */
        public Long createTime;

        public Long deliveryLimitTime;

        public String sendName;

        public String sendPhone;

        public String sendProvince;

        public String sendCity;

        public String sendRegion;

        public String sendDetailAddress;

        /**
         * 地址列表
         */
        public List<AddressList> addressList;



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
                // When fields exist the last character, the trailing comma, is cut; with no fields
                // the empty string is used as is, giving the bare class name and [].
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
