// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.ibis.transport;

import com._1c.v8.ibis.service.V8ServiceException;

/**
 * An open connection to a service, with its negotiated version.
 */
public interface IV8Transport {

    /**
     * Sends one request and returns the reply, or null when the operation returns nothing.
     */
    IV8Message sendMessage(IV8Message msg) throws V8ServiceException;

    /**
     * Returns the negotiated service version.
     */
    String getVersion();

    void close();
}
