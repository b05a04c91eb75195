/*
 * Checks the REST client against a local FleetServer loaded from fleet-data.json: a password
 * sign-in returns a token, and the stored sign-in then lets the client list its vehicles. It also
 * checks that a wrong password and a missing sign-in are refused. Each test gets a fresh server,
 * and fleetroot.baseUrl carries that server's address.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.oblavia.fleetroot.model.AllVehicles;
import com.oblavia.fleetroot.model.UserInfo;

import fleetserver.FleetServer;

import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {
    /**
     * Set in startServer before every test and stopped in stopServer after it.
     */
    FleetServer server;

    @Before
    public void startServer() throws Exception {
        // Started from the JSON file before each test, so a change made by one test never reaches
        // the next.
        server = FleetServer.start(0, Paths.get("src/test/resources/fleet-data.json"));
        // Set before any service is created in the test body; createService is called only after
        // this.
        System.setProperty("fleetroot.baseUrl", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        // Cleared so the address of a stopped server does not remain in the JVM's system
        // properties.
        System.clearProperty("fleetroot.baseUrl");
    }

    /**
     * Fields of a password-grant token request. A HashMap keeps no key order, so the tests cannot
     * depend on field order.
     */
    static HashMap<String, String> form(String user, String password) {
        HashMap<String, String> form = new HashMap<>();
        form.put("grant_type", "password");
        form.put("username", user);
        form.put("password", password);
        return form;
    }

    @Test
    public void signsInAndReadsTheClientsVehicles() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        UserInfo user = ApiClient.createService(context).getToken(form("tester@fleet.test", "Test#2026")).execute().body();
        assertNotNull(user.getAccess_token());
        // Stored before the second request because the vehicle call uses the saved sign-in; the
        // second test shows that with none stored the server answers 401.
        PreferenceStore.setUserInfo(user, context);

        List<AllVehicles> vehicles = ApiClient.createService(context).getAllVehicleBasicDetails(user.getClientID()).execute().body();
        // fleet-data.json gives this client two vehicles, the first numbered TST 101.
        assertEquals(2, vehicles.size());
        assertEquals("TST 101", vehicles.get(0).getVehicleNo());
    }

    @Test
    public void wrongPasswordAndMissingTokenAreRefused() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Response<UserInfo> refused = ApiClient.createService(context).getToken(form("tester@fleet.test", "wrong")).execute();
        assertFalse(refused.isSuccessful());
        // errorBody().string() consumes the body, so it can be read only once.
        assertTrue(refused.errorBody().string().contains("error_description"));

        PreferenceStore.setUserInfo(null, context);
        assertEquals(401, ApiClient.createService(context).getAllVehicleBasicDetails("any").execute().code());
    }
}
