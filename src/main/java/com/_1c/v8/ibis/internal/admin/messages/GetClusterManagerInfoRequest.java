/*
 * Builds the request for one cluster manager's description. formatMessage writes the cluster
 * identifier and then the manager identifier as UUIDs.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request for the description of one cluster manager.
 */
public final class GetClusterManagerInfoRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID managerId;

	public GetClusterManagerInfoRequest(UUID clusterId, UUID managerId)
	{
		this.clusterId = clusterId;
		this.managerId = managerId;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_CLUSTER_MANAGER_INFO_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The manager is addressed within the cluster written first. Reordering these calls swaps
		// the identifiers the peer reads.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeUuid(buf, managerId);
	}
}
