package com.solvitor.commonlib.http.resultBean;

/**
 * The server's envelope around every answer.
 */
public class Model<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
