// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.swp.codec;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * The plain wire encoding: big-endian fixed widths (byte and boolean 1, short 2, int 4, long and
 * double 8, UUID 16), a size as an int, a string as its size and UTF-8 bytes with null written as
 * empty.
 */
public final class ServiceWireCodec implements IServiceWireCodec {

    @Override
    public void encodeBoolean(ChannelBuffer buf, boolean value) {
        buf.writeByte(value ? 1 : 0);
    }

    @Override
    public void encodeByte(ChannelBuffer buf, int value) {
        buf.writeByte(value);
    }

    @Override
    public void encodeShort(ChannelBuffer buf, int value) {
        buf.writeShort(value);
    }

    @Override
    public void encodeInt(ChannelBuffer buf, int value) {
        buf.writeInt(value);
    }

    @Override
    public void encodeLong(ChannelBuffer buf, long value) {
        buf.writeLong(value);
    }

    @Override
    public void encodeDouble(ChannelBuffer buf, double value) {
        buf.writeDouble(value);
    }

    @Override
    public void encodeSize(ChannelBuffer buf, int value) {
        buf.writeInt(value);
    }

    @Override
    public void encodeString(ChannelBuffer buf, String value) {
        byte[] bytes = value == null ? new byte[0] : value.getBytes(StandardCharsets.UTF_8);
        encodeSize(buf, bytes.length);
        buf.writeBytes(bytes);
    }

    @Override
    public void encodeUuid(ChannelBuffer buf, UUID value) {
        buf.writeLong(value.getMostSignificantBits());
        buf.writeLong(value.getLeastSignificantBits());
    }

    @Override
    public boolean decodeBoolean(ChannelBuffer buf) throws ServiceWireCodecException {
        return need(buf, 1).readByte() != 0;
    }

    @Override
    public byte decodeByte(ChannelBuffer buf) throws ServiceWireCodecException {
        return need(buf, 1).readByte();
    }

    @Override
    public short decodeUnsignedByte(ChannelBuffer buf) throws ServiceWireCodecException {
        return need(buf, 1).readUnsignedByte();
    }

    @Override
    public int decodeUnsignedShort(ChannelBuffer buf) throws ServiceWireCodecException {
        return need(buf, 2).readUnsignedShort();
    }

    @Override
    public int decodeInt(ChannelBuffer buf) throws ServiceWireCodecException {
        return need(buf, 4).readInt();
    }

    @Override
    public long decodeLong(ChannelBuffer buf) throws ServiceWireCodecException {
        return need(buf, 8).readLong();
    }

    @Override
    public double decodeDouble(ChannelBuffer buf) throws ServiceWireCodecException {
        return need(buf, 8).readDouble();
    }

    @Override
    public int decodeSize(ChannelBuffer buf) throws ServiceWireCodecException {
        int size = decodeInt(buf);
        if (size < 0) {
            throw new ServiceWireCodecException("Negative size " + size);
        }
        return size;
    }

    @Override
    public String decodeString(ChannelBuffer buf) throws ServiceWireCodecException {
        byte[] bytes = new byte[decodeSize(buf)];
        need(buf, bytes.length).readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public UUID decodeUuid(ChannelBuffer buf) throws ServiceWireCodecException {
        need(buf, 16);
        return new UUID(buf.readLong(), buf.readLong());
    }

    private static ChannelBuffer need(ChannelBuffer buf, int bytes) throws ServiceWireCodecException {
        if (buf.readableBytes() < bytes) {
            throw new ServiceWireCodecException(bytes + " bytes needed, " + buf.readableBytes() + " left");
        }
        return buf;
    }
}
