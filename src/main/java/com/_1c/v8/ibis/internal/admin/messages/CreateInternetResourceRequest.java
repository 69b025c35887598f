/*
 * Outgoing service message carrying a cluster id and one ISecurityProfileInternetResource. getType
 * tags it with CREATE_INTERNET_RESOURCE_REQUEST, and formatMessage writes the UUID, then delegates
 * the resource object to ServiceUtils.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileInternetResource;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to create or update an internet resource of a security profile.
 */
public final class CreateInternetResourceRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final ISecurityProfileInternetResource v8Object;

	public CreateInternetResourceRequest(UUID clusterId, ISecurityProfileInternetResource v8Object)
	{
		this.clusterId = clusterId;
		this.v8Object = v8Object;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_INTERNET_RESOURCE_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// Encoding of the resource object is owned by
		// ServiceUtils.formatSecurityProfileInternetResource, so layout changes for it belong
		// there; this method only places it after the cluster id.
		ServiceUtils.formatSecurityProfileInternetResource(buf, encoder, v8Object);
	}
}
