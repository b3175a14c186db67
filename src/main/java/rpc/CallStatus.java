/*
 * Declares CallStatus, an empty class that StreamCallback's sendMessage and sendEvent take.
 */
package rpc;

public class CallStatus {
}
