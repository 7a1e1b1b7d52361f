package org.bellavex.utils;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A cache of at most Constants.Cache.SIZE entries that drops the least recently used entry first.
 * Every get and put holds the map's lock, so one instance can be shared by request threads.
 */
public class LRUCache<K, V> {

    private final Map<K, V> entries = Collections.synchronizedMap(
            new LinkedHashMap<K, V>(Constants.Cache.MAX_CAPACITY, Constants.Cache.LOAD_FACTOR, true) {
                private static final long serialVersionUID = 1L;

                @Override
                protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    return size() > Constants.Cache.SIZE;
                }
            });

    public V get(K key) {
        return entries.get(key);
    }

    public void put(K key, V value) {
        entries.put(key, value);
    }
}
