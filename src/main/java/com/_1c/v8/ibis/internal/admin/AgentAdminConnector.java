package com._1c.v8.ibis.internal.admin;

import com._1c.v8.ibis.admin.AgentAdminException;
import com._1c.v8.ibis.admin.IAgentAdminConnection;
import com._1c.v8.ibis.service.V8ServiceException;
import com._1c.v8.ibis.swp.ISwpV8MessageFormatFactory;
import com._1c.v8.ibis.swp.SwpSocketTransport;

/**
 * Opens connections to a cluster agent.
 */
public final class AgentAdminConnector {

	/**
	 * Connects to the agent at the given host and port, agreeing on the highest service version
	 * both sides know. A failure to connect or to agree is an AgentAdminException whose cause tells
	 * why.
	 */
	public static IAgentAdminConnection connect(String host, int port) {
		try {
			return new AgentAdminConnectionProxy(SwpSocketTransport.open(host, port,
					AgentAdminConnectionProxy.SERVICE_NAME, AgentAdminConnectionProxy.SERVICE_VERSIONS,
					(ISwpV8MessageFormatFactory)AgentAdminConnectionProxy.FORMAT_FACTORY));
		} catch (V8ServiceException e) {
			// Only V8ServiceException is wrapped; unchecked exceptions from open pass through
			// unchanged.
			throw new AgentAdminException(e);
		}
	}

	/**
	 * Private so the class is never instantiated; callers use connect.
	 */
	private AgentAdminConnector() {
	}
}
