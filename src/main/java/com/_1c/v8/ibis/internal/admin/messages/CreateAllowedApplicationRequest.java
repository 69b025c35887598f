/*
 * Outgoing service message carrying a cluster id and one ISecurityProfileApplication. getType tags
 * it with CREATE_ALLOWED_APPLICATION_REQUEST, and formatMessage writes the UUID, then delegates
 * the application object to ServiceUtils.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileApplication;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to create or update an allowed application of a security profile.
 */
public final class CreateAllowedApplicationRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final ISecurityProfileApplication v8Object;

	public CreateAllowedApplicationRequest(UUID clusterId, ISecurityProfileApplication v8Object)
	{
		this.clusterId = clusterId;
		this.v8Object = v8Object;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_ALLOWED_APPLICATION_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// Encoding of the application object lives in
		// ServiceUtils.formatSecurityProfileApplication; this method only guarantees it comes
		// right after the cluster UUID in buf.
		ServiceUtils.formatSecurityProfileApplication(buf, encoder, v8Object);
	}
}
