/*
 * Outgoing service message carrying a cluster id and one ISecurityProfileCOMClass. getType tags it
 * with CREATE_COM_CLASS_REQUEST, and formatMessage writes the UUID, then lets ServiceUtils encode
 * the COM class object.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileCOMClass;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to create or update a COM class of a security profile.
 */
public final class CreateComClassRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final ISecurityProfileCOMClass v8Object;

	public CreateComClassRequest(UUID clusterId, ISecurityProfileCOMClass v8Object)
	{
		this.clusterId = clusterId;
		this.v8Object = v8Object;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.CREATE_COM_CLASS_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// Field layout of the COM class is defined in ServiceUtils.formatSecurityProfileCOMClass;
		// only its position after the cluster id is set here.
		ServiceUtils.formatSecurityProfileCOMClass(buf, encoder, v8Object);
	}
}
