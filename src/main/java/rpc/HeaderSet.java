package rpc;

import java.util.LinkedHashMap;

/** A request's headers, in the order they were added. */
public class HeaderSet extends LinkedHashMap<String, String> {
}
