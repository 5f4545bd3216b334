/*
 * Covers the carrier-info plugin's getAndroidInfo answer from a phone whose SIM is set up in
 * setUp. With READ_PHONE_STATE granted it answers at once; without it, the call waits for the
 * permission result under code 0 and then answers the carrier or a denial error. Without an
 * activity and with reads refused, it reports a missing carrier name.
 */
package com.weltato.carrier_info;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.re.novalive.android.DartSide;

import io.flutter.plugin.common.MethodCall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class CarrierInfoPluginTest {
    private static final String CHANNEL = "plugins.weltato.tech/carrier_info";
    /**
     * The expected answer follows from setUp: SIM operator 26201 splits into country code 262 and
     * network code 01, and LTE is reported as 4G.
     */
    private static final String INFO = "success {\"carrierName\":\"Test Mobile\",\"isoCountryCode\":\"de\","
            + "\"mobileCountryCode\":\"262\",\"mobileNetworkCode\":\"01\",\"networkGeneration\":\"4G\"}";
    private DartSide dart;
    private ShadowTelephonyManager telephony;

    @Before
    public void setUp() {
        telephony = shadowOf((TelephonyManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setSimOperator("26201");
        telephony.setSimOperatorName("Test Mobile");
        telephony.setSimCountryIso("de");
        telephony.setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // The telephony shadow is filled before the engine starts.
        dart = DartSide.start();
    }

    /** Sends getAndroidInfo, which stays unanswered while READ_PHONE_STATE is asked under code 0. */
    private DartSide.Reply ask() {
        DartSide.Reply reply = new DartSide.Reply();
        // Dispatched with a Reply of its own and only idled, so the test can see that no answer
        // has come yet and resolve it later.
        dart.engine.getDartExecutor().dispatch(CHANNEL, new MethodCall("getAndroidInfo", null), reply);
        dart.idle();
        // A null kind means the call is still unanswered.
        assertNull(reply.kind);
        ShadowActivity.PermissionsRequest asked = shadowOf(dart.activity).getLastRequestedPermission();
        assertEquals(0, asked.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE}, asked.requestedPermissions);
        return reply;
    }

    @Test
    public void grantedAnswersTheCarrierAndOtherMethodsAreNotImplemented() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertEquals(INFO, dart.call(CHANNEL, "getAndroidInfo", null).toString());
        // With the grant already in place, no permission is requested at all.
        assertNull(shadowOf(dart.activity).getLastRequestedPermission());
        assertEquals("notImplemented", dart.call(CHANNEL, "getIosInfo", null).toString());
    }

    @Test
    public void askedAndGrantedAnswersTheCarrier() {
        DartSide.Reply reply = ask();
        // Request code 0 matches the one ask checked.
        dart.permissionResult(0, true);
        assertEquals(INFO, reply.toString());
    }

    @Test
    public void askedAndDeniedAnswersAnError() {
        DartSide.Reply reply = ask();
        dart.permissionResult(0, false);
        assertEquals("error PERMISSION_DENIED READ_PHONE_STATE was denied", reply.toString());
    }

    @Test
    public void withoutActivityNorPermissionTheRefusedReadIsReported() {
        // After detaching, the call is answered at once instead of waiting on a permission
        // request.
        dart.engine.detachFromActivity();
        telephony.setReadPhoneStatePermission(false); // as the platform refuses reads without the grant
        assertEquals("error no_carrier_name No carrier name", dart.call(CHANNEL, "getAndroidInfo", null).toString());
    }
}
