// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.ibis.service;

import com._1c.v8.ibis.transport.IV8Transport;

/**
 * Base of the service proxies: holds the transport and refuses calls once closed.
 */
public abstract class AbstractServiceProxy {

    private final IV8Transport transport;

    private volatile boolean closed;

    protected AbstractServiceProxy(IV8Transport transport) {
        this.transport = transport;
    }

    protected IV8Transport getTransport() {
        return transport;
    }

    /**
     * Throws IllegalStateException when the proxy is closed.
     */
    protected void checkLifecycle() {
        if (closed) {
            throw new IllegalStateException("The connection is closed");
        }
    }

    /**
     * Closes the transport; every later call fails in checkLifecycle.
     */
    public void close() {
        closed = true;
        transport.close();
    }
}
