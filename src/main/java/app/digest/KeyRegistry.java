/*
 * Holds one static ConcurrentHashMap from strings to Glide keys, shared across the process and
 * usable from several threads at once.
 */
package app.digest;

import com.bumptech.glide.load.Key;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class KeyRegistry {

    public static final ConcurrentMap<String , Key> registry =
            new ConcurrentHashMap<>();
}
