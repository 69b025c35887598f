/*
 * Wraps the decoded list of connections of a working process to one infobase. Unlike parseMessage
 * of GetConnectionsShortResponse, this parseMessage takes protocolVersion and forwards it to
 * ServiceUtils.parseInfoBaseConnectionInfos, so the caller must supply the version used for the
 * exchange. The message is only decoded here, so formatMessage throws.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IInfoBaseConnectionInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the connections of a working process to one infobase.
 */
public final class GetInfoBaseConnectionsResponse implements IServiceMessage
{
	/**
	 * The list instance the parser returned. getResult hands that same instance to every caller.
	 */
	private final List<IInfoBaseConnectionInfo> result;

	public GetInfoBaseConnectionsResponse(List<IInfoBaseConnectionInfo> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_INFOBASE_CONNECTIONS_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	public List<IInfoBaseConnectionInfo> getResult()
	{
		return result;
	}

	public static GetInfoBaseConnectionsResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder, int protocolVersion)
			throws ServiceWireCodecException
	{
		// protocolVersion is passed through unchanged, so how the list is read can vary by
		// version. A ServiceWireCodecException from the parser leaves this method uncaught.
		List<IInfoBaseConnectionInfo> result = ServiceUtils.parseInfoBaseConnectionInfos(buf, decoder, protocolVersion);
		return new GetInfoBaseConnectionsResponse(result);
	}
}
