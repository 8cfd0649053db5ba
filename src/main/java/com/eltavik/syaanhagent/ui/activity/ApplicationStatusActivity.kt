/*
 * Shows an application status message taken from a JSON string passed in the launching intent
 * under "refreshData", choosing English or Arabic text by the client locale, and offers a retry
 * button. On retry it fetches and activates Firebase Remote Config, reads "app_status", and passes
 * it to checkForStatus. The progress bar stays visible from the tap until the fetch completes.
 */
package com.eltavik.syaanhagent.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.eltavik.syaanhagent.R
import com.eltavik.syaanhagent.databinding.ActivityAppStatusBinding
import com.eltavik.syaanhagent.ui.BaseActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.dravemex.syannahlibrary.shared.LocaleHelperClient
import org.json.JSONObject

class ApplicationStatusActivity : BaseActivity() {
    private lateinit var binding:ActivityAppStatusBinding
    override fun updateUnreadCount(totalCount: String?) {
        // This screen has no unread-count badge.
    }

    @SuppressLint("UseCompatLoadingForDrawables", "ClickableViewAccessibility",
        "SetTextI18n"
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityAppStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val bundle = this.intent.extras
        val status = bundle?.getString("refreshData")

        val tvMessage = findViewById<TextView>(R.id.tvMessage)

        // TextUtils.isEmpty is true for null as well as "", so the status!! below only runs on a
        // non-empty string.
        if (!TextUtils.isEmpty(status)) {
                try {
                    val syaanhJson =
                        JSONObject(status!!).getJSONObject("syaanh") // object stored under the "syaanh" key
                    // Every language other than "en" reads "message_ar"; optString returns "" for
                    // a missing key, which blanks the view instead of throwing.
                    tvMessage.text = syaanhJson.optString(
                        when (LocaleHelperClient.getLanguage(this)) {
                            "en" -> "message"
                            else -> "message_ar"
                        }
                    )
                } catch (e: Exception) {
                    // Malformed JSON or a missing "syaanh" object ends up here and leaves the
                    // layout's own text in place.
                    e.printStackTrace()
                }
            }

            binding.btnTryAgain.setOnClickListener {
                binding.progressBar.visibility = View.VISIBLE
                val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
                // With a 60-second minimum interval, a tap within a minute of the last fetch may
                // be answered from cached values instead of the server.
                val configSettings = FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(60)
                    .build()
                firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
                firebaseRemoteConfig.fetchAndActivate()
                    .addOnCompleteListener(this) { task ->
                        binding.progressBar.visibility = View.GONE
                        // Only a successful fetch passes the activated app_status on; a failed one
                        // just hides the spinner and shows a toast.
                        if (task.isSuccessful) {
                            val appStatus = firebaseRemoteConfig.getString("app_status")
                            checkForStatus(this, appStatus, true)
                        } else {
                            Toast.makeText(this, "Fetch failed", Toast.LENGTH_SHORT).show()
                        }
                    }
            }
        }

        override fun onBackPressed() {
            super.onBackPressed()
        }
    }
