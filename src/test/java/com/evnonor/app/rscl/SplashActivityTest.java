package com.evnonor.app.rscl;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.evnonor.app.rscl.activities.MainActivity;
import com.evnonor.app.rscl.activities.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

public class SplashActivityTest extends AppTest {

    private static final String[] PERMISSIONS = {Manifest.permission.INTERNET, Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.WAKE_LOCK};

    /** Starts the splash and waits out its slide-in and the 3 s that follow it. */
    private static SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        return splash;
    }

    private static void assertOpensMainActivity(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.findViewById(R.id.card_view_1));
    }

    @Test
    public void showsTheVersionAndOpensMainActivityWhenAllPermissionsAreGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        SplashActivity splash = splash();
        assertEquals("1.0", ((TextView) splash.findViewById(R.id.app_version)).getText().toString());
        assertOpensMainActivity(splash);
    }

    @Test
    public void requestsAllSixPermissionsAndOpensMainActivityWhenTheyAreGranted() {
        SplashActivity splash = splash();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertArrayEquals(PERMISSIONS, request.requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull(shadowOf(splash).getNextStartedActivity());

        int[] granted = {PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED};
        splash.onRequestPermissionsResult(request.requestCode, PERMISSIONS, granted);
        assertOpensMainActivity(splash);
    }

    @Test
    public void aDeniedPermissionShowsAToastAndCloses() {
        SplashActivity splash = splash();
        int[] oneDenied = {PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_GRANTED, PERMISSION_GRANTED};
        shadowOf(splash).getNextStartedActivity();
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode, PERMISSIONS, oneDenied);
        assertEquals("On next Restart, enable all permissions to let application work.", toast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutInternetShowsAToastAndClosesAfterTwoSeconds() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("Failed to connect to internet! Try Again ;)", toast());
        assertFalse(splash.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
