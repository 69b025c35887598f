/*
 * Decodes the description of one session: parseMessage passes buffer, decoder and protocol version
 * to ServiceUtils.parseSessionInfo and wraps the single result, returned by getResult. The message
 * is never encoded; formatMessage throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISessionInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply with the description of one session.
 */
public final class GetSessionInfoResponse implements IServiceMessage
{
	private final ISessionInfo result;

	public GetSessionInfoResponse(ISessionInfo result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_SESSION_INFO_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	public ISessionInfo getResult()
	{
		return result;
	}

	/**
	 * Needs protocolVersion, as do the session-list replies, because the session parser is called
	 * with it; the lock and limit parsers are not.
	 */
	public static GetSessionInfoResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder, int protocolVersion)
			throws ServiceWireCodecException
	{
		ISessionInfo result = ServiceUtils.parseSessionInfo(buf, decoder, protocolVersion);
		return new GetSessionInfoResponse(result);
	}
}
