/*
 * Wraps each backend endpoint in one static method that checks connectivity, builds query
 * parameters or a JSON body, and gives the path and the caller's JsonHttpResponseHandler to
 * AppRestClient. params pairs alternating keys and values into name/value pairs, body puts them
 * into a JSONObject, and encodeFile turns local files into Base64 text before they enter a body.
 * The offline check toasts the caller's string resource and returns before any request exists. The
 * two device-token methods skip that check; the one taking a Context builds its OkHttp request
 * here and forwards the result to the handler.
 */
package com.dravemex.syannahlibrary.shared;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.dravemex.syannahlibrary.ResultJsonDataListner;
import com.dravemex.syannahlibrary.model.Images;
import com.dravemex.syannahlibrary.model.OffersClass;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One static method per backend endpoint. Each sends its request through AppRestClient and hands
 * the JSON reply to the caller's handler. When the device is offline the errMsgRes string is
 * toasted and nothing is sent (the handler is not called).
 */
public class ServerManager {

    // ---- orders ----

    public static void getAllRequestAgent(int errMsgRes, Activity ctx, int perPage, int page, int sortType, int status, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // Keys and values alternate in params, so the argument count must be even; the ints are
        // sent as decimal text, e.g. page 2 becomes page=2.
        AppRestClient.getOkHttp(ctx, "/api/agent/orders", params("per_page", perPage, "page", page, "sort", sortType, "status", status), handler);
    }

    public static void getAllRequestViaSearchKey(int errMsgRes, Activity ctx, int perPage, int page, String searchText, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // The search text is passed as a plain query value; params does not alter it.
        AppRestClient.getOkHttp(ctx, "/api/agent/orders/search", params("per_page", perPage, "page", page, "search", searchText), handler);
    }

    public static void getRequestDetailsUsingId(int errMsgRes, Activity ctx, String serviceId, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // Uri.encode keeps the id inside one path segment: characters such as space or / are
        // escaped, e.g. "A 1/2" becomes "A%201%2F2".
        AppRestClient.getOkHttp(ctx, "/api/agent/orders/" + Uri.encode(serviceId), null, handler);
    }

    public static void getOfferDetailsFromServiceId(int errMsgRes, Activity ctx, String offerId, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.getOkHttp(ctx, "/api/agent/offers/" + Uri.encode(offerId), null, handler);
    }

    /** type 1: an order was opened (id = service id); type 3: a notification was opened (id = notification id). */
    public static void setOrderReadRequest(int errMsgRes, Activity ctx, String id, int type, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // The same endpoint serves both cases; type tells the server whether id is a service id
        // (1) or a notification id (3).
        AppRestClient.postOkHttp(ctx, "/api/agent/read", body("id", id, "type", type), handler);
    }

    /** action 3: order completed; action 4: the agent contacted the customer. */
    public static void setAgentActionOnOrder(int errMsgRes, Activity ctx, String serviceId, int action, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // action is sent as a number; 3 marks the order completed and 4 records that the customer
        // was contacted.
        AppRestClient.postOkHttp(ctx, "/api/agent/orders/action", body("service_id", serviceId, "action", action), handler);
    }

    // ---- reminder / visit steps ----

    public static void setCallStatus(int errMsgRes, Activity ctx, String serviceId, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.postOkHttp(ctx, "/api/agent/reminder/call-status", body("service_id", serviceId), handler);
    }

    public static void callAnswerYes(int errMsgRes, Activity ctx, String serviceId, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // callAnswerNo uses the same endpoint; only answer differs, 1 here and 0 there.
        AppRestClient.postOkHttp(ctx, "/api/agent/reminder/call-answer", body("service_id", serviceId, "answer", 1), handler);
    }

    public static void callAnswerNo(int errMsgRes, Activity ctx, String serviceId, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.postOkHttp(ctx, "/api/agent/reminder/call-answer", body("service_id", serviceId, "answer", 0), handler);
    }

    public static void setTimeDateInReminder(int errMsgRes, Activity ctx, String serviceId, String dateTime, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // dateTime goes as the caller's text; no format is checked or changed here.
        AppRestClient.postOkHttp(ctx, "/api/agent/reminder/date", body("service_id", serviceId, "date_time", dateTime), handler);
    }

    public static void setServiceStatusNotComplete(int errMsgRes, Activity ctx, String serviceId, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.postOkHttp(ctx, "/api/agent/reminder/not-complete", body("service_id", serviceId), handler);
    }

