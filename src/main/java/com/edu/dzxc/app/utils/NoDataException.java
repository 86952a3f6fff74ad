/*
 * Unchecked exception that carries any object and hands it back cast to a Resp of whatever element
 * type the caller asks for.
 */
package com.edu.dzxc.app.utils;

import com.edu.dzxc.mvp.model.entity.Resp;

public class NoDataException extends RuntimeException {
    public NoDataException(Object data) {
        this.data = data;
    }

    private Object data;

    public <T> Resp<T> getData() {
        return (Resp<T>) data;
    }
}
