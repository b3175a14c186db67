/*
 * Declares FrameEntry, an empty class that StreamCallback.moveToFront returns.
 */
package frames;

public class FrameEntry {
}
