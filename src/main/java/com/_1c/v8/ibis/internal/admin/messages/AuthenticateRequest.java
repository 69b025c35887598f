/*
 * Outgoing service message binding a name and pwd to one cluster; getType tags it with
 * AUTHENTICATE_REQUEST and formatMessage writes the cluster UUID followed by the two strings.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to authenticate as an administrator of a cluster.
 */
public final class AuthenticateRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String name;
	private final String pwd;

	public AuthenticateRequest(UUID clusterId, String name, String pwd)
	{
		this.clusterId = clusterId;
		this.name = name;
		this.pwd = pwd;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.AUTHENTICATE_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Order is cluster UUID, then name, then pwd; it differs from the agent variant only by
		// this leading UUID.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeString(buf, name);
		encoder.encodeString(buf, pwd);
	}
}
