// Stand-in for the cluster agent, the server this library administers, which cannot be had here:
// a plain in-memory agent on loopback for the example and the tests.
package standin.agent;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.UUID;

/**
 * Listens on loopback and serves each connection on a thread of its own; all connections share
 * one in-memory state. The highest service version it accepts and the agent version it reports
 * are settings.
 */
public final class StandInAgent {

    private final AgentModel model = new AgentModel();

    private volatile String maxVersion = "10.0";

    /**
     * The stub reports whatever version is set here, while the real agent reports the version of
     * its own build.
     */
    private volatile String agentVersion = "8.3.16";

    private ServerSocket serverSocket;

    /**
     * Sets the highest service version accepted, such as "7.0".
     */
    public StandInAgent setMaxVersion(String maxVersion) {
        this.maxVersion = maxVersion;
        return this;
    }

    /**
     * Sets the agent version that getAgentVersion reports on the wire.
     */
    public StandInAgent setAgentVersion(String agentVersion) {
        this.agentVersion = agentVersion;
        return this;
    }

    String getMaxVersion() {
        return maxVersion;
    }

    String getAgentVersion() {
        return agentVersion;
    }

    AgentModel getModel() {
        return model;
    }

    /**
     * Starts listening on the given loopback port; 0 takes any free port.
     */
    public synchronized StandInAgent start(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "stand-in agent " + serverSocket.getLocalPort());
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /**
     * Stops listening; open connections end when their clients close them.
     */
    public synchronized void stop() throws IOException {
        serverSocket.close();
    }

    /**
     * Plays an end user's client opening an infobase: a connection on a working process of the
     * cluster, a session for it holding one lock in that infobase, and a license record that the
     * session and the process carry.
     */
    public Client openClient(UUID clusterId, UUID infobaseId, String userName, String application) {
        synchronized (model) {
            return model.cluster(clusterId).openClient(infobaseId, userName, application);
        }
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread thread = new Thread(new AgentConnection(this, socket), "stand-in agent connection");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                // closed by stop
            }
        }
    }

    /**
     * The ids of a client opened by openClient.
     */
    public static final class Client {

        public final UUID processId;

        public final UUID connectionId;

        public final UUID sessionId;

        public final UUID lockedObject;

        Client(UUID processId, UUID connectionId, UUID sessionId, UUID lockedObject) {
            this.processId = processId;
            this.connectionId = connectionId;
            this.sessionId = sessionId;
            this.lockedObject = lockedObject;
        }
    }

    /**
     * Runs the agent on its own: arguments are the port (0 or none: any free port) and, optionally,
     * the highest service version.
     */
    public static void main(String[] args) throws Exception {
        StandInAgent agent = new StandInAgent();
        if (args.length > 1) {
            agent.setMaxVersion(args[1]);
        }
        agent.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Stand-in agent listening on " + InetAddress.getLoopbackAddress().getHostAddress() + ":"
            + agent.getPort());
        Thread.currentThread().join();
    }
}
