// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.swp.codec;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reads wire values; a short or malformed buffer gives ServiceWireCodecException.
 */
public interface IServiceWireDecoder {

    boolean decodeBoolean(ChannelBuffer buf) throws ServiceWireCodecException;

    byte decodeByte(ChannelBuffer buf) throws ServiceWireCodecException;

    short decodeUnsignedByte(ChannelBuffer buf) throws ServiceWireCodecException;

    int decodeUnsignedShort(ChannelBuffer buf) throws ServiceWireCodecException;

    int decodeInt(ChannelBuffer buf) throws ServiceWireCodecException;

    long decodeLong(ChannelBuffer buf) throws ServiceWireCodecException;

    double decodeDouble(ChannelBuffer buf) throws ServiceWireCodecException;

    int decodeSize(ChannelBuffer buf) throws ServiceWireCodecException;

    String decodeString(ChannelBuffer buf) throws ServiceWireCodecException;

    UUID decodeUuid(ChannelBuffer buf) throws ServiceWireCodecException;
}
