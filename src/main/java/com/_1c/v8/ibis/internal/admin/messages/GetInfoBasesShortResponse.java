/*
 * Wraps the list of short infobase descriptions from a listing response. parseMessage passes the
 * buffer, decoder and protocol version to ServiceUtils.parseInfoBaseInfoShorts and stores the
 * resulting list by reference; getResult returns it, and encoding is refused.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseInfoShort;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetInfoBasesShortResponse implements IServiceMessage
{
	private final List<IInfoBaseInfoShort> result;

	public GetInfoBasesShortResponse(List<IInfoBaseInfoShort> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_INFOBASES_SHORT_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Throws on any call, so this class can be decoded but not encoded.
		throw new UnsupportedOperationException();
	}

	public List<IInfoBaseInfoShort> getResult()
	{
		return result;
	}

	public static GetInfoBasesShortResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder,
	        int protocolVersion) throws ServiceWireCodecException
	{
		// A codec failure in the helper propagates as ServiceWireCodecException, and no response
		// object is built.
		List<IInfoBaseInfoShort> result = ServiceUtils.parseInfoBaseInfoShorts(buf, decoder, protocolVersion);
		return new GetInfoBasesShortResponse(result);
	}
}
