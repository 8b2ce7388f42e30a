package com.lorriria.common;

import java.io.Serializable;

/**
 * The reply of a call that carries only a result code, a message and perhaps a value.
 */
public class BaseEntity<T> implements Serializable {
    public int code;
    public String message;
    public T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
