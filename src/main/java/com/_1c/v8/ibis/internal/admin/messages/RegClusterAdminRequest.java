/*
 * Encodes a request that registers an administrator of one cluster: the cluster UUID, then the
 * user fields written by ServiceUtils.formatRegUserInfo.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.IRegUserInfo;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireEncoder;

import java.util.UUID;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Request to register or update an administrator of a cluster.
 */
public final class RegClusterAdminRequest implements IServiceMessage
{
	private final UUID clusterId;
	private final IRegUserInfo user;

	public RegClusterAdminRequest(UUID clusterId, IRegUserInfo user)
	{
		this.clusterId = clusterId;
		this.user = user;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.REG_CLUSTER_ADMIN_REQUEST;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		encoder.encodeUuid(buf, clusterId);
		// The user fields have the same layout as in RegAgentAdminRequest, and the leading cluster
		// id is the only difference between the two bodies.
		ServiceUtils.formatRegUserInfo(buf, encoder, user);
	}
}
