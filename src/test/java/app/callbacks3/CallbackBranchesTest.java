/*
 * Drives four Retrofit callbacks directly, with a null Call and hand-built Response objects, and
 * records what each passes on to a ResponseCallback. The tests cover a success with a body, a
 * success without one, an error status with a JSON body, and a transport failure.
 */
package app.callbacks3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.oblavia.fleetroot.R;
import com.oblavia.fleetroot.model.FleetrootResponse;
import com.oblavia.fleetroot.model.POIZone;
import com.oblavia.fleetroot.model.UserInfo;
import com.oblavia.fleetroot.model.Vehicle;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.ResponseCallback;
import retrofit2.Response;

/** The three outcomes every screen's request ends in, through one callback of each shape. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallbackBranchesTest {

    /**
     * Keeps the last value of each kind and counts the calls to both methods, so a test can check
     * that exactly one outcome fired.
     */
    static class Recorder implements ResponseCallback {
        Object response;
        String error;
        int calls;

        @Override
        public void onResponse(Object response) {
            this.response = response;
            calls++;
        }

        @Override
        public void onError(String errorMessage) {
            error = errorMessage;
            calls++;
        }
    }

    /**
     * Builds an error body; MediaType.get throws if the type string is malformed.
     */
    static ResponseBody json(String text) {
        return ResponseBody.create(MediaType.get("application/json"), text);
    }

    @Test
    public void successHandsOnTheBody() {
        Recorder zones = new Recorder();
        List<POIZone> body = Collections.singletonList(new POIZone());
        new PoiZonesCallback(zones).onResponse(null, Response.success(body));
        // assertSame checks that the exact body object is passed on.
        assertSame(body, zones.response);
        assertNull(zones.error);

        // A screen that needs the record reports a bodiless success as "not found".
        Context context = ApplicationProvider.getApplicationContext();
        Recorder details = new Recorder();
        // Response.success(null) is a 2xx response with no body.
        new VehicleCallback(details, context).onResponse(null, Response.<Vehicle>success(null));
        assertEquals(context.getString(R.string.details_not_found), details.error);
    }

    @Test
    public void errorStatusReportsTheServerAnswer() {
        Recorder signIn = new Recorder();
        // A 400 response whose JSON has an error_description must surface that description, not
        // the status code.
        new UserInfoCallback(signIn).onResponse(null, Response.<UserInfo>error(400,
                json("{\"error\":\"invalid_grant\",\"error_description\":\"The user name or password is incorrect.\"}")));
        assertEquals("The user name or password is incorrect.", signIn.error);

        Recorder save = new Recorder();
        new FleetrootReplyCallback(save).onResponse(null, Response.<FleetrootResponse>error(500, json("{}")));
        // With no description in the body ("{}"), the message falls back to the text
        // "Response.error() : " plus the code, and no response is delivered.
        assertEquals("Response.error() : 500", save.error);
        assertNull(save.response);
    }

    @Test
    public void failureReportsItsMessageOnce() {
        Recorder save = new Recorder();
        new FleetrootReplyCallback(save).onFailure(null, new IOException("timeout"));
        assertEquals("timeout", save.error);
        // calls equal to 1 proves that only onError fired for the failure.
        assertEquals(1, save.calls);
    }
}
