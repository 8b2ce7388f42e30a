/*
 * Holds a response of a code, a message and a list of Data entries, each a value, a sort number
 * and a string code, matching the refusal reasons named in the class comment. Both levels build
 * toString by reflecting over their public fields.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

/**
 * 配送拒绝原因
 */
public class TaskRefuseBean implements Serializable
{


    public int code;

    public String message;

    public List<Data> data;

    public class Data implements Serializable
    {

        public String value;

        /**
         * sort is an int, so an entry without it reads as 0; nothing here orders the list by it.
         */
        public int sort;

        /**
         * Inside Data this String hides the outer int code, which is then reachable only as
         * TaskRefuseBean.this.code.
         */
        public String code;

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
