/*
 * Holds a weather response: a reason, an error_code and one Result with the city, a Realtime block
 * and a Future list, each Future entry carrying a Wid pair of night and day values. All nested
 * levels are non-static inner classes and Serializable, so serializing a Future or Wid also writes
 * its enclosing Result and WeatherBean. Each class prints its public fields by reflection, so the
 * outer toString nests every inner one.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class WeatherBean implements Serializable
{

    public String reason;

    public Result result;

    /**
     * A plain int, so an absent error_code reads as 0.
     */
    public int error_code;

    public class Result implements Serializable
    {

        public Realtime realtime;

        public String city;

        public List<Future> future;

        public class Realtime implements Serializable
        {


            /**
             * Every Realtime value is a String, including temperature and humidity, so any numeric
             * use needs parsing by the caller and may fail on unexpected text.
             */
            public String temperature;

            public String humidity;//湿度

            public String info;

            public String wid;

            public String direct;//风向

            public String power;//风力

            public String aqi;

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

        public class Future implements Serializable
        {

            public String date;//日期

            public String direct;//风向

            public String weather;//天气

            public String temperature;//气温

            /**
             * Wid is an inner class of Future, so code creating one outside a Future needs an
             * existing Future instance, as in future.new Wid().
             */
            public Wid wid;

            public class Wid implements Serializable
            {

                public String night;

                public String day;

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
                // If only date and wid were set, with wid holding night=N and day=D, the entries
                // read date=..., wid=Wid[night=N\n,day=D\n] and the unset fields print as null, in
                // whatever order getFields returns.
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
        // The ternary guards the empty case: with no public fields str is empty and substring(0,
        // -1) would throw, so it is used unchanged.
        return this.getClass().getSimpleName() + "["
                + (fields.length == 0 ? str : str.substring(0, str.length() - 1)) + "]";
    }
}
