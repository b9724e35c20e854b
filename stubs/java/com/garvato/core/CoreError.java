// Stand-in for the platform SDK's core error (com.garvato.core): what went wrong in a core request.
package com.garvato.core;

public class CoreError {
    public final int code;
    public final String message;

    public CoreError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
