// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.ibis.service;

/**
 * A service call failed: on the wire, in the format, or on the remote side (then the cause is the
 * remote error).
 */
public class V8ServiceException extends Exception {

    private static final long serialVersionUID = 1L;

    public V8ServiceException() {
    }

    public V8ServiceException(String message) {
        super(message);
    }

    public V8ServiceException(String message, Throwable cause) {
        super(message, cause);
    }

    public V8ServiceException(Throwable cause) {
        super(cause);
    }
}
