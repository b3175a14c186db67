package collection;

import java.util.HashMap;

/** A map of key to type. */
public class KeyTypeMap extends HashMap<String, Integer> {
}
