/*
 * Holds the decoded short description of one connection. parseMessage delegates decoding to
 * ServiceUtils.parseInfoBaseConnectionShort, the single-item form of the parser used by the short
 * connection list replies. The message is only decoded here, so formatMessage throws
 * UnsupportedOperationException.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseConnectionShort;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply with the short description of one connection.
 */
public final class GetConnectionInfoShortResponse implements IServiceMessage
{
	private final IInfoBaseConnectionShort result;

	public GetConnectionInfoShortResponse(IInfoBaseConnectionShort result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_CONNECTION_INFO_SHORT_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the object parseMessage stored, as is.
	 */
	public IInfoBaseConnectionShort getResult()
	{
		return result;
	}

	public static GetConnectionInfoShortResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// A ServiceWireCodecException during decoding propagates, and no response is built.
		IInfoBaseConnectionShort result = ServiceUtils.parseInfoBaseConnectionShort(buf, decoder);
		return new GetConnectionInfoShortResponse(result);
	}
}
