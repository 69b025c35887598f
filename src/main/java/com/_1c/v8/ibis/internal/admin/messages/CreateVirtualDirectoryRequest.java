/*
 * Outgoing service message carrying a cluster id and one ISecurityProfileVirtualDirectory. getType
 * tags it with CREATE_VIRTUAL_DIRECTORY_REQUEST, and formatMessage writes the UUID, then hands the
 * directory object to ServiceUtils for encoding.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileVirtualDirectory;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to create or update a virtual directory of a security profile.
 */
public final class CreateVirtualDirectoryRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final ISecurityProfileVirtualDirectory v8Object;

	public CreateVirtualDirectoryRequest(UUID clusterId, ISecurityProfileVirtualDirectory v8Object)
	{
		this.clusterId = clusterId;
		this.v8Object = v8Object;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_VIRTUAL_DIRECTORY_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// Layout of the virtual directory object comes from
		// ServiceUtils.formatSecurityProfileVirtualDirectory; this line only sets its place after
		// the cluster UUID.
		ServiceUtils.formatSecurityProfileVirtualDirectory(buf, encoder, v8Object);
	}
}
