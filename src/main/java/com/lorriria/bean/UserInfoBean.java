/*
 * Holds the response for the personal-information request named in the class comment: a code, a
 * message and one Data with the user's profile fields. Both levels print every public field by
 * reflection.
 */
package com.lorriria.bean;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * 获取个人信息
 */
public class UserInfoBean implements Serializable
{

    public int code;

    public String message;

    public Data data;

    public class Data implements Serializable
    {

        public int id;

        public String phone;

        public String username;

        public String nickname;

        public String password;

        public String icon;

        /**
         * Numeric flags are plain ints, so a value absent from the response reads as 0 and cannot
         * be told apart from an explicit 0.
         */
        public int gender;

        /**
         * birthday and createTime are kept as strings, unlike the Long times in the task beans, so
         * any date parsing falls to the caller.
         */
        public String birthday;

        public int memberLevelId;

        public int status;

        public String createTime;

        public int cruiserShop;

        public String region;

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
