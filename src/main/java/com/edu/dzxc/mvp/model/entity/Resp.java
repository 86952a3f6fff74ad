/*
 * Generic reply whose typed payload may arrive under either data or result, adding to the code and
 * message handling of BaseResp.
 */
package com.edu.dzxc.mvp.model.entity;

import androidx.annotation.NonNull;

public class Resp<T> extends BaseResp{
    private T data;
    private T result;

    public T getData() {
        // Prefers data and falls back to result. Because setData fills only data, a value set
        // through it always wins.
        return data == null ? result : data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        return  "\"Resp\":" +
                "{\"result\":" + getData()  +
                "code='" + getCode() + '\'' +
                ", massage='" + getMessage() + '\'' +
                '}'+' ';
    }
}
