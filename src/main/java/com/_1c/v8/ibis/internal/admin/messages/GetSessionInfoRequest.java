/*
 * Identifies a single session by cluster UUID and session UUID and writes both, cluster first, as
 * the query body.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request for the description of one session.
 */
public final class GetSessionInfoRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID sid;

	public GetSessionInfoRequest(UUID clusterId, UUID sid)
	{
		this.clusterId = clusterId;
		this.sid = sid;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_SESSION_INFO_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Same two-UUID layout as the infobase requests, but the second UUID is a session
		// identifier.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeUuid(buf, sid);
	}
}
