// Stand-in for Firebase Realtime Database's JsonMapper (firebase-database; not served): parses one
// JSON object into maps, lists and plain values.
package app.json;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FrameParser {
    public static HashMap<String, Object> parse(String json) throws IOException {
        try {
            return (HashMap<String, Object>) value(new JSONObject(json));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    static Object value(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            HashMap<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, value(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(value(array.get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
