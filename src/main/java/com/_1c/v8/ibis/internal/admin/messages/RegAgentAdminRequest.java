/*
 * Encodes a request that registers an agent administrator, with the user description written by
 * ServiceUtils.formatRegUserInfo as the whole body.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IRegUserInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to register or update a central server (agent) administrator.
 */
public final class RegAgentAdminRequest implements IServiceMessage
{
	private final IRegUserInfo user;

	public RegAgentAdminRequest(IRegUserInfo user)
	{
		this.user = user;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.REG_AGENT_ADMIN_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Unlike RegClusterAdminRequest, no cluster id comes before the user fields, so the body
		// layout is whatever formatRegUserInfo writes.
		ServiceUtils.formatRegUserInfo(buf, encoder, user);
	}
}
