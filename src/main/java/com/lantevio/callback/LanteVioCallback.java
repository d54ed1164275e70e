package com.lantevio.callback;

/**
 * Receives the outcome of a LanteVio run: the server's status on success, the server's message
 * when it refuses the data, or the throwable that stopped the run.
 */
public interface LanteVioCallback<T> {

    void onSuccess(T result);

    void onRefused(String error);

    void onFailure(Throwable throwable);
}
