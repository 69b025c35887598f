// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.ibis.transport;

import com._1c.v8.ibis.service.V8ServiceFormatException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Turns messages and throwables into bytes and back, for one service version.
 */
public interface IV8MessageFormat {

    ChannelBuffer formatMessage(IV8Message msg) throws V8ServiceFormatException;

    IV8Message parseMessage(ChannelBuffer buffer) throws V8ServiceFormatException;

    ChannelBuffer formatThrowable(Throwable throwable);

    Throwable parseThrowable(ChannelBuffer buffer) throws V8ServiceFormatException;
}
