// Stands in for go_data_handle, the app maker's private native library (a gomobile AAR) that signs requests
// and decodes responses; it is not public. This stand-in uses a plain scheme of its own, which the backend
// stand-in shares: the signature is the lowercase hex SHA-256 of the request's parameters sorted by key and
// joined as key=value pairs with '&'; a response body is Base64 (java.util.Base64 basic) of its UTF-8 text.
package go_data_handle;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Map;
import java.util.TreeMap;

public abstract class Go_data_handle {
    private Go_data_handle() {}

    /** Signs a JSON object: its keys sorted, "key=value" joined with '&', SHA-256 in lowercase hex. */
    public static String getSValue(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        Map<String, JsonElement> sorted = new TreeMap<>(object.asMap());
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, JsonElement> entry : sorted.entrySet()) {
            if (text.length() > 0) text.append('&');
            JsonElement value = entry.getValue();
            text.append(entry.getKey()).append('=')
                .append(value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes a response body; null when it isn't Base64. */
    public static String doHttpResHandle(String body) {
        try {
            return new String(Base64.getDecoder().decode(body.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The inverse of doHttpResHandle, for the backend stand-in. */
    public static String encodeHttpRes(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }
}
