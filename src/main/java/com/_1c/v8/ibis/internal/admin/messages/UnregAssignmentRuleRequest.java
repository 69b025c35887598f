/*
 * Encodes a request that removes an assignment rule as three UUIDs: the cluster, the working
 * server and the rule, in that order.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to remove an assignment rule of a working server.
 */
public final class UnregAssignmentRuleRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID serverId;
	private final UUID ruleId;

	public UnregAssignmentRuleRequest(UUID clusterId, UUID serverId, UUID ruleId)
	{
		this.clusterId = clusterId;
		this.serverId = serverId;
		this.ruleId = ruleId;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.UNREG_ASSIGNMENT_RULE_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeUuid(buf, serverId);
		// The rule is identified by a UUID, such as the one a RegAssignmentRuleResponse returns,
		// not by the position used when registering it.
		encoder.encodeUuid(buf, ruleId);
	}
}
