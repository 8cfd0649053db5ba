/*
 * Turns server JSON into model objects with static methods. Envelope fields are read with optInt
 * and optString, so missing keys get defaults instead of throwing. Every list method goes through
 * one generic helper that finds the array under a key and maps each object in it with a shared
 * Gson instance by field name. Single objects are mapped directly from their JSON text. No method
 * keeps any state between calls apart from that Gson instance.
 */
package com.dravemex.syannahlibrary.shared;

import com.dravemex.syannahlibrary.model.Areas;
import com.dravemex.syannahlibrary.model.BadageCategories;
import com.dravemex.syannahlibrary.model.CancelReason;
import com.dravemex.syannahlibrary.model.CardModel;
import com.dravemex.syannahlibrary.model.CommentChatModel;
import com.dravemex.syannahlibrary.model.LoginResponse;
import com.dravemex.syannahlibrary.model.Noti;
import com.dravemex.syannahlibrary.model.OffersClass;
import com.dravemex.syannahlibrary.model.OrderHistoryModel;
import com.dravemex.syannahlibrary.model.PaymentHistoryModel;
import com.dravemex.syannahlibrary.model.RateDetailsClass;
import com.dravemex.syannahlibrary.model.Response;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.dravemex.syannahlibrary.model.ServiceProvider;
import com.dravemex.syannahlibrary.model.UnitTypeModel;
import com.google.gson.Gson;
import com.lorlerex.models.Services;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the server's replies. Every reply is an envelope {"success": 0 ok | 1 error, "message": ..}
 * with its payload under "data" (lists: a JSON array), paged lists also carry "totalItems".
 * Model objects use their field names as JSON keys (Gson).
 */
public class ResponseParser {

    /**
     * Gson's fromJson is thread-safe, so all static parsers share this one instance.
     */
    private static final Gson gson = new Gson();

    /** success is -1 when the reply has none. */
    public static Response parseResponse(JSONObject json) {
        Response response = new Response();
        // The default of -1 keeps a reply with no success key apart from 0 (ok) and 1 (error).
        response.setSuccess(json.optInt("success", -1));
        response.setMessage(json.optString("message"));
        return response;
    }

    /** Total number of items on the server for a paged list. */
    public static int readTotalItems(JSONObject json) {
        // A reply without totalItems yields 0.
        return json.optInt("totalItems", 0);
    }

    /** The "details" of an error: a text, or a list of texts joined one a line. */
    public static String parseErrorDetailsMessage(JSONObject json) {
        JSONArray details = json.optJSONArray("details");
        // When details is not an array, optString gives its plain text, or an empty string when
        // the key is absent.
        if (details == null) return json.optString("details");
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < details.length(); i++) {
            // The separator goes before every entry but the first; e.g. ["Name required","Phone
            // invalid"] becomes "Name required\nPhone invalid" with no trailing newline.
            if (i > 0) text.append("\n");
            text.append(details.optString(i));
        }
        return text.toString();
    }

    public static LoginResponse parseLoginResponse(String json) {
        LoginResponse loginResponse = new LoginResponse();
        try {
            JSONObject object = new JSONObject(json);
            loginResponse.setSuccess(object.optInt("success", -1));
            loginResponse.setMessage(object.optString("message"));
            loginResponse.setToken(object.optString("token"));
        } catch (JSONException e) {
            // Text that is not JSON at all is reported with the same -1 as a missing success key;
            // message and token are then left unset.
            loginResponse.setSuccess(-1);
        }
        return loginResponse;
    }

    public static ServiceProvider getProviderFromResponse(JSONObject data) {
        // Gson matches JSON keys to field names; keys with no matching field are ignored and
        // fields with no key keep their defaults.
        return gson.fromJson(data.toString(), ServiceProvider.class);
    }

    public static ArrayList<ServiceOrder> allServiceResponse(JSONObject json) {
        return list(json, "data", ServiceOrder.class);
    }

    public static ServiceOrder parseServiceOrder(JSONObject data) {
        return gson.fromJson(data.toString(), ServiceOrder.class);
    }

    public static ArrayList<OffersClass> allOffers(JSONObject json) {
        return list(json, "data", OffersClass.class);
    }

    public static ArrayList<RateDetailsClass> allRatings(JSONObject json) {
        return list(json, "data", RateDetailsClass.class);
    }

    public static ArrayList<CardModel> allSavedCards(JSONObject json) {
        return list(json, "data", CardModel.class);
    }

    /** json: the stored reply of the dynamic reasons call. */
    public static List<CancelReason> cancelReasonList(JSONObject json) {
        return list(json, "data", CancelReason.class);
    }

    public static ArrayList<Areas> clientAreasResponse(JSONObject json) {
        return list(json, "data", Areas.class);
    }

    public static ArrayList<Areas> agentAreasResponse(JSONObject json) {
        return list(json, "data", Areas.class);
    }

    public static ArrayList<Services> serviceResponse(JSONObject json) {
        return list(json, "data", Services.class);
    }

    public static ArrayList<Services> agentServicesResponse(JSONObject json) {
        return list(json, "data", Services.class);
    }

    /** arrayKey: "works" (previous work) or "data" (badges). */
    public static ArrayList<BadageCategories> parseCategoryBadgesProvider(JSONObject json, String arrayKey) {
        return list(json, arrayKey, BadageCategories.class);
    }

    public static ArrayList<Noti> parseNotification(JSONObject json) {
        return list(json, "data", Noti.class);
    }

    public static ArrayList<PaymentHistoryModel> historyModelList(JSONObject json) {
        return list(json, "data", PaymentHistoryModel.class);
    }

    public static OrderHistoryModel orderHistoryModel(JSONObject json) {
        OrderHistoryModel model = gson.fromJson(json.toString(), OrderHistoryModel.class);
        // A reply with no data payload gives a new OrderHistoryModel in place of the parsed one,
        // whose getData() would be null.
        return model.getData() != null ? model : new OrderHistoryModel();
    }

    public static ArrayList<CommentChatModel> commentList(JSONObject json) {
        return list(json, "data", CommentChatModel.class);
    }

    public static List<UnitTypeModel> unitTypeModelList(JSONObject json) {
        return list(json, "data", UnitTypeModel.class);
    }

    /** The objects of the array under key, never null. */
    private static <T> ArrayList<T> list(JSONObject json, String key, Class<T> type) {
        ArrayList<T> items = new ArrayList<>();
        // A missing key, or a value under it that is not an array, gives the empty list rather
        // than null.
        JSONArray array = json.optJSONArray(key);
        if (array == null) return items;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not objects are skipped, so the list can be shorter than the array;
            // e.g. [{..}, 5, null, {..}] gives two items.
            if (item != null) items.add(gson.fromJson(item.toString(), type));
        }
        return items;
    }
}
