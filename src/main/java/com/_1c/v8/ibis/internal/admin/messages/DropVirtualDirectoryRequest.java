/*
 * Outgoing service message naming a cluster, a security profile and a virtual directory alias;
 * getType tags it with DROP_VIRTUAL_DIRECTORY_REQUEST and formatMessage writes the UUID followed
 * by the two strings.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to delete a virtual directory of a security profile by alias.
 */
public final class DropVirtualDirectoryRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String securityProfileName;
	private final String alias;

	public DropVirtualDirectoryRequest(UUID clusterId, String securityProfileName, String alias)
	{
		this.clusterId = clusterId;
		this.securityProfileName = securityProfileName;
		this.alias = alias;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.DROP_VIRTUAL_DIRECTORY_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Identified by alias rather than object name, but laid out the same way: cluster UUID,
		// profile name, alias.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeString(buf, securityProfileName);
		encoder.encodeString(buf, alias);
	}
}
