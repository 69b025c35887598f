// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.ibis.swp;

import com._1c.v8.ibis.service.V8ServiceException;
import com._1c.v8.ibis.service.V8ServiceFormatException;
import com._1c.v8.ibis.service.V8UnsupportedServiceFormatException;
import com._1c.v8.ibis.transport.IV8Message;
import com._1c.v8.ibis.transport.IV8MessageFormat;
import com._1c.v8.ibis.transport.IV8Transport;
import com._1c.v8.swp.codec.ServiceWireCodec;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

/**
 * A service connection over TCP. The handshake frame carries the service name and the offered
 * versions; the reply frame carries the version the service picked, empty when it knows none.
 */
public final class SwpSocketTransport implements IV8Transport {

    private static final ServiceWireCodec CODEC = new ServiceWireCodec();

    private final Socket socket;

    private final DataInputStream in;

    private final DataOutputStream out;

    private final String version;

    private final IV8MessageFormat format;

    private SwpSocketTransport(Socket socket, DataInputStream in, DataOutputStream out, String version,
        IV8MessageFormat format) {
        this.socket = socket;
        this.in = in;
        this.out = out;
        this.version = version;
        this.format = format;
    }

    /**
     * Connects, agrees on a version from the offered ones and builds the format for it.
     */
    public static SwpSocketTransport open(String host, int port, String serviceName, List<String> versions,
        ISwpV8MessageFormatFactory factory) throws V8ServiceException {
        Socket socket = null;
        try {
            socket = new Socket(host, port);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            DataOutputStream out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
            String version = handshake(in, out, serviceName, versions);
            return new SwpSocketTransport(socket, in, out, version, factory.createFormat(CODEC, version));
        } catch (IOException e) {
            closeQuietly(socket);
            throw new V8ServiceException("Cannot connect to " + host + ":" + port, e);
        } catch (V8ServiceException e) {
            closeQuietly(socket);
            throw e;
        }
    }

    private static String handshake(DataInputStream in, DataOutputStream out, String serviceName,
        List<String> versions) throws IOException, V8ServiceException {
        ChannelBuffer offer = ChannelBuffers.dynamicBuffer();
        CODEC.encodeString(offer, serviceName);
        CODEC.encodeSize(offer, versions.size());
        for (String offered : versions) {
            CODEC.encodeString(offer, offered);
        }
        SwpFrames.writeFrame(out, offer);
        String picked;
        try {
            picked = CODEC.decodeString(SwpFrames.readFrame(in));
        } catch (ServiceWireCodecException e) {
            throw new V8ServiceFormatException(e);
        }
        if (!versions.contains(picked)) {
            throw new V8UnsupportedServiceFormatException("No common version with " + serviceName + " among " + versions);
        }
        return picked;
    }

    @Override
    public synchronized IV8Message sendMessage(IV8Message msg) throws V8ServiceException {
        try {
            SwpFrames.writeFrame(out, format.formatMessage(msg));
            ChannelBuffer reply = SwpFrames.readFrame(in);
            if (!reply.readable()) {
                return null;
            }
            if (reply.readUnsignedByte() == SwpFrames.MESSAGE) {
                return format.parseMessage(reply);
            }
            Throwable error = format.parseThrowable(reply);
            throw new V8ServiceException(error.getMessage(), error);
        } catch (IOException e) {
            throw new V8ServiceException(e);
        }
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void close() {
        closeQuietly(socket);
    }

    private static void closeQuietly(Socket socket) {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            // nothing left to release
        }
    }
}
