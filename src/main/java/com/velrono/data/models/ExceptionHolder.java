/*
 * Carries one ApiException for a model through a plain getter and setter; the field is null until
 * it is set.
 */
package com.velrono.data.models;

import exception.ApiException;

public class ExceptionHolder {
    protected ApiException exception;

    public ApiException getException() {
        return exception;
    }

    public void setException(ApiException exception) {
        this.exception = exception;
    }
}
