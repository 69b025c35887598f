// Stand-in for the outside transport library, which cannot be had here: only the members this project calls.
package com._1c.v8.ibis.transport;

/**
 * Creates the message format of a service.
 */
public interface IV8MessageFormatFactory {

    IV8MessageFormat createFormat();
}
