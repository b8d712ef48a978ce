/*
 * Generic callback through which the data sources hand a result or a ResponseException back to the
 * controllers.
 */
package com.norrinor.tenschoolunionapp.controller;

import com.norrinor.tenschoolunionapp.exception.ResponseException;

public interface ControllerCallback<T> {
    void onSuccess(T data);
    void onError(ResponseException e);

}
