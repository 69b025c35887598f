// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.swp.codec;

/**
 * The bytes cannot be decoded as the value asked for.
 */
public class ServiceWireCodecException extends Exception {

    private static final long serialVersionUID = 1L;

    public ServiceWireCodecException(String message) {
        super(message);
    }
}
