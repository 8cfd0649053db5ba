/*
 * Finds one position in stages: the permission check, a choice of provider, the last known fix,
 * and otherwise a one-shot update listener on the main looper. The field pending links the waiting
 * listener to the activity: while it waits, releaseOnDestroy is registered so that destroying the
 * activity removes the updates. Either the first fix or that destroy unregisters it. Calling
 * detectLocation again while waiting replaces the old listener instead of adding a second one.
 */
package com.dravemex.syannahlibrary.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.lorlerex.utility.BaseUtility;

/**
 * Finds the device position once and hands it to the listener. Each step that needs the user
 * returns to the activity, which calls detectLocation again: the location permission is asked with
 * request code 152, and with location off the location settings are opened for the result
 * REQUEST_OPEN_LOCATION_SETTING; both after the app's location explanation dialog.
 */
public class LocationDetector {

    /**
     * Request codes the host activity compares against when the settings result or the permission
     * answer comes back.
     */
    public static final int REQUEST_OPEN_LOCATION_SETTING = 151;
    public static final int REQUEST_LOCATION_PERMISSION = 152;

    private final Activity activity;
    private final LocationDetected listener;
    private final ProgressBar progressBar;
    private final LocationManager locationManager;
    /**
     * Non-null exactly while updates are requested and releaseOnDestroy is registered; both are
     * set and cleared together.
     */
    private LocationListener pending;
    /**
     * Registered on the Application, so it sees every activity's destruction; the identity check
     * below ignores every activity but this one.
     */
    private final Application.ActivityLifecycleCallbacks releaseOnDestroy = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity a, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity a) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity a) {
        }

        @Override
        public void onActivityPaused(@NonNull Activity a) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity a) {
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity a) {
            if (a == activity) {
                if (pending != null) {
                    locationManager.removeUpdates(pending);
                    pending = null;
                }
                // Unregistered here because the registration exists only while a listener is
                // pending.
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }
        }
    };

    /**
     * progressBar (may be null) shows while waiting for a position fix. The dialogs belong to
     * activity, so fragmentManager is not needed.
     */
    public LocationDetector(Activity activity, LocationDetected listener, FragmentManager fragmentManager, ProgressBar progressBar) {
        this.activity = activity;
        this.listener = listener;
        this.progressBar = progressBar;
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Lint is silenced because hasPermission is checked before any LocationManager call.
     */
    @SuppressLint("MissingPermission")
    public void detectLocation() {
        if (!hasPermission()) {
            // Without permission nothing is returned now: after the dialog's OK, fine and coarse
            // location are both requested and the answer goes to the activity.
            BaseUtility.Companion.showPermissionDialog(activity, BaseUtility.StringConstant.PERMISSION_LOCATION, isOk -> {
                if (isOk) {
                    ActivityCompat.requestPermissions(activity, new String[]{
                            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            REQUEST_LOCATION_PERMISSION);
                }
            });
            return;
        }
        String provider = enabledProvider();
        // null means both the network and GPS providers are off.
        if (provider == null) {
            BaseUtility.Companion.showPermissionDialog(activity, BaseUtility.StringConstant.PERMISSION_LOCATION, isOk -> {
                if (isOk) {
                    activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            REQUEST_OPEN_LOCATION_SETTING);
                }
            });
            return;
        }
        // A cached fix is delivered at once however old it is; null means the provider has none
        // yet.
        Location last = locationManager.getLastKnownLocation(provider);
        if (last != null) {
            listener.locationDetectedSuccess(last.getLatitude(), last.getLongitude());
            return;
        }
        // No recent fix: wait for the first one.
        if (pending != null) {
            locationManager.removeUpdates(pending);
        } else {
            activity.getApplication().registerActivityLifecycleCallbacks(releaseOnDestroy);
        }
        setProgress(View.VISIBLE);
        // One-shot listener: it removes itself and clears the shared state on the first fix.
        pending = new LocationListener() {
            @Override
            public void onLocationChanged(@NonNull Location location) {
                locationManager.removeUpdates(this);
                pending = null;
                activity.getApplication().unregisterActivityLifecycleCallbacks(releaseOnDestroy);
                setProgress(View.GONE);
                // Progress is hidden and resources are released even when the activity is
                // finishing; only the result callback is skipped.
                if (!activity.isFinishing()) {
                    listener.locationDetectedSuccess(location.getLatitude(), location.getLongitude());
                }
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(@NonNull String provider) {
            }

            @Override
            public void onProviderDisabled(@NonNull String provider) {
            }
        };
        // minTime 0 and minDistance 0 take the first fix as soon as it arrives; the main looper
        // runs the callback on the UI thread, where the progress bar can be changed.
        locationManager.requestLocationUpdates(provider, 0, 0, pending, Looper.getMainLooper());
    }

    private boolean hasPermission() {
        // Either permission is enough to pass the check.
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** The network provider first (quick indoors), else GPS; null when location is off. */
    private String enabledProvider() {
        if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            return LocationManager.NETWORK_PROVIDER;
        }
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return LocationManager.GPS_PROVIDER;
        }
        return null;
    }

    private void setProgress(int visibility) {
        // progressBar is optional, and null turns every change into a no-op.
        if (progressBar != null) {
            progressBar.setVisibility(visibility);
        }
    }
}
