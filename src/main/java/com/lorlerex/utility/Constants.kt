/*
 * Holds app-wide API keys, app IDs, the merchant ID and service base URLs. They live in a
 * companion named Base, so Kotlin reads them as Constants.X and Java as Constants.Base.X. The
 * APP_* values are built from the production entries when the companion is first initialized. The
 * development, beta and Huawei entries are not part of them.
 */
package com.lorlerex.utility

class Constants {
    companion object Base {

        /**
         * As const val, these are inlined into callers at compile time.
         */
        const val CLIENT_API_KEY = "YOUR_CLIENT_API_KEY"
        const val CLIENT_APP_ID = "YOUR_CLIENT_APP_ID"
        const val COMPANY_API_KEY = "YOUR_COMPANY_API_KEY"
        const val COMPANY_APP_ID = "YOUR_COMPANY_APP_ID"

        val ATTR_MESSAGE = "attr_message"
        /** The backend; the JVM property "syaanh.api.url" points the app at another one (a local stand-in). */
        val PRODUCTION_SYAANH_URL = System.getProperty("syaanh.api.url") ?: "https://service.example"
        val DEVELOPMENT_SYAAN_URL = "https://dev.service.example"
        val BETA_SYAAN_URL = "https://beta.service.example"
        val HUAWEI_SYAAN_URL = "http://huawei.service.example"
        val PRODUCTION_ECOMMERCE_BASE_URL = "https://shops.service.example"
        val PRODUCTION_ECOMMERCE_STORE_NAME = "/store"
        val DEVELOPMENT_ECOMMERCE_BASE_URL = "http://ecommerce-dev.example"
        val DEVELOPMENT_ECOMMERCE_STORE_NAME = "/store"
        val APP_ECOMMERCE_URL = PRODUCTION_ECOMMERCE_BASE_URL
        val APP_ECOMMERCE_STORE = PRODUCTION_ECOMMERCE_STORE_NAME
        val APP_SYAANH_HTTPS = PRODUCTION_SYAANH_URL
        val APP_SYAANH_HTTP = "${PRODUCTION_SYAANH_URL}/qPay?amount="
        val APP_ECOMM_FINAL_URL = APP_ECOMMERCE_URL + APP_ECOMMERCE_STORE + "/jsonapi"
        val APP_ECOMM_FINAL_V1_URL = APP_ECOMMERCE_URL + "/v1"
        /**
         * Unlike the vals above, these two can be reassigned at runtime.
         */
        var isLiveMode = true
        var GPAY_MERCHANT_ID = "YOUR_GPAY_MERCHANT_ID"
    }

}
