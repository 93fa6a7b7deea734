package com.rennetec.streetview.rest;

/**
 * Interface class to communicate between classes
 */
public interface IResponseCallBack {
    /**
     * The response is untyped, so implementers must cast it to the expected model.
     */
    void onResponse(Object response);

    void onError(String errorMessage);

    void onSuccess();

    void onSendCodeSuccess();
}
