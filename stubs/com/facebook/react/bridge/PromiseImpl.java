// Stand-in for React Native's PromiseImpl (the host, not served for the JVM): the promise that the JS
// side hands a native method. It settles once; later calls are ignored, and the JS side reads the
// outcome.
package com.facebook.react.bridge;

public class PromiseImpl implements Promise {
    private boolean settled;
    private boolean rejected;
    private Object value;
    private String code;

    @Override
    public void resolve(Object value) {
        if (!settled) {
            settled = true;
            this.value = value;
        }
    }

    @Override
    public void reject(String code, String message) {
        if (!settled) {
            settled = true;
            rejected = true;
            this.code = code;
            this.value = message;
        }
    }

    public boolean isSettled() {
        return settled;
    }

    public boolean isRejected() {
        return rejected;
    }

    /** The resolved value, or the rejection's message. */
    public Object getValue() {
        return value;
    }

    public String getCode() {
        return code;
    }
}
