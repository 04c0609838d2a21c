/*
 * Shows a slideshow of ad images in a customer-display container. init builds an ImageView, a
 * Picasso target and a repeating task. setSourceAndParams reads URLs, delay and effect from JSON,
 * then either shows the images at once or hands them to AdDownloader, whose callbacks start the
 * show or reset the display mode. The handler task loads the next image every changeDelay
 * milliseconds and reposts itself, and each loaded bitmap is swapped in with a paired out/in
 * animation. init must run before the other methods, since they use the view, target, task and
 * downloader it creates.
 */
package com.garvavan.antroshell.customer_display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garvavan.pos.App;
import com.garvavan.pos.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class ImageProcessor implements BaseCustomerDisplay.CDProcessor, AdDownloader.DownloadListener {

    private static final String TAG = "ImageProcessor";

    /**
     * Milliseconds between image changes when params give no changeDelay; the value goes straight
     * to postDelayed.
     */
    private static final long DEFAULT_CHANGE_DELAY = 6000;
    /**
     * Marks no fixed effect, so each change picks a random pair from the animation arrays.
     */
    private static final int DEFAULT_CHANGE_ANIMATION = -1;
    // server effect values start at 2 for the first animation in the arrays
    private static final int SERVER_ANIMATION_SHIFT = 2;

    private WorkHandlerProvider handlerProvider;

    private FrameLayout adContainer;

    private AdDownloader adDownloader;
    /**
     * URIs shown in order; replaced by setSourceAndParams and again by the downloaded list in
     * downloadFinished.
     */
    private List<Uri> images = new ArrayList<>();
    private ImageView imageView;
    /**
     * Index of the image on screen; getNextImage moves it before reading.
     */
    private int imageCounter = 0;
    private long changeDelay = DEFAULT_CHANGE_DELAY;
    private int changeAnimation = DEFAULT_CHANGE_ANIMATION;

    private ResetCDStateListener resetStateListener;

    /**
     * Out and in animations are paired by index, so one index selects both halves of one effect;
     * the size matches ANIMATION_COUNT.
     */
    private Animation[] outAnimations = new Animation[6];
    private Animation[] inAnimations = new Animation[6];

    /**
     * Kept in a field because Picasso holds a Target only through a weak reference, so a local one
     * could be collected before the load finishes.
     */
    private Target target;

    private Runnable changeImageTask;

    public ImageProcessor(FrameLayout adContainer, WorkHandlerProvider handlerProvider, ResetCDStateListener listener) {
        this.adContainer = adContainer;
        this.handlerProvider = handlerProvider;
        this.resetStateListener = listener;

        Context context = adContainer.getContext();
        // Squeezes the width to zero around the centre with height unchanged; inScale is the
        // reverse, and the pair fills index 5.
        Animation outScale = new ScaleAnimation(
                1f, 0f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        outScale.setDuration(300);
        Animation inScale = new ScaleAnimation(
                0f, 1f, 1f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        inScale.setDuration(300);

        outAnimations[0] = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
        inAnimations[0] = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);

        outAnimations[1] = AnimationUtils.loadAnimation(context, android.R.anim.slide_out_right);
        inAnimations[1] = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);

        outAnimations[2] = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom);
        inAnimations[2] = AnimationUtils.loadAnimation(context, R.anim.slide_in_top);

        outAnimations[3] = AnimationUtils.loadAnimation(context, R.anim.slide_out_left);
        inAnimations[3] = AnimationUtils.loadAnimation(context, R.anim.slide_in_right);

        outAnimations[4] = AnimationUtils.loadAnimation(context, R.anim.slide_out_top);
        inAnimations[4] = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom);

        outAnimations[5] = outScale;
        inAnimations[5] = inScale;
    }

    @Override
    public void init() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );

        // Empty ImageView
        imageView = new ImageView(adContainer.getContext());
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Needs imageView set just above, since setDefaultImage writes to it directly.
        setDefaultImage();

        // Picasso target that animates the switch to the loaded bitmap
        target = new Target() {
            @Override
            public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                // Loads may finish after deinit has cleared the view, so late callbacks do
                // nothing.
                if (imageView == null) return;

                Animation outAnim, inAnim;
                if (changeAnimation == DEFAULT_CHANGE_ANIMATION) {
                    // nextInt(6) gives 0 to 5, any index of both arrays.
                    int nextAnim = new Random().nextInt(ANIMATION_COUNT);
                    outAnim = outAnimations[nextAnim];
                    inAnim = inAnimations[nextAnim];
                } else {
                    outAnim = outAnimations[changeAnimation];
                    inAnim = inAnimations[changeAnimation];
                }

                final Animation ultraInAnim = inAnim;

                // The new bitmap is set only when the out animation ends, so the old image leaves
                // before the new one enters. Setting the listener on each load replaces the one
                // left on the same shared Animation by an earlier change.
                outAnim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (imageView == null) return;
                        imageView.setImageBitmap(bitmap);
                        imageView.startAnimation(ultraInAnim);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                imageView.startAnimation(outAnim);
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                if (imageView == null) return;
                // errorDrawable comes from the .error resource in setImageFromUri, so a failed URI
                // shows the default image.
                imageView.setImageDrawable(errorDrawable);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };

        // Task to change images
        changeImageTask = new Runnable() {
            @Override
            public void run() {
                // Shows the next image, then reposts itself, so the change repeats every
                // changeDelay ms until the callbacks are removed.
                setNextImage();
                postChangeImageTask();
            }
        };

        // Index 0 puts the view first among the container's children, so it is drawn beneath any
        // others.
        adContainer.addView(imageView, 0);

        adDownloader = new AdDownloader(adContainer.getContext(), this);
        // Receivers registered here are unregistered in deinit.
        adDownloader.registerReceivers(adContainer.getContext());
    }

    @Override
    public void setSourceAndParams(JSONObject params) {
        // Cancels any running slideshow first, so even null or empty params stop the old image
        // cycle.
        handlerProvider.getHandler().removeCallbacks(changeImageTask);

        if (params == null) {
            Log.e(TAG, "Input params is null");
            return;
        }

        JSONArray urls = params.optJSONArray("imageUrls");
        boolean isNeedDownload = params.optBoolean("isNeedDownload");
        changeDelay = params.optLong("changeDelay", DEFAULT_CHANGE_DELAY);
        // A missing changeEffects gives -1, which calculateChangeAnimation maps to random.
        changeAnimation = calculateChangeAnimation(params.optInt("changeEffects", DEFAULT_CHANGE_ANIMATION));

        if (urls == null || urls.length() == 0) {
            setDefaultImage();
            return;
        }

        // Empty entries are skipped. The list is rebuilt from the new URIs on each call, so images
        // of a previous source are not kept.
        images = new ArrayList<>();
        for (int i = 0; i < urls.length(); ++i) {
            if (!TextUtils.isEmpty(urls.optString(i))) {
                images.add(Uri.parse(urls.optString(i)));
            }

        }

        if (images.size() == 0) {
            setDefaultImage();
            return;
        }

        // Without download the parsed URIs are loaded directly; otherwise the show starts in
        // downloadFinished.
        if (!isNeedDownload) {
            startShowImages();
            return;
        }

        Uri[] imagesArr = images.toArray(new Uri[0]);
        adDownloader.download(imagesArr);
    }

    @Override
    public void deinit() {
        // Each step is guarded so deinit may run before init or twice; the handler reference is
        // dropped only after its task is removed.
        if (adDownloader != null) {
            adDownloader.unregisterReceivers(adContainer.getContext());
            adDownloader = null;
        }
        if (handlerProvider != null && handlerProvider.getHandler() != null) {
            handlerProvider.getHandler().removeCallbacks(changeImageTask);
            handlerProvider = null;
        }
        if (imageView != null) {
            adContainer.removeView(imageView);
            imageView = null;
        }
    }

    @Override
    public void downloadFinished(List<Uri> imgs) {
        // The downloaded list replaces the parsed URIs for the show.
        images = imgs;
        startShowImages();
    }

    @Override
    public void downloadFinishedWithError() {
        // Stops remaining downloads and asks the listener to drop back to the default display mode
        // instead of showing a partial set.
        adDownloader.cancelDownloads();
        resetStateListener.resetDisplayModeToDefault();
    }

    private void postChangeImageTask() {
        // Removing first keeps at most one pending change, so a repeat call restarts the delay
        // rather than adding a second timer.
        handlerProvider.getHandler().removeCallbacks(changeImageTask);
        handlerProvider.getHandler().postDelayed(changeImageTask, changeDelay);
    }

    private Uri getNextImage() {
        // Wraps to 0 at the end: with three images and the counter at 2 it becomes 3, is reset,
        // and image 0 is returned.
        imageCounter++;
        if (imageCounter >= images.size()) {
            imageCounter = 0;
        }
        return images.get(imageCounter);
    }

    private void setNextImage() {
        setImageFromUri(getNextImage());
    }

    private void startShowImages() {
        setImageFromUri(images.get(0));
        // A single image stays on screen with no timer posted.
        if (images.size() > 1) postChangeImageTask();
    }


    private void setImageFromUri(Uri uri) {
        // Uses the application context rather than the container's.
        Picasso.with(App.getInstance().getApplicationContext())
                .load(uri)
                .error(ImageProcessor.getDefaultImageRes())
                .into(target);
    }

    private void setDefaultImage() {
        imageView.setImageResource(ImageProcessor.getDefaultImageRes());
    }

    private int calculateChangeAnimation(int changeAnimation) {
        // Server values 2 to 7 map to array indexes 0 to 5, for example 4 becomes 2; values of 1
        // or less, or above 7, fall back to random.
        if(changeAnimation <= 1){
            return DEFAULT_CHANGE_ANIMATION;
        }else if(changeAnimation <= 7){
            return (changeAnimation - SERVER_ANIMATION_SHIFT);
        }else{
            return DEFAULT_CHANGE_ANIMATION;
        }
    }

    public static int getDefaultImageRes(){
        return R.drawable.garvavan_cd_15_without_cart;
    }

    /**
     * Must equal the length of both animation arrays, since it bounds the random index.
     */
    private static final int ANIMATION_COUNT = 6;
}
