/*
 * Listener receiving two string results together in one call.
 */
package app.callbacks2;

/**
 * Generic callback for returning a pair of strings.
 */
public interface StringPairCallback {
    void onResult(String first, String second);

}