    /** The reason is a reason id when isReasonId, otherwise the agent's own text. */
    public static void setServiceCanccel(int errMsgRes, Activity ctx, String serviceId, String reason, boolean isReasonId, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // The chosen key tells the server how to read reason: true sends
        // {"service_id":..,"reason_id":reason}, false sends {"service_id":..,"reason":reason}.
        AppRestClient.postOkHttp(ctx, "/api/agent/reminder/cancel",
                body("service_id", serviceId, isReasonId ? "reason_id" : "reason", reason), handler);
    }

    public static void setServiceCostAgent(int errMsgRes, Activity ctx, String serviceId, String cost, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.postOkHttp(ctx, "/api/agent/reminder/cost", body("service_id", serviceId, "cost", cost), handler);
    }

    /** The invoice images are local files; they are sent Base64-encoded. */
    public static void setServiceMaterialCostAgent(int errMsgRes, Activity ctx, String serviceId, String materialsCost, ArrayList<Images> invoiceImages, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // An empty array is still sent when invoiceImages is null.
        JSONArray images = new JSONArray();
        if (invoiceImages != null) {
            for (Images image : invoiceImages) {
                // Each entry goes through encodeFile: a readable local file becomes Base64, a path
                // that is no file is sent as given, and an empty path or a read error gives an
                // empty string.
                images.put(encodeFile(image.getImagePath()));
            }
        }
        AppRestClient.postOkHttp(ctx, "/api/agent/reminder/materials-cost",
                body("service_id", serviceId, "materials_cost", materialsCost, "invoice_images", images), handler);
    }

    public static void closeVisit(int errMsgRes, Activity ctx, String acceptedOfferId, boolean isAgree, String finalCost, String materialsCost, String otherReason, String selectedReasonId, String unitTypeId, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // isAgree goes as 1 or 0. org.json's put removes a key whose value is null, so any null
        // string argument leaves its key out of the body instead of sending null.
        AppRestClient.postOkHttp(ctx, "/api/agent/visit/close", body("offer_id", acceptedOfferId, "is_agree", isAgree ? 1 : 0,
                "final_cost", finalCost, "materials_cost", materialsCost, "other_reason", otherReason,
                "reason_id", selectedReasonId, "unit_id", unitTypeId), handler);
    }

    public static void getCategoryUnits(int errMsgRes, Activity ctx, String categoryId, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.getOkHttp(ctx, "/api/categories/" + Uri.encode(categoryId) + "/units", null, handler);
    }

    // ---- offers ----

    public static void setAddOffer(int errMsgRes, Activity ctx, String serviceId, String cost, String estimate, String description, int durationType, String visitCost, String warranty, int warrantyType, String isFinalCost, boolean isCostAfterVisit, String unitTypeId, String question, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // Adding and editing share offerBody, so both send the same keys and value forms.
        AppRestClient.postOkHttp(ctx, "/api/agent/offers", offerBody(serviceId, cost, estimate, description, durationType,
                visitCost, warranty, warrantyType, isFinalCost, isCostAfterVisit, unitTypeId, question), handler);
    }

    public static void editOffer(int errMsgRes, Activity ctx, String serviceId, String cost, String estimate, String description, int durationType, String visitCost, String warranty, int warrantyType, String isFinalCost, boolean isCostAfterVisit, String unitTypeId, String question, OffersClass offer, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // PUT to the offer's own path; of offer only its id is used, all other fields come from
        // the separate arguments.
        AppRestClient.putOkHttp(ctx, "/api/agent/offers/" + Uri.encode(offer.getOfferId()), offerBody(serviceId, cost, estimate, description,
                durationType, visitCost, warranty, warrantyType, isFinalCost, isCostAfterVisit, unitTypeId, question), handler);
    }

    /** image: a Base64 string, or the URL of an image of a reused offer. */
    public static void setImageOffer(int errMsgRes, Activity ctx, String offerId, String image, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // The image text is sent as given, so encoding a local file must already be done by the
        // caller.
        AppRestClient.postOkHttp(ctx, "/api/agent/offers/" + Uri.encode(offerId) + "/images", body("image", image), handler);
    }

    public static void deleteOldImages(int errMsgRes, Activity ctx, ArrayList<Long> imageIds, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // new JSONArray(imageIds) gives an array of the ids as numbers, e.g. [17,18].
        AppRestClient.postOkHttp(ctx, "/api/agent/offers/images/delete", body("image_ids", new JSONArray(imageIds)), handler);
    }

