/*
 * Generic response wrapper that holds a payload of type T together with a status string and two
 * separately typed error lists, error and errors. Only the payload can be replaced through a
 * setter; status and both error lists can only be read.
 */
package com.miroro.sparkdriver.data.model;

import java.util.List;

public class Envelope<T> {
    private List<ServiceError> error;
    private List<ServiceErrorResponse> errors;
    private T payload;
    private String status;

    public List<ServiceError> getError() {
        return this.error;
    }

    public List<ServiceErrorResponse> getErrors() {
        return this.errors;
    }

    public T getPayload() {
        return this.payload;
    }

    public String getStatus() {
        return this.status;
    }

    public void setPayload(T payload) {
        this.payload = payload;
    }
}
