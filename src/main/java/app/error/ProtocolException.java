/*
 * AppException subtype that only passes a message to its superclass constructor.
 */
package app.error;

import app.common.AppException;

public final class ProtocolException extends AppException {

    public ProtocolException(String str) {
        super(str);
    }
}
