/*
 * Receives one request's outcome: a typed result or an error message.
 */
package app.util;

public interface ResponseCallback<T> {

    void onResponse(final T response);

    void onError(final String errorMessage);
}
