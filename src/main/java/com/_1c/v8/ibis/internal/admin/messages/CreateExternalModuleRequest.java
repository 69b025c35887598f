/*
 * Outgoing service message carrying a cluster id and one ISecurityProfileExternalModule. getType
 * tags it with CREATE_EXTERNAL_MODULE_REQUEST, and formatMessage writes the UUID, then passes the
 * module object to ServiceUtils for encoding.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileExternalModule;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to create or update an unsafe external module of a security profile.
 */
public final class CreateExternalModuleRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final ISecurityProfileExternalModule v8Object;

	public CreateExternalModuleRequest(UUID clusterId, ISecurityProfileExternalModule v8Object)
	{
		this.clusterId = clusterId;
		this.v8Object = v8Object;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_EXTERNAL_MODULE_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// How the module object is laid out is decided by
		// ServiceUtils.formatSecurityProfileExternalModule; this class only fixes that it follows
		// the cluster UUID.
		ServiceUtils.formatSecurityProfileExternalModule(buf, encoder, v8Object);
	}
}
