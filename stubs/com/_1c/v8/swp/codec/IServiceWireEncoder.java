// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.swp.codec;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Writes wire values. Byte and short take an int and keep its low bits.
 */
public interface IServiceWireEncoder {

    void encodeBoolean(ChannelBuffer buf, boolean value);

    void encodeByte(ChannelBuffer buf, int value);

    void encodeShort(ChannelBuffer buf, int value);

    void encodeInt(ChannelBuffer buf, int value);

    void encodeLong(ChannelBuffer buf, long value);

    void encodeDouble(ChannelBuffer buf, double value);

    void encodeSize(ChannelBuffer buf, int value);

    void encodeString(ChannelBuffer buf, String value);

    void encodeUuid(ChannelBuffer buf, UUID value);
}
