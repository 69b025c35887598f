// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.ibis.service;

/**
 * No message format exists for the service version asked for.
 */
public class V8UnsupportedServiceFormatException extends V8ServiceException {

    private static final long serialVersionUID = 1L;

    public V8UnsupportedServiceFormatException() {
    }

    public V8UnsupportedServiceFormatException(String message) {
        super(message);
    }
}
