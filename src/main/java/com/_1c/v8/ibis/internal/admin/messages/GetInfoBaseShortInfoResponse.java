/*
 * Wraps the short form of an infobase description decoded from a response. parseMessage calls
 * ServiceUtils.parseInfoBaseInfoShort with the protocol version and stores the result, which
 * getResult returns unchanged.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseInfoShort;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

public final class GetInfoBaseShortInfoResponse implements IServiceMessage
{
	private final IInfoBaseInfoShort result;

	public GetInfoBaseShortInfoResponse(IInfoBaseInfoShort result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_INFOBASE_SHORT_INFO_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Only decoding is implemented, so a call here throws UnsupportedOperationException.
		throw new UnsupportedOperationException();
	}

	public IInfoBaseInfoShort getResult()
	{
		return result;
	}

	/**
	 * A ServiceWireCodecException from the helper propagates and no message is created; the
	 * protocol version is passed through unchanged.
	 */
	public static GetInfoBaseShortInfoResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder,
	        int protocolVersion) throws ServiceWireCodecException
	{
		IInfoBaseInfoShort result = ServiceUtils.parseInfoBaseInfoShort(buf, decoder, protocolVersion);
		return new GetInfoBaseShortInfoResponse(result);
	}
}
