// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.ibis.transport;

/**
 * A message carried by a transport.
 */
public interface IV8Message {
}
