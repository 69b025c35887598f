// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.ibis.swp;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.jboss.netty.buffer.ChannelBuffer;
import org.jboss.netty.buffer.ChannelBuffers;

/**
 * Frames on the socket: an int length and that many bytes. After the handshake each request gets
 * one reply frame: empty for an operation that returns nothing, else a kind byte (MESSAGE or
 * ERROR) and the formatted message or throwable.
 */
public final class SwpFrames {

    public static final int MESSAGE = 0;

    public static final int ERROR = 1;

    public static void writeFrame(DataOutputStream out, ChannelBuffer body) throws IOException {
        byte[] bytes = new byte[body.readableBytes()];
        body.readBytes(bytes);
        out.writeInt(bytes.length);
        out.write(bytes);
        out.flush();
    }

    public static ChannelBuffer readFrame(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0) {
            throw new IOException("Negative frame length " + length);
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return ChannelBuffers.wrappedBuffer(bytes);
    }

    private SwpFrames() {
    }
}
