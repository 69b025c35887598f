/*
 * Wraps the decoded list of short connection descriptions for a cluster. parseMessage uses
 * ServiceUtils.parseInfoBaseConnectionShorts, the same parser GetInfoBaseConnectionsShortResponse
 * uses, so both replies share one list layout. Writing this message is not supported here, so
 * formatMessage throws UnsupportedOperationException.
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
 * Reply listing the short descriptions of the connections of a cluster.
 */
public final class GetConnectionsShortResponse implements IServiceMessage
{
	/**
	 * The list object the parser built. Callers of getResult receive that same instance, not a
	 * copy.
	 */
	private final List<IInfoBaseConnectionShort> result;

	public GetConnectionsShortResponse(List<IInfoBaseConnectionShort> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_CONNECTIONS_SHORT_RESPONSE;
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

	public static GetConnectionsShortResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// A ServiceWireCodecException from the parser leaves parseMessage, and no response is
		// made.
		List<IInfoBaseConnectionShort> result = ServiceUtils.parseInfoBaseConnectionShorts(buf, decoder);
		return new GetConnectionsShortResponse(result);
	}
}
