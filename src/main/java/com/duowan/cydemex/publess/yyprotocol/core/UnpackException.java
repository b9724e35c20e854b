/*
 * Unchecked exception for unpack failures; each constructor passes its message and cause straight
 * to RuntimeException, so callers need not declare it.
 */
package com.duowan.cydemex.publess.yyprotocol.core;

public class UnpackException extends RuntimeException {
    public UnpackException() {
        super();
    }

    public UnpackException(String detailMessage) {
        super(detailMessage);
    }

    public UnpackException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public UnpackException(Throwable throwable) {
        super(throwable);
    }

    /**
     * A fixed serialization id, so the serialized form stays compatible as long as the fields stay
     * the same.
     */
    private static final long serialVersionUID = -4218633413237051053L;

}
