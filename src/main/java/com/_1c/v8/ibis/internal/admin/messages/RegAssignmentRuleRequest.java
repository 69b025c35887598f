/*
 * Encodes a request to place an assignment rule on a working server: the cluster and server UUIDs,
 * the rule fields written by ServiceUtils.formatAssignmentRuleInfo, then the position as an int.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IAssignmentRuleInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to register an assignment rule of a working server at a position.
 */
public final class RegAssignmentRuleRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final UUID serverId;
	private final IAssignmentRuleInfo ruleInfo;
	private final int position;

	public RegAssignmentRuleRequest(UUID clusterId, UUID serverId, IAssignmentRuleInfo ruleInfo, int position)
	{
		this.clusterId = clusterId;
		this.serverId = serverId;
		this.ruleInfo = ruleInfo;
		this.position = position;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.REG_ASSIGNMENT_RULE_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeUuid(buf, serverId);
		ServiceUtils.formatAssignmentRuleInfo(buf, encoder, ruleInfo);
		// The position is written after the rule fields, so the receiver reads it last, and moving
		// it before the rule would shift every rule field.
		encoder.encodeInt(buf, position);
	}
}
