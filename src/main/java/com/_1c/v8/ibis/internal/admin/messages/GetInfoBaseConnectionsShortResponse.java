/*
 * Wraps the decoded short descriptions of the connections to one infobase. parseMessage uses
 * ServiceUtils.parseInfoBaseConnectionShorts, the same parser as GetConnectionsShortResponse, so
 * both replies are read the same way. This class only decodes the message, so formatMessage throws
 * UnsupportedOperationException.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseConnectionShort;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the short descriptions of the connections to one infobase.
 */
public final class GetInfoBaseConnectionsShortResponse implements IServiceMessage
{
	/**
	 * The same list the parser returned. Callers of getResult share this one instance.
	 */
	private final List<IInfoBaseConnectionShort> result;

	public GetInfoBaseConnectionsShortResponse(List<IInfoBaseConnectionShort> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_INFOBASE_CONNECTIONS_SHORT_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	public List<IInfoBaseConnectionShort> getResult()
	{
		return result;
	}

	public static GetInfoBaseConnectionsShortResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// A ServiceWireCodecException from the parser escapes parseMessage, and no response is
		// constructed.
		List<IInfoBaseConnectionShort> result = ServiceUtils.parseInfoBaseConnectionShorts(buf, decoder);
		return new GetInfoBaseConnectionsShortResponse(result);
	}
}
