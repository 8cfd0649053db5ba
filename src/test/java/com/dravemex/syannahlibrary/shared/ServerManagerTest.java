/*
 * Drives ServerManager's requests from a plain Robolectric activity against BackendStandIn, and
 * checks how ResponseParser turns the answers into the models and messages the screens read. Each
 * request goes through call, which hands ServerManager a JsonHttpResponseHandler that records
 * either the JSON body or the word "failed". It then idles the main looper through AppTest.waitFor
 * until one of the two is set. The session token from the login is stored with UserHelper.setToken
 * before the paged order request. Failures are set up per path with BackendStandIn.fail, and the
 * offline case removes the shadow network instead.
 */
package com.dravemex.syannahlibrary.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.dravemex.syannahlibrary.R;
import com.dravemex.syannahlibrary.model.LoginResponse;
import com.dravemex.syannahlibrary.model.ServiceOrder;
import com.eltavik.syaanhagent.AppTest;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import cz.msebera.android.httpclient.Header;
import standin.backend.BackendStandIn;

/** ServerManager and ResponseParser on the stand-in's answers, as the screens call and read them. */
public class ServerManagerTest extends AppTest {

    @Test
    public void answersParseIntoTheModels() {
        // A plain Activity built through its whole lifecycle is enough as the screen that
        // ServerManager's calls take.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The first argument is the text resource shown when there is no network, as the offline
        // check in the next test proves.
        JSONObject login = (JSONObject) call(h -> ServerManager.loginAgent(R.string.internet_connection_error_text, screen,
                "agent@standin.example", "Passw0rd!", h));
        LoginResponse session = ResponseParser.parseLoginResponse(login.toString());
        // Success code 0 marks an accepted answer; the refused login below reads 1, and an empty
        // body reads -1.
        assertEquals(0, session.getSuccess());
        // The token already carries its scheme prefix.
        assertTrue(session.getToken().startsWith("Bearer "));
        // The provider is read from the answer's "data" object, not from the whole body.
        assertEquals("Doha Fix Services", ResponseParser.getProviderFromResponse(login.optJSONObject("data")).getProviderName());

        UserHelper.setToken(session.getToken(), screen);
        JSONObject page = (JSONObject) call(h -> ServerManager.getAllRequestAgent(R.string.internet_connection_error_text, screen,
                20, 1, 0, 0, h));
        ArrayList<ServiceOrder> orders = ResponseParser.allServiceResponse(page);
        // The parsed list's size must equal the total that readTotalItems reports, so no order of
        // this answer is lost in parsing.
        assertEquals(ResponseParser.readTotalItems(page), orders.size());
        // Order ids stay strings; the page's first order is "1001".
        assertEquals("1001", orders.get(0).getService_id());
    }

    @Test
    public void errorsReachTheScreenAsTheyBranchOnThem() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // A wrong password still arrives through onSuccess as a JSON body, since the cast to
        // JSONObject would fail on "failed"; the refusal lies in the success code.
        JSONObject refused = (JSONObject) call(h -> ServerManager.loginAgent(R.string.internet_connection_error_text, screen,
                "agent@standin.example", "wrong", h));
        assertEquals(1, ResponseParser.parseResponse(refused).getSuccess());
        assertFalse(ResponseParser.parseResponse(refused).getMessage().isEmpty());

        // Both the e-mail and the mobile number are already on record; each of the two list
        // arguments holds one id.
        JSONObject taken = (JSONObject) call(h -> ServerManager.requestRegistrationDataAgent(R.string.internet_connection_error_text,
                screen, "", "agent@standin.example", "Doha Fix", "Passw0rd!", "55123456", "", "", list("1"), list("1"),
                false, null, h));
        // The answer's detail messages come back joined by a newline, one line for each rejected
        // field.
        assertEquals("This e-mail is already registered.\nThis mobile number is already registered.",
                ResponseParser.parseErrorDetailsMessage(taken));

        // A "drop" on the profile path makes the handler's onFailure run, so call returns "failed"
        // instead of a JSON object.
        BackendStandIn.fail("/api/agent/profile", "drop");
        assertEquals("failed", call(h -> ServerManager.getUserInfo(R.string.internet_connection_error_text, screen, h)));
        // An empty body counts as an answer without a success code, which the screens ignore.
        BackendStandIn.fail("/api/agent/profile", "empty");
        JSONObject empty = (JSONObject) call(h -> ServerManager.getUserInfo(R.string.internet_connection_error_text, screen, h));
        assertEquals(-1, ResponseParser.parseResponse(empty).getSuccess());

        // Offline nothing is sent; the screen's error text shows.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // No handler is given, since nothing is sent and only the toast is checked.
        ServerManager.getUserInfo(R.string.internet_connection_error_text, screen, null);
        assertEquals(screen.getString(R.string.internet_connection_error_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aServerErrorReplyStillReachesTheHandler() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // The stand-in answers an unknown path with 404 and a JSON error body.
        assertEquals("failed", call(h -> AppRestClient.getOkHttp(screen, "/no-such-endpoint", null, h)));
    }

    /** What the handler got: the JSON answer, or "failed". */
    private static Object call(Consumer<JsonHttpResponseHandler> request) {
        // A one-slot array, because a lambda can only capture effectively final locals; the
        // handler writes the slot and waitFor reads it.
        Object[] answer = new Object[1];
        // Only these two callbacks fill the slot; an answer delivered through any other overload
        // would leave it null until waitFor's 15-second limit fails the test.
        request.accept(new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                answer[0] = response;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                // Every failure is reduced to "failed" whatever its status or body, so a 404 and a
                // dropped connection look alike here.
                answer[0] = "failed";
            }
        });
        // waitFor idles the main looper in 100 ms steps, so the callback can run there; the loop
        // ends once the slot is set.
        waitFor("the answer", () -> answer[0] != null);
        return answer[0];
    }

    private static ArrayList<String> list(String... items) {
        // A mutable ArrayList copy, since List.of is immutable and the request takes ArrayList
        // parameters.
        return new ArrayList<>(List.of(items));
    }
}
