/*
 * Base for camera scanning screens: subclasses supply the engine, device name, flash control and
 * decode cancel, while this class reads launch extras, wires the close and flash buttons, pads the
 * camera area, and gives feedback by blinking the border and beeping. init must run before
 * deviceHandle or captureEngine are used, and initUI only after a content view holding the
 * expected view ids is set, since it looks them up with findViewById. The tone generator is built
 * on the first beep and released in onDestroy.
 */
package com.belvomex.capture.socketcam.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvomex.capture.R;
import com.belvomex.capture.engine.CaptureEngine;

public abstract class SocketCamBaseActivity extends Activity {

    private static final String TAG = SocketCamBaseActivity.class.getSimpleName();
    ImageView ivFlash;
    private static final float ALPHA_ANIMATION_START = 0.0f;
    private static final float ALPHA_ANIMATION_END = 1.0f;
    /**
     * Volume is on the ToneGenerator 0 to 100 scale, so this is full volume; the duration below is
     * in milliseconds.
     */
    private int TONE_GENERATOR_VOLUME = 100;
    private int TONE_GENERATOR_DURATION = 150;
    private ToneGenerator toneGen;

    /**
     * Mirrors the torch state shown by the ivFlash icon; initUI resets it to off and each tap
     * flips it.
     */
    boolean isFlashOn = false;

    public static final String EXTRA_DEVICE_HANDLE = "EXTRA_DEVICE_HANDLE";
    public static final String DECODE_CONTINUOUS_MODE = "DECODE_CONTINUOUS_MODE";
    protected int deviceHandle;
    protected boolean isScanContinuousMode;
    protected CaptureEngine captureEngine;

    private TextView camDeviceName;
    private View borderView;
    private RelativeLayout parentCamView;
    /**
     * Intent extra key for the padding in dp added around the camera view; initUI applies it only
     * for values from 1 to 180.
     */
    public static final String CAM_CUSTOMIZE_DP_SIZE = "CAM_CUSTOMIZE_DP_SIZE";
    public static final int CAM_CUSTOMIZE_DP_SIZE_VALUE = 120;
    /**
     * A missing handle extra gives 0 and a missing continuous flag gives false; captureEngine
     * comes from the subclass hook, so anything that hook needs must be ready before init runs.
     */
    protected void init(){
        deviceHandle = getIntent().getIntExtra(EXTRA_DEVICE_HANDLE, 0);
        isScanContinuousMode = getIntent().getBooleanExtra(DECODE_CONTINUOUS_MODE, false);
        captureEngine = getCaptureEngine();
    }

    protected void initUI(){

        parentCamView = findViewById(R.id.parentCamView);
        borderView = findViewById(R.id.barcodeView);
        camDeviceName = findViewById(R.id.camDeviceName);
        ivFlash = findViewById(R.id.ivFlash);
        ImageView close = findViewById(R.id.ivClose);

        camDeviceName.setText(getCamDeviceName());

        // Must come after the ivFlash lookup, because the check sets that view's visibility.
        checkIfFlashAvailable();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pending decode is cancelled before the screen closes.
                cancelDecode();
                finish();
            }
        });

        // Starting in the off state keeps the icon and isFlashOn in agreement before any tap.
        isFlashOn = false;
        ivFlash.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_flashlight_off));
        ivFlash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isFlashOn) {
                    setFlash(false);
                    isFlashOn = false;
                    ivFlash.setImageDrawable(ContextCompat.getDrawable(SocketCamBaseActivity.this, R.drawable.ic_flashlight_off));
                } else {
                    setFlash(true);
                    ivFlash.setImageDrawable(ContextCompat.getDrawable(SocketCamBaseActivity.this, R.drawable.ic_flashlight_on));
                    isFlashOn = true;
                }
            }
        });

        if(getIntent().getExtras() != null){
            int fillSpaceDp = getIntent().getExtras().getInt(CAM_CUSTOMIZE_DP_SIZE, 0);
            // A missing extra reads as 0, so it and any value above 180 leave the layout unpadded.
            if(fillSpaceDp <=180 && fillSpaceDp > 0 ){ //Maximum allowed is 180 dp
                setCustomCamSize(fillSpaceDp);
            }
        }
    }

    private void setCustomCamSize (int sizeDPs) {
        if (sizeDPs > 0) {
            Resources r = getResources();
            DisplayMetrics metrics = r.getDisplayMetrics();
            // Converts dp to pixels rounded to nearest: 120 dp at density 2.0 gives 120 * 2.0 +
            // 0.5 = 240.5, cast to 240 px.
            int px = (int) (sizeDPs * metrics.density + 0.5f);

            int orientation = getResources().getConfiguration().orientation;

            // Portrait pads top and bottom, landscape pads left and right; any other orientation
            // value adds no padding.
            switch (orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    parentCamView.setPadding(0, px, 0, px);
                    break;
                case Configuration.ORIENTATION_LANDSCAPE: {
                    parentCamView.setPadding(px, 0, px, 0);
                    break;
                }
            }

        }
    }

    /**
     * This method will check if flash is available in the device or not.
     * If not available make the view Gone
     */
    private void checkIfFlashAvailable() {
        // Any exception from the feature query is swallowed, leaving ivFlash with its layout
        // visibility.
        try {
            if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                ivFlash.setVisibility(View.VISIBLE);
            } else {
                ivFlash.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    protected abstract String getCamDeviceName();

    protected void blinkBorderView(){
        // Fades the border from transparent to opaque once over 200 ms.
        Animation blink = new AlphaAnimation(ALPHA_ANIMATION_START, ALPHA_ANIMATION_END);
        blink.setDuration(200);
        borderView.startAnimation(blink);
    }

    protected void beep(){
        // Created on first use and then reused; it plays on the music stream, so media volume
        // governs it.
        if (toneGen == null) {
            toneGen = new ToneGenerator(AudioManager.STREAM_MUSIC,TONE_GENERATOR_VOLUME);
        }
        toneGen.startTone(ToneGenerator.TONE_PROP_BEEP,TONE_GENERATOR_DURATION);
    }

    @Override
    protected void onDestroy() {
        // Frees the generator and clears the field so no released instance is used again.
        if (toneGen != null) {
            toneGen.release();
            toneGen = null;
        }
        super.onDestroy();
    }

    protected void launchAbout(){
       // Opens the product information page in whichever app handles a VIEW intent; startActivity
       // throws if none can.
       Intent intent  = new Intent(Intent.ACTION_VIEW , Uri.parse("https://www.belvomex.com/readers-accessories/data-readers/camera-based-socketcam"));
        startActivity(intent);
    }

    protected void launchSurvey(){
        // Opens an external survey page the same way.
        String url = "https://www.surveymonkey.com/r/socketcam";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Hooks for subclasses: the engine read by init, torch control used by the flash button, and
     * decode cancel used by the close button.
     */
    protected abstract CaptureEngine getCaptureEngine();
    protected abstract void setFlash(boolean shouldFlashBeOn);
    protected abstract void cancelDecode();
}
