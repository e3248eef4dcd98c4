/*
 * Shows a splash screen that slides in the app icon and name, displays the installed version name,
 * and then decides whether to continue. Network state is read once in onCreate. When the name
 * animation ends, the app either waits 3 seconds and checks six runtime permissions, or shows a
 * connection-failure toast and closes after 2 seconds. If every permission is granted it starts
 * MainActivity and finishes. Otherwise it requests all six under one request code, and
 * onRequestPermissionsResult applies the same all-or-nothing rule, closing the splash on any
 * denial. View fields are filled by the no-argument findViewById helper right after the layout is
 * set.
 */
package com.evnonor.app.rscl.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.evnonor.app.rscl.R;
import com.evnonor.app.rscl.SingleClasses.ConnectionDetector;

public class SplashActivity extends Activity {

    /**
     * Application context, set in onCreate and reused for the package lookup and the denial toast.
     */
    Context mContext;
    private static final String TAG = "SplashScreenActivity";
    private ImageView appIconSplashScreen;
    private TextView appNameSplashScreen,appVersion;
    private Animation appIconAnimation, appNameAnimation;
    private ConnectionDetector cd;
    /**
     * A snapshot taken once in onCreate. The animation listener reads this stored value, not the
     * live network state.
     */
    private Boolean isInternetPresent;

    // Request codes for Asking Permissions
    private static final int MY_ALL_PERMISSIONS_REQUEST_CODE = 100;

    /**
     * Order matters: the layout must be set before the views are looked up, and isInternetPresent
     * must be assigned before the animation can end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        // Must follow setContentView, because the lookup searches the inflated layout.
        findViewById();

        mContext = getApplicationContext();
        // Loading Animation
        appIconAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);
        // Loads a second, separate Animation object from the same resource, so each view runs its
        // own instance. Only this one gets a listener.
        appNameAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in_left);

        PackageManager manager = mContext.getPackageManager();
        PackageInfo info = null;
        try {
            // Flags value 0 asks for basic package info, which includes versionName.
            info = manager.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.d("Version Code", "" + info.versionName);
        appVersion.setText(info.versionName);

        // The connection check runs once, before the animations are attached, so a connection
        // change during the splash is not seen.
        cd = new ConnectionDetector(getApplicationContext());
        // Check for internet connection
        isInternetPresent = cd.isConnectingToInternet();
        Log.d(TAG, "onAnimationEnd: >> Connection Value >> " + isInternetPresent);

        // Adding Animation to ImageView
        appIconSplashScreen.setVisibility(View.VISIBLE);
        appNameSplashScreen.setVisibility(View.VISIBLE);

        // setAnimation only attaches the animation; it starts when the view is next drawn.
        appIconSplashScreen.setAnimation(appIconAnimation);
        appNameSplashScreen.setAnimation(appNameAnimation);
        // Navigation hangs on the end of the name animation alone; the icon animation has no
        // listener.
        appNameAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // Reads the value captured in onCreate.
                if (isInternetPresent) {
                    // A Handler created on the main thread posts the Runnable back to that thread.
                    // The 3000 ms delay keeps the splash visible before permissions are checked.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            checkAllPermissions();
                        }
                    }, 3000);
                } else {
                    // Without a connection the app never reaches the permission check or
                    // MainActivity.
                    Toast.makeText(getApplicationContext(), "Failed to connect to internet! Try Again ;)", Toast.LENGTH_SHORT).show();
                    // Finishing activity after 2 seconds;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 2000);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * All six permissions must already be granted to go straight to MainActivity. If even one is
     * missing, the whole list is requested, including those already granted.
     */
    private void checkAllPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        } else {
            // This array's order fixes which permission sits at each index 0 to 5 in
            // onRequestPermissionsResult, so both places must keep the same order.
            String[] mAllRequirePermissions = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK};
            // The user's answer arrives later in onRequestPermissionsResult, tagged with this
            // request code.
            ActivityCompat.requestPermissions(this, mAllRequirePermissions, MY_ALL_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results from any other request code are ignored, and the activity stays open.
        if (requestCode == MY_ALL_PERMISSIONS_REQUEST_CODE) {

            Log.d(TAG, "Permission  Array Length:" + grantResults.length);

            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED
                    && grantResults[2] == PackageManager.PERMISSION_GRANTED
                    && grantResults[3] == PackageManager.PERMISSION_GRANTED
                    && grantResults[4] == PackageManager.PERMISSION_GRANTED
                    && grantResults[5] == PackageManager.PERMISSION_GRANTED
                    ) {
                // Indices 0 to 5 match the order of the requested array, so reaching this line
                // means all six were granted.
                startActivity(new Intent(SplashActivity.this, MainActivity.class));
                finish();

            } else {
                // Any denial closes the splash without starting MainActivity.
                Toast.makeText(mContext, "On next Restart, enable all permissions to let application work.", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /// Find the Views in Layout
    private void findViewById() {
        // This no-argument helper is a separate overload from Activity.findViewById(int), so these
        // calls go to the framework lookup, not back into this method.
        appIconSplashScreen = findViewById(R.id.appIconSplashScreen);
        appNameSplashScreen = findViewById(R.id.appNameSplashScreen);
        appVersion = findViewById(R.id.app_version);
    }
}
