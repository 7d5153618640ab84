package com.github.draralor.function;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import app.binding.ImageOnlyBinding;

/**
 * The "KEY_IMAGE" screen: shows the image whose address FileOpener puts in the intent's data (a
 * file on the device's file service), fitted to the screen.
 */
public class ImageViewerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageOnlyBinding binding = ImageOnlyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The image fills the whole screen and FIT_CENTER scales it to fit without cropping,
        // keeping its aspect ratio.
        binding.image.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        binding.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Without intent data the view stays empty; Glide's timeout is in milliseconds, so 30000
        // gives the load 30 seconds.
        if (getIntent().getData() != null) {
            Glide.with(this).load(getIntent().getData().toString()).timeout(30000).into(binding.image);
        }
    }
}
