/*
 * Holds the working-server UUID carried by the reply to a registration, which parseMessage reads
 * as one UUID and wraps.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply carrying the id of the registered working server.
 */
public final class RegWorkingServerResponse implements IServiceMessage
{
	private final UUID result;

	public RegWorkingServerResponse(UUID result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.REG_WORKING_SERVER_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Only decoding is supported for this reply, so encoding throws
		// UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public UUID getResult()
	{
		return result;
	}

	public static RegWorkingServerResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// A malformed buffer ends in a ServiceWireCodecException from decodeUuid, and no response
		// object is created.
		UUID result = decoder.decodeUuid(buf);
		return new RegWorkingServerResponse(result);
	}
}