    public static void getPreviousOffers(int errMsgRes, int page, String serviceCategoryId, Activity ctx, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // There is no per_page here; only the page and the category filter are sent.
        AppRestClient.getOkHttp(ctx, "/api/agent/offers/previous", params("page", page, "category_id", serviceCategoryId), handler);
    }

    // ---- ratings ----

    public static void getAllRatingsAgent(int errMsgRes, Activity ctx, String agentId, int perPage, int page, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // The agent id is sent as a query value, so ratings can be asked for an agent other than
        // the logged-in one.
        AppRestClient.getOkHttp(ctx, "/api/agent/ratings", params("agent_id", agentId, "per_page", perPage, "page", page), handler);
    }

    public static void getRatingRequest(int errMsgRes, Activity ctx, String orderNumber, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.getOkHttp(ctx, "/api/agent/orders/" + Uri.encode(orderNumber) + "/rating", null, handler);
    }

    // ---- account / profile ----

    public static void loginAgent(int errMsgRes, Activity ctx, String emailOrPhone, String password, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // The single username field carries either an email or a phone number as typed.
        AppRestClient.postOkHttp(ctx, "/api/agent/login", body("username", emailOrPhone, "password", password), handler);
    }

    public static void resetPasswordForAgentRequest(int errMsgRes, Activity ctx, String email, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.postOkHttp(ctx, "/api/agent/reset-password", body("email", email), handler);
    }

    /** The profile image and the documents are local files; they are sent Base64-encoded. */
    public static void requestRegistrationDataAgent(int errMsgRes, Activity ctx, String imagePath, String email, String name, String password, String phone, String companyName, String companyNameAr, ArrayList<String> areaIds, ArrayList<String> serviceIds, boolean isCompany, ArrayList<String> documentPaths, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        JSONArray documents = new JSONArray();
        if (documentPaths != null) {
            for (String path : documentPaths) {
                documents.put(encodeFile(path));
            }
        }
        // An empty imagePath gives "" for image; the area and service id lists become JSON arrays
        // of strings and isCompany goes as 1 or 0.
        AppRestClient.postOkHttp(ctx, "/api/agent/register", body("image", encodeFile(imagePath), "email", email, "name", name,
                "password", password, "mobile", phone, "companyName", companyName, "companyNameAr", companyNameAr,
                "areas", new JSONArray(areaIds), "services", new JSONArray(serviceIds), "isCompany", isCompany ? 1 : 0,
                "documents", documents), handler);
    }

    public static void getUserInfo(int errMsgRes, Activity ctx, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.getOkHttp(ctx, "/api/agent/profile", null, handler);
    }

    public static void getLogout(int errMsgRes, String deviceToken, Activity ctx, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.postOkHttp(ctx, "/api/agent/logout", body("device_token", deviceToken), handler);
    }

    public static void getLangaugeRequest(int errMsgRes, Activity ctx, String locale, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // locale is sent as the caller's language code text under the key language.
        AppRestClient.postOkHttp(ctx, "/api/agent/language", body("language", locale), handler);
    }

    public static void getAgentServices(int errMsgRes, Activity ctx, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.getOkHttp(ctx, "/api/agent/services", null, handler);
    }

    public static void requestCategoryAllFromServer(int errMsgRes, Activity ctx, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.getOkHttp(ctx, "/api/categories", null, handler);
    }

    /** body: {"categories":[{"cat_id":"3"},…]} */
    public static void updateAgentServices(int errMsgRes, Activity ctx, JSONObject body, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // The body is posted as built by the caller; no keys are added or checked here.
        AppRestClient.postOkHttp(ctx, "/api/agent/services", body, handler);
    }

    public static void getAgentAreas(int errMsgRes, Activity ctx, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.getOkHttp(ctx, "/api/agent/areas", null, handler);
    }

    public static void requestALLAreas(int errMsgRes, Activity ctx, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.getOkHttp(ctx, "/api/areas", null, handler);
    }

    /** body: {"area":[{"area_id":"12"},…]} */
    public static void updateAgentAreas(int errMsgRes, Activity ctx, JSONObject body, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // Same as updateAgentServices: the caller's JSONObject is the whole request body.
        AppRestClient.postOkHttp(ctx, "/api/agent/areas", body, handler);
    }

