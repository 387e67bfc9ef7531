/*
 * Immutable state of one request for observers: loading, success carrying data, or error carrying
 * a message. Values are built only through the three factories.
 */
package com.solvitor.commonlib.http.resultBean;

public class HttpResult<T> {
    private static final int LOAD = 0;
    private static final int SUCCESS = 1;
    private static final int ERROR = 2;
    /**
     * One of LOAD, SUCCESS or ERROR. There is no isError, so an error is the case where both
     * isLoad and isSuccess are false.
     */
    private final int state;
    private final T data;
    private final String msg;

    private HttpResult(int state, T data, String msg) {
        this.state = state;
        this.data = data;
        this.msg = msg;
    }

    public static <T> HttpResult<T> load() {
        return new HttpResult<>(LOAD, null, null);
    }

    public static <T> HttpResult<T> success(T data) {
        return new HttpResult<>(SUCCESS, data, null);
    }

    public static <T> HttpResult<T> error(String msg) {
        return new HttpResult<>(ERROR, null, msg);
    }

    public boolean isLoad() {
        return state == LOAD;
    }

    public boolean isSuccess() {
        return state == SUCCESS;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
