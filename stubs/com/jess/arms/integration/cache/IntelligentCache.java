// Stand-in for MVPArms (fork): a least-recently-used cache of a fixed number of entries.
package com.jess.arms.integration.cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike MVPArms, keys beginning "Keep=" get no exemption from eviction here.
 */
public class IntelligentCache<V> implements Cache<String, V> {
    private final Map<String, V> mMap;

    public IntelligentCache(final int size) {
        mMap = new LinkedHashMap<String, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<String, V> eldest) {
                return size() > size;
            }
        };
    }

    @Override
    public synchronized V get(String key) {
        return mMap.get(key);
    }

    @Override
    public synchronized V put(String key, V value) {
        return mMap.put(key, value);
    }
}
