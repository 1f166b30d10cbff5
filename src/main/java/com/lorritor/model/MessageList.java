/*
 * Server texts are merged into a key-to-text map, saved as JSON in the preferences together with
 * the newest update date seen. setAppMessage loads the saved map, overlays the new entries, copies
 * the result into MyApplication's in-memory map and saves both values.
 */
package com.lorritor.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorritor.MyApplication;
import com.lorritor.helper.PrefHelper;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * A server text that replaces the string resource of the same name. The texts and the date of
 * the newest one are kept in the preferences, so only newer ones are fetched again.
 */
public class MessageList implements Serializable {
    private static final String KEY_APP_MESSAGE = "appMessage";
    private static final String KEY_MESSAGE_UPDATE_DATE = "messageUpdateDate";

    private String key;
    private String value;
    private String message_update_date;

    public static String getMessage_update_date() {
        return PrefHelper.getInstance().getString(KEY_MESSAGE_UPDATE_DATE, "");
    }

    public static HashMap<String, String> getAppMessage() {
        HashMap<String, String> messages = new Gson().fromJson(PrefHelper.getInstance().getString(KEY_APP_MESSAGE, ""),
                new TypeToken<HashMap<String, String>>() {}.getType());
        // A null result from parsing becomes an empty map, so callers can always put into it.
        return messages == null ? new HashMap<String, String>() : messages;
    }

    public static void setAppMessage(List<MessageList> messageList) {
        HashMap<String, String> messages = getAppMessage();
        String updateDate = getMessage_update_date();
        for (MessageList message : messageList) {
            messages.put(message.key, message.value);
            // The dates are compared as text, and the greatest one is kept. This matches date
            // order only when the format sorts that way, for example a fixed-width format with the
            // year first.
            if (message.message_update_date.compareTo(updateDate) > 0) {
                updateDate = message.message_update_date;
            }
        }
        MyApplication.msgHashMap.putAll(messages);
        PrefHelper.getInstance().setString(KEY_APP_MESSAGE, new Gson().toJson(messages));
        PrefHelper.getInstance().setString(KEY_MESSAGE_UPDATE_DATE, updateDate);
    }
}
