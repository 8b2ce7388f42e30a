/*
 * Holds a paged response: a code, a message and one Data holding paging counters and a list of
 * Lists entries, each with sender details and a list of Address receivers. The three nested levels
 * are non-static inner classes, each Serializable, and each prints itself by reflecting over its
 * own public fields, so toString on the outer object descends through every level.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * 配送任务列表
 */
public class TaskPSBean implements Serializable
{
    public int code;
    public String message;
    public Data data;


    public class Data implements Serializable
    {
        /**
         * The four paging counters are plain ints; nothing here checks them against the size of
         * list, and missing values read as 0.
         */
        public int total;
        public int pageNum;
        public int pageSize;
        public int totalPage;
        /**
         * Printed through the list's own toString, which for standard lists calls Lists.toString
         * on each entry.
         */
        public List<Lists> list;

        public class Lists implements Serializable
        {
            public int id;
            public String sendName;
            public String sendPhone;
            public String sendProvince;
            public String sendCity;
            public String sendRegion;
            public String sendDetailAddress;

            /**
             * Holds the same receiver fields as the address types in the other task beans, but as
             * a separate class, so values move between them only by copying field by field.
             */
            public List<Address> addressList;

            public class Address implements Serializable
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
                    return this.getClass().getSimpleName() + "["
                            + (fields.length == 0 ? str : str.substring(0, str.length() - 1)) + "]";
                }
            }

            @Override
            public String toString()
            {
                // This inner class keeps a hidden reference to its Data; getFields skips it
                // because it is not public, so it never shows up in this output.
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
