// Stand-in for the Places SDK's AutocompleteActivity: a screen with one text field. On the keyboard's
// done action it returns RESULT_OK with the name typed and the position it was started with (the
// optional LatLng extra EXTRA_LAT_LNG, else none). Before Places.initialize it returns RESULT_ERROR
// with a Status saying so.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;
    public static final String EXTRA_LAT_LNG = "latLng";
    static final String EXTRA_NAME = "name", EXTRA_STATUS = "status";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_STATUS, new Status(CommonStatusCodes.DEVELOPER_ERROR, "Places must be initialized first.")));
            finish();
            return;
        }
        EditText query = new EditText(this);
        query.setSingleLine();
        query.setImeOptions(EditorInfo.IME_ACTION_DONE);
        query.setOnEditorActionListener((v, actionId, event) -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_NAME, v.getText().toString())
                    .putExtra(EXTRA_LAT_LNG, (LatLng) getIntent().getParcelableExtra(EXTRA_LAT_LNG)));
            finish();
            return true;
        });
        setContentView(query);
    }
}