    public static void getProviderBadges(int errMsgRes, Activity ctx, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.getOkHttp(ctx, "/api/agent/badges", null, handler);
    }

    public static void getProviderPreviousWork(int errMsgRes, Activity ctx, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.getOkHttp(ctx, "/api/agent/previous-work", null, handler);
    }

    public static void sendReport(int errMsgRes, Activity ctx, String serviceId, String report, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.postOkHttp(ctx, "/api/agent/orders/report", body("service_id", serviceId, "report", report), handler);
    }

    // ---- comments (CommentChatScreen) ----

    public static void getComments(int errMsgRes, Activity ctx, String serviceId, String offerId, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // Both ids go as query values, so comments are fetched for one offer on one order.
        AppRestClient.getOkHttp(ctx, "/api/agent/comments", params("service_id", serviceId, "offer_id", offerId), handler);
    }

    public static void addComment(int errMsgRes, Activity ctx, String serviceId, String offerId, String comment, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.postOkHttp(ctx, "/api/agent/comments", body("service_id", serviceId, "offer_id", offerId, "comment", comment), handler);
    }

    // ---- notifications / push ----

    public static void requestNotification(int errMsgRes, int page, Activity ctx, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // Only page is sent; the page size is left to the server.
        AppRestClient.getOkHttp(ctx, "/api/agent/notifications", params("page", page), handler);
    }

    public static void sendDeviceTokenRequest(Activity ctx, String pushToken, String userType, JsonHttpResponseHandler handler) {
        // No connectivity check and no toast here; it takes no error string, and the request is
        // always handed to AppRestClient.
        AppRestClient.postOkHttp(ctx, "/api/device-token", body("token", pushToken, "user_type", userType), handler);
    }

    /** For a service: the handler is called on the network thread. */
    public static void sendDeviceTokenRequestFirebase(Context ctx, String pushToken, String userType, final JsonHttpResponseHandler handler) {
        // Takes a plain Context rather than an Activity, so the request is built here with the
        // shared headers and absolute URL from AppRestClient.
        Request.Builder builder = AppRestClient.addOkHttpHeader(new Request.Builder(), ctx);
        builder.url(AppRestClient.getAbsoluteUrl("/api/device-token"));
        // The JSON body is serialised to text with an application/json media type.
        builder.post(RequestBody.create(MediaType.parse("application/json"),
                body("token", pushToken, "user_type", userType).toString()));
        // The handler's callbacks are invoked by hand: onStart before the call, then onSuccess or
        // onFailure from the listener, on the network thread.
        handler.onStart();
        AppRestClient.apiCallContext(ctx, builder, new ResultJsonDataListner() {
            @Override
            public void returnSuccess(JSONObject data) {
                // The status passed is the constant 1 with an empty header array, not values read
                // from the reply.
                handler.onSuccess(1, new Header[0], data);
            }

            @Override
            public void returnFailed(String strErr) {
                // On failure the status is the constant 0, the error text is passed as the
                // response string and the Throwable carries only the message "error".
                handler.onFailure(0, new Header[0], strErr, new Throwable("error"));
            }
        });
    }

    // ---- payments / cards ----

    public static void getSavedCardsUser(int errMsgRes, Activity ctx, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.getOkHttp(ctx, "/api/agent/cards", null, handler);
    }

    public static void saveCardWithUser(int errMsgRes, Activity ctx, String cardNumber, String expiryDate, String cardType, String token, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // All card fields go as the caller's strings, unchanged.
        AppRestClient.postOkHttp(ctx, "/api/agent/cards", body("card_number", cardNumber, "card_expiry_date", expiryDate,
                "card_type", cardType, "token", token), handler);
    }

    public static void deleteCardWithUser(int errMsgRes, Activity ctx, String cardToken, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // DELETE by card token in the path, escaped as one segment; no body is sent.
        AppRestClient.deleteOkHttp(ctx, "/api/agent/cards/" + Uri.encode(cardToken), handler);
    }

    public static void getPayFortId(int errMsgRes, Activity ctx, String amount, String deviceId, boolean isNewCard, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // isNewCard goes as 1 or 0; amount and deviceId are sent as given.
        AppRestClient.postOkHttp(ctx, "/api/agent/payfort/transaction", body("amount", amount, "device_id", deviceId,
                "is_new_card", isNewCard ? 1 : 0), handler);
    }

