/*
 * Outgoing service message naming a cluster and an int flag; getType tags it with
 * APPLY_ASSIGNMENT_RULES_REQUEST and formatMessage writes the two values through the encoder.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to apply the assignment rules of a cluster, fully or partially.
 */
public final class ApplyAssignmentRulesRequest implements IServiceMessage
{
	private final UUID clusterId;
	/**
	 * Sent as a plain int rather than a boolean, passed to encodeInt without any range check.
	 */
	private final int full;

	public ApplyAssignmentRulesRequest(UUID clusterId, int full)
	{
		this.clusterId = clusterId;
		this.full = full;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.APPLY_ASSIGNMENT_RULES_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Cluster id goes first, then the int; keep this order when changing the layout.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeInt(buf, full);
	}
}
