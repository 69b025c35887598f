/*
 * Encodes a request that removes a cluster administrator: the cluster UUID, then the administrator
 * name as a string.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to remove a cluster administrator by name.
 */
public final class UnregClusterAdminRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String name;

	public UnregClusterAdminRequest(UUID clusterId, String name)
	{
		this.clusterId = clusterId;
		this.name = name;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.UNREG_CLUSTER_ADMIN_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// Registration sends the full user fields, but removal sends only the name, so the name is
		// what identifies the administrator here.
		encoder.encodeString(buf, name);
	}
}