    public static void setPayfortStatusStep2(int errMsgRes, Activity ctx, Map<String, Object> fortResponse, long transactionId, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // new JSONObject(fortResponse) copies the map into a nested object under fort_response;
        // transactionId goes as a number.
        AppRestClient.postOkHttp(ctx, "/api/agent/payfort/status", body("transaction_id", transactionId,
                "fort_response", new JSONObject(fortResponse)), handler);
    }

    public static void getPayUrl(int errMsgRes, Activity ctx, String amount, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.getOkHttp(ctx, "/api/agent/payment/url", params("amount", amount), handler);
    }

    public static void qPayUrl(int errMsgRes, Activity ctx, String amount, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.getOkHttp(ctx, "/api/agent/payment/qpay", params("amount", amount), handler);
    }

    public static void getPaymentHistory(int errMsgRes, Activity ctx, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        AppRestClient.getOkHttp(ctx, "/api/agent/payments", null, handler);
    }

    public static void getPaidOrders(int errMsgRes, String page, Activity ctx, JsonHttpResponseHandler handler) {
        if (!online(errMsgRes, ctx)) return;
        // page is a String here; params sends it unchanged.
        AppRestClient.getOkHttp(ctx, "/api/agent/orders/paid", params("page", page), handler);
    }

    // ---- helpers ----

    private static boolean online(int errMsgRes, Activity ctx) {
        // Every method that calls this stops when it returns false, so nothing is sent while
        // offline.
        if (AppUtility.isInternetConnected(ctx)) return true;
        // errMsgRes is used as a string resource id, so it must name an existing string or
        // makeText throws.
        Toast.makeText(ctx, errMsgRes, Toast.LENGTH_SHORT).show();
        return false;
    }

    /** The offer body uses the keys of an offer (OffersClass) as the server stores it. */
    private static JSONObject offerBody(String serviceId, String cost, String estimate, String description, int durationType, String visitCost, String warranty, int warrantyType, String isFinalCost, boolean isCostAfterVisit, String unitTypeId, String question) {
        // isCostAfterVisit goes as the string "1" or "0", while durationType and warrantyType go
        // as numbers and isFinalCost as the caller's text.
        return body("serviceId", serviceId, "offerPrice", cost, "offerDuration", estimate, "offerDescrip", description,
                "durationType", durationType, "visitOfCost", visitCost, "warranty", warranty, "warrantyType", warrantyType,
                "isFinalCost", isFinalCost, "isCostAfterVisit", isCostAfterVisit ? "1" : "0", "unit_id", unitTypeId,
                "additionalQue", question);
    }

    private static JSONObject body(Object... keyValues) {
        JSONObject json = new JSONObject();
        try {
            // Keys sit at even indexes and values at the following odd ones; e.g. body("a", 1,
            // "b", "x") gives {"a":1,"b":"x"}, so the count must be even and every key a String.
            for (int i = 0; i < keyValues.length; i += 2) {
                json.put((String) keyValues[i], keyValues[i + 1]);
            }
        } catch (JSONException e) {
            // On a JSONException the object built so far is still returned, without the failing
            // pair and any after it.
            e.printStackTrace();
        }
        return json;
    }

    private static List<NameValuePair> params(Object... keyValues) {
        List<NameValuePair> list = new ArrayList<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            // String.valueOf turns each value into text, so a null value becomes the text "null".
            list.add(new BasicNameValuePair((String) keyValues[i], String.valueOf(keyValues[i + 1])));
        }
        return list;
    }

    /** A local file becomes its Base64 text; anything else (URL, Base64 already, "") is sent as given. */
    private static String encodeFile(String path) {
        // Empty or null paths give an empty string; a path that is no regular file, such as a URL
        // or Base64 text, is returned as given.
        if (TextUtils.isEmpty(path)) return "";
        File file = new File(path);
        if (!file.isFile()) return path;
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from file.length() cast to int, so the whole file is held in
            // memory at once.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // One read call may return fewer bytes than asked, so reading loops until the buffer
            // is full; e.g. a 5000-byte file may arrive as 4096 and then 904.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // At end of stream the loop stops early and only the bytes actually read are
                // encoded.
                if (n < 0) break;
                read += n;
            }
            // NO_WRAP gives one line of Base64 with no line breaks.
            return Base64.encodeToString(bytes, 0, read, Base64.NO_WRAP);
        } catch (IOException e) {
            e.printStackTrace();
            // A read error gives an empty string, not the path.
            return "";
        }
    }
}
