/*
 * Encodes a request for the working processes of one cluster, with the cluster UUID as the whole
 * body.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request for the list of working processes of a cluster.
 */
public final class GetWorkingProcessesRequest implements IServiceMessage
{
	private final UUID clusterId;

	public GetWorkingProcessesRequest(UUID clusterId)
	{
		this.clusterId = clusterId;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_WORKING_PROCESSES_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The layout is the same at every protocol version, because protocolVersion is never read.
		encoder.encodeUuid(buf, clusterId);
	}
}
