// Stand-in for the Places SDK's AutocompleteActivity: a screen with a text field for the place's
// name and two plain fields for its position (latitude, longitude). On the keyboard's done action
// in any field it returns RESULT_OK with the name typed and the position typed (none when a
// position field is empty). Before Places.initialize it returns RESULT_ERROR with a Status saying so.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;

/**
 * field() adds each single-line EditText to the vertical form in call order; longitude copies
 * latitude's input type, so latitude comes first. Any field's done action reads all three fields
 * at that moment. Before Places.initialize the public fields stay null.
 */
public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;
    static final String EXTRA_NAME = "name", EXTRA_LAT_LNG = "latLng", EXTRA_STATUS = "status";
    public EditText query, latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!Places.isInitialized()) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_STATUS, new Status(CommonStatusCodes.DEVELOPER_ERROR, "Places must be initialized first.")));
            finish();
            return;
        }
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        query = field(form, "Place", InputType.TYPE_CLASS_TEXT);
        latitude = field(form, "Latitude", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        longitude = field(form, "Longitude", latitude.getInputType());
        setContentView(form);
    }

    private EditText field(LinearLayout form, String hint, int inputType) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setSingleLine();
        field.setInputType(inputType);
        field.setImeOptions(EditorInfo.IME_ACTION_DONE);
        field.setOnEditorActionListener((v, actionId, event) -> {
            LatLng position = latitude.length() == 0 || longitude.length() == 0 ? null
                    : new LatLng(Double.parseDouble(latitude.getText().toString()), Double.parseDouble(longitude.getText().toString()));
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_NAME, query.getText().toString()).putExtra(EXTRA_LAT_LNG, position));
            finish();
            return true;
        });
        form.addView(field);
        return field;
    }
}
