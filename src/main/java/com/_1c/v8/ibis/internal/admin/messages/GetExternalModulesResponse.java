/*
 * Wraps the decoded list of external modules of a security profile. parseMessage hands the whole
 * body to ServiceUtils.parseSecurityProfileExternalModules and stores the list it returns, and
 * getResult returns it. This class only decodes the message, so formatMessage throws
 * UnsupportedOperationException.
 */
package com._1c.v8.ibis.internal.admin.messages;

import com._1c.v8.ibis.admin.ISecurityProfileExternalModule;
import com._1c.v8.ibis.internal.admin.IServiceMessage;
import com._1c.v8.ibis.internal.admin.ServiceUtils;
import com._1c.v8.swp.codec.IServiceWireDecoder;
import com._1c.v8.swp.codec.IServiceWireEncoder;
import com._1c.v8.swp.codec.ServiceWireCodecException;

import java.util.List;

import org.jboss.netty.buffer.ChannelBuffer;

/**
 * Reply listing the unsafe external modules of a security profile.
 */
public final class GetExternalModulesResponse implements IServiceMessage
{
	/**
	 * Holds the exact list the parser produced. Every caller of getResult shares it, along with
	 * any changes made to it.
	 */
	private final List<ISecurityProfileExternalModule> result;

	public GetExternalModulesResponse(List<ISecurityProfileExternalModule> result)
	{
		this.result = result;
	}

	@Override
	public MessageType getType()
	{
		return MessageType.GET_EXTERNAL_MODULES_RESPONSE;
	}

	@Override
	public void formatMessage(ChannelBuffer buf, IServiceWireEncoder encoder, int protocolVersion)
	{
		throw new UnsupportedOperationException();
	}

	public List<ISecurityProfileExternalModule> getResult()
	{
		return result;
	}

	public static GetExternalModulesResponse parseMessage(ChannelBuffer buf, IServiceWireDecoder decoder)
			throws ServiceWireCodecException
	{
		// A ServiceWireCodecException from the parser passes out of parseMessage uncaught.
		List<ISecurityProfileExternalModule> result = ServiceUtils.parseSecurityProfileExternalModules(buf, decoder);
		return new GetExternalModulesResponse(result);
	}
}
