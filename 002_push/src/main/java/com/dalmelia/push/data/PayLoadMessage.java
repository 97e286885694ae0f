/*
 * A push message's fields, built from JSON text either as one object or as an array. Both parse
 * methods pass each JSON object to parseJsonObject2Object. Empty, null or malformed input gives
 * default values rather than an exception, so callers never get null. Instances reach each
 * registered PacketListener through DalmeliaPushManager.notifyPacketEvent.
 */
package com.dalmelia.push.data;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayLoadMessage implements Serializable {

    private static final long serialVersionUID = 1430854568187389461L;

    public  String alert = "";
    public  String sound = "";
    public  int badge;
    public  String appId = "1";
    public  String apiPushId = "";
    public  String metaId = "";
    /**
     * Collections.emptyMap is immutable, so putting into it fails until a constructor or a parse
     * replaces it with another map.
     */
    public Map<String, String> customDictionary = Collections.emptyMap();

    public PayLoadMessage() {

    }

    /**
     * metaId is not a parameter, so it keeps "". The map is stored as the same reference that was
     * passed in.
     */
    public PayLoadMessage(String alert, String sound, int badge, String appId,
                          String apiPushId, Map<String, String> customDictionary) {
        this.alert = alert;
        this.sound = sound;
        this.badge = badge;
        this.appId = appId;
        this.apiPushId = apiPushId;
        this.customDictionary = customDictionary;

    }

    public static PayLoadMessage parseJson2Object(String jsonStr) {
        PayLoadMessage pay = new PayLoadMessage();
        // On a null or empty string, or a JSON error, the default message built above is returned.
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                pay = parseJsonObject2Object(jsonObject);
            } catch (JSONException e) {

            }
        }
        return pay;
    }

    public static List<PayLoadMessage> parseJsonArray2Object(String jsonStr) {
        List<PayLoadMessage> list = new ArrayList<PayLoadMessage>();
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONArray jsonArray = new JSONArray(jsonStr);
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getJSONObject throws if an element is not an object. The catch then
                        // returns only the elements parsed before it.
                        PayLoadMessage pay = parseJsonObject2Object(jsonArray.getJSONObject(i));
                        list.add(pay);
                    }
                    return list;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * 将JSONObject转换为PayLoadMessage
     *
     * @param jsonObject
     */
    private static PayLoadMessage parseJsonObject2Object(@NonNull JSONObject jsonObject) {

        PayLoadMessage entity = new PayLoadMessage();
        try {
            entity.alert = jsonObject.optString("alert");
            entity.sound = jsonObject.optString("sound");
            // optInt gives 0 when badge is missing or not numeric.
            entity.badge = jsonObject.optInt("badge");
            // optString gives "" for a missing key, so a parsed message without appId holds "",
            // not the default "1".
            entity.appId = jsonObject.optString("appId");
            entity.apiPushId = jsonObject.optString("apiPushId");
            entity.metaId = jsonObject.optString("metaId");
            if (jsonObject.has("customDictionary")) {
                JSONObject jsonOb = jsonObject.optJSONObject("customDictionary");
                // If customDictionary is present but is not an object, it is null here, and the
                // empty default map stays.
                if (jsonOb != null) {
                    Map<String, String> dicMap = new HashMap<String, String>();
                    Iterator<String> names = jsonOb.keys();
                    while (names.hasNext()) {
                        try {
                            String comName = names.next();
                            // Non-string values come back as text, for example 5 as "5". A key
                            // that throws is skipped, and the rest are still read.
                            String comValue = jsonOb.getString(comName);
                            dicMap.put(comName, comValue);
                        } catch (JSONException e) {
                        }
                    }
                    entity.customDictionary = dicMap;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return entity;
    }

    @Override
    public String toString() {
        // metaId is not included in this text.
        return "PayLoadMessage [alert=" + alert + ", sound=" + sound
                + ", badge=" + badge + ", appId=" + appId
                + ", apiPushId=" + apiPushId + ", customDictionary="
                + customDictionary + "]";
    }

}
