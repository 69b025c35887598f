/*
 * Outgoing service message naming a cluster, a security profile and an internet resource by name;
 * getType tags it with DROP_INTERNET_RESOURCE_REQUEST and formatMessage writes the UUID followed
 * by the two strings.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to delete an internet resource of a security profile by name.
 */
public final class DropInternetResourceRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String securityProfileName;
	private final String objectName;

	public DropInternetResourceRequest(UUID clusterId, String securityProfileName, String objectName)
	{
		this.clusterId = clusterId;
		this.securityProfileName = securityProfileName;
		this.objectName = objectName;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.DROP_INTERNET_RESOURCE_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// Same layout as the other drop-by-name requests: cluster UUID, then profile name, then
		// object name.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeString(buf, securityProfileName);
		encoder.encodeString(buf, objectName);
	}
}
