/*
 * Declares the stream operations a ForwardingStream's delegate provides, taking DeviceParams, an
 * index with a CallStatus, or an index alone; moveToFront returns a FrameEntry.
 */
package streams;

import device.DeviceParams;
import frames.FrameEntry;
import rpc.CallStatus;

public interface StreamCallback {
    void removeListener(DeviceParams params);

    void registerCallback(DeviceParams params);

    void sendMessage(int i, CallStatus status);

    void sendEvent(int i, CallStatus status);

    FrameEntry moveToFront(int index);

    void removeAt(int i);
}
