/*
 * Shows one attachment image full screen under a toolbar titled Attachment. The source is the
 * shared static AppUtils.readCardType string: a value without "http" is decoded as a local image,
 * and a value containing it is fetched through the shared Picasso loader. The back arrow or the
 * back key closes the screen.
 */
package com.oblavia.fleetroot.deliveryView;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.oblavia.fleetroot.R;

import app.databinding.ImageToolbarBinding;
import app.image.PicassoSetup;
import app.util.AppUtils;

public class ViewImageActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView tvtitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageToolbarBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_view_image);
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The title view is taken as the toolbar's first child, so the layout must keep a TextView
        // in that position.
        tvtitle = ((TextView) toolbar.getChildAt(0));
        tvtitle.setText(R.string.Attachment);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        // Local paths are decoded directly, remote images go through the image loader
        if (AppUtils.readCardType != null && !AppUtils.readCardType.contains("http")) {
            // Any value lacking "http" anywhere goes this way; when readCardType is null neither
            // branch runs and the image stays empty.
            binding.image.setImageBitmap(AppUtils.decodeImage(AppUtils.readCardType, binding.image));
        } else if (AppUtils.readCardType != null && AppUtils.readCardType.contains("http")) {
            // The loader is created lazily, only once. The PicassoSetup constructor is expected to
            // set the static picasso, because the next line dereferences it.
            if (PicassoSetup.picasso == null) {
                new PicassoSetup(getApplicationContext());
            }
            // The null callback means the success or failure of the load is not reported.
            PicassoSetup.picasso.load(AppUtils.readCardType).into(binding.image, null);
        }

    }

    @Override
    public void onBackPressed() {
        System.gc();
        finish();
    }

}
