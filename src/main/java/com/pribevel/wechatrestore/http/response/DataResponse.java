/*
 * Generic server reply: code 0 means success, and Gson fills message and typed data.
 */
package com.pribevel.wechatrestore.http.response;

public class DataResponse<T> {
    private int code;
    private String message;
    private T data;

    /**
     * Builds local failures; data stays null.
     */
    public DataResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public boolean isOk() { return code == 0; }

    public T getData() { return data; }

    public String getMessage() { return message; }
}
