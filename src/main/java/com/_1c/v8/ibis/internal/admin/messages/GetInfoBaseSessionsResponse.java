/*
 * Decodes a session-list reply: parseMessage passes the buffer, decoder and protocol version to
 * ServiceUtils.parseSessionInfos and wraps the list in a holder read through getResult. Encoding
 * is not supported, so the message only travels inbound.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISessionInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the sessions of one infobase.
 */
public final class GetInfoBaseSessionsResponse implements IServiceMessage
{
	private final List<ISessionInfo> result;

	public GetInfoBaseSessionsResponse(List<ISessionInfo> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_INFOBASE_SESSIONS_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Returns the stored list reference itself rather than a copy.
	 */
	public List<ISessionInfo> getResult()
	{
		return result;
	}

	/**
	 * Takes protocolVersion because the session parser is given it, unlike the lock parser; the
	 * caller must supply the version matching the data in buf.
	 */
	public static GetInfoBaseSessionsResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder, int protocolVersion)
			throws ServiceWireCodecException
	{
		List<ISessionInfo> result = ServiceUtils.parseSessionInfos(buf, decoder, protocolVersion);
		return new GetInfoBaseSessionsResponse(result);
	}
}
