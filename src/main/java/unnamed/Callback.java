/*
 * Result-or-error pair; NetworkUtils.get calls exactly one of them, on the main thread, for each
 * request.
 */
package unnamed;

public interface Callback<T> {

    void onSuccess(T result);

    void onError(Exception e);
}
