/*
 * Encodes a request for one working process as two UUIDs, cluster id then process id.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request for the description of one working process.
 */
public final class GetWorkingProcessInfoRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID processId;

	public GetWorkingProcessInfoRequest(UUID clusterId, UUID processId)
	{
		this.clusterId = clusterId;
		this.processId = processId;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_WORKING_PROCESS_INFO_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The cluster id goes first and the process id second, the order in which the receiver
		// reads them, and protocolVersion does not change the layout.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeUuid(buf, processId);
	}
}
