/** Stand-in for the host app's "app/storage" bridge: the host's in-memory text store that plug-in pages share. */
package com.solnorix.host;

import com.lorvonix.lib.bridge_core.BridgeBusiness;
import com.lorvonix.lib.bridge_core.BridgeMethod;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * saveInMemory keeps a text under a key for the life of the process; getInMemory answers it as
 * {"text": value} (no text for an unknown key).
 */
@BridgeBusiness("storage")
public class HostStorageBridge {

    /** What a call names: the key, and the text to keep. */
    public static class Request {
        public String key;
        public String text;
    }

    private static final Map<String, String> TEXTS = new ConcurrentHashMap<>();

    @BridgeMethod
    public void saveInMemory(Request request) {
        if (request == null || request.key == null) {
            throw new IllegalArgumentException("key is required");
        }
        if (request.text == null) {
            TEXTS.remove(request.key);
        } else {
            TEXTS.put(request.key, request.text);
        }
    }

    @BridgeMethod
    public Map<String, String> getInMemory(Request request) {
        String text = request == null || request.key == null ? null : TEXTS.get(request.key);
        return text == null ? Collections.<String, String>emptyMap() : Collections.singletonMap("text", text);
    }
}
