// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.ibis.service;

/**
 * A message could not be encoded or decoded.
 */
public class V8ServiceFormatException extends V8ServiceException {

    private static final long serialVersionUID = 1L;

    public V8ServiceFormatException() {
    }

    public V8ServiceFormatException(Throwable cause) {
        super(cause);
    }
}
