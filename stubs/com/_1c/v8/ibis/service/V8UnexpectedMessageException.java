// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.ibis.service;

/**
 * The reply is not the message the call expects.
 */
public class V8UnexpectedMessageException extends V8ServiceException {

    private static final long serialVersionUID = 1L;

    public V8UnexpectedMessageException(String message) {
        super(message);
    }
}
