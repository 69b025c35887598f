/*
 * Wraps the decoded list of COM classes of a security profile. parseMessage hands the body to
 * ServiceUtils.parseSecurityProfileCOMClasses and stores the list it returns, and getResult gives
 * it back. This class only decodes the message, so formatMessage throws
 * UnsupportedOperationException.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileCOMClass;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the COM classes of a security profile.
 */
public final class GetComClassesResponse implements IServiceMessage
{
	/**
	 * The very list the parser returned. Every caller of getResult sees the same instance.
	 */
	private final List<ISecurityProfileCOMClass> result;

	public GetComClassesResponse(List<ISecurityProfileCOMClass> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_COM_CLASSES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	public List<ISecurityProfileCOMClass> getResult()
	{
		return result;
	}

	public static GetComClassesResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// A ServiceWireCodecException from the parser leaves parseMessage uncaught.
		List<ISecurityProfileCOMClass> result = ServiceUtils.parseSecurityProfileCOMClasses(buf, decoder);
		return new GetComClassesResponse(result);
	}
}
