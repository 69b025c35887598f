/*
 * Builds the request for one assignment rule of a working server. The constructor fixes three
 * identifiers, getType tags the message, and formatMessage writes those identifiers as UUIDs in a
 * fixed order.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request for the description of one assignment rule.
 */
public final class GetAssignmentRuleInfoRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID serverId;
	private final UUID ruleId;

	public GetAssignmentRuleInfoRequest(UUID clusterId, UUID serverId, UUID ruleId)
	{
		this.clusterId = clusterId;
		this.serverId = serverId;
		this.ruleId = ruleId;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_ASSIGNMENT_RULE_INFO_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The body is cluster, then server, then rule. Reordering these calls changes which
		// identifier the peer reads in each position.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeUuid(buf, serverId);
		encoder.encodeUuid(buf, ruleId);
	}
}
