// Stand-in for the PayFort (Amazon Payment Services) Android SDK's FortSdk, which no public registry serves.
// It takes no payment: every transaction fails (onFailure) unless a test has called succeedNextForTest.
package com.payfort.fortpaymentsdk;

import android.app.Activity;
import android.content.Context;

import com.payfort.fortpaymentsdk.callbacks.FortCallBackManager;
import com.payfort.fortpaymentsdk.callbacks.FortInterfaces;
import com.payfort.fortpaymentsdk.domain.model.FortRequest;

import java.util.HashMap;
import java.util.Map;

public class FortSdk {

    private static final FortSdk INSTANCE = new FortSdk();
    private static Map<String, Object> nextSuccess;

    public static FortSdk getInstance() {
        return INSTANCE;
    }

    public static String getDeviceId(Context context) {
        return "payfort-stand-in-device";
    }

    /**
     * For tests only: the next transaction succeeds with this response map, and the backend stand-in,
     * which plays the payment service's part, accepts it when the app reports it.
     */
    public static void succeedNextForTest(Map<String, Object> response) {
        nextSuccess = response;
        standin.backend.BackendStandIn.payNextForTest();
    }

    /**
     * Answers at once through the listener: the map a test set, otherwise a failure with
     * status "13" for a purchase and "03" for anything else.
     */
    public void registerCallback(Activity activity, FortRequest request, String environment, int requestCode,
                                 FortCallBackManager callBackManager, boolean showLoading,
                                 FortInterfaces.OnTnxProcessed listener) throws Exception {
        Map<String, Object> requestMap = request.getRequestMap();
        Map<String, Object> success = nextSuccess;
        nextSuccess = null;
        if (success != null) {
            listener.onSuccess(requestMap, success);
            return;
        }
        Map<String, Object> response = new HashMap<>();
        response.put("status", "PURCHASE".equals(requestMap.get("command")) ? "13" : "03");
        response.put("response_message", "Payment service unavailable");
        listener.onFailure(requestMap, response);
    }
}
