/*
 * Names a security profile within a cluster and writes both as the body of a query for that
 * profile's internet resources.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request for the internet resources of a security profile.
 */
public final class GetInternetResourcesRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final String securityProfileName;

	public GetInternetResourcesRequest(UUID clusterId, String securityProfileName)
	{
		this.clusterId = clusterId;
		this.securityProfileName = securityProfileName;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_INTERNET_RESOURCES_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		// The profile is identified by name, not by UUID: the cluster UUID is written first and
		// the name follows as an encoded string, in that fixed order.
		encoder.encodeUuid(buf, clusterId);
		encoder.encodeString(buf, securityProfileName);
	}
}
