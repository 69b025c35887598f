// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.swp.messages;

import com._1c.v8.core.IThrowableResolver;
import com._1c.v8.ibis.service.V8ServiceException;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * A throwable on the wire is its name and its message. A name the resolver does not know is sent
 * as the class name and read back as a V8ServiceException with that message.
 */
public final class WireFormatUtils {

    public static void formatThrowable(ChannelBuffer buf, IServiceWireEncoder encoder, IThrowableResolver resolver,
        Throwable throwable) {
        String name = resolver.getThrowableName(throwable);
        encoder.encodeString(buf, name != null ? name : throwable.getClass().getName());
        encoder.encodeString(buf, throwable.getMessage());
    }

    public static Throwable parseThrowable(ChannelBuffer buf, IServiceWireDecoder decoder, IThrowableResolver resolver)
        throws ServiceWireCodecException {
        String name = decoder.decodeString(buf);
        String message = decoder.decodeString(buf);
        Throwable throwable = resolver.createThrowable(name, message);
        return throwable != null ? throwable : new V8ServiceException(name + ": " + message);
    }

    private WireFormatUtils() {
    }
}
