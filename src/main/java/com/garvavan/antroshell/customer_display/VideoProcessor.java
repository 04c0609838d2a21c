/*
 * Plays a list of advertising videos with ExoPlayer inside the customer-display ad container,
 * either streamed over HTTP or played from local copies made by AdDownloader, and draws animated
 * coloured strips around the video. Calls must follow init, then setSourceAndParams, then deinit:
 * init builds the PlayerView, the border views, the player and the downloader that the later calls
 * use. setSourceAndParams either prepares the player straight away or starts a download whose
 * downloadFinished callback prepares it from local files. Empty input, download failure and player
 * errors all go to ResetCDStateListener.resetDisplayModeToDefault. The playlist repeats without
 * end.
 */
package com.garvavan.antroshell.customer_display;

import android.animation.ValueAnimator;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.garvavan.pos.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as a customer-display processor and also receives download results from the AdDownloader it
 * creates in init.
 */
public class VideoProcessor implements BaseCustomerDisplay.CDProcessor, AdDownloader.DownloadListener {
    private static final String TAG = VideoProcessor.class.getSimpleName();

    public static final String DEFAULT_VIDEO_URL = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerBlazes.mp4";
    public static final String VIDEO_URL_1 = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerFun.mp4";
    public static final String VIDEO_URL_2 = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerJoyrides.mp4";
    public static final String VIDEO_URL_3 = "http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/ForBiggerMeltdowns.mp4";
    public static final int BORDERS_COLOR = R.color.white;
    /**
     * Width in pixels that the left and right strips grow to.
     */
    public static final int HORIZONTAL_BORDERS_SIZE = 100;
    /**
     * Extra pixels added to the computed top and bottom strip height in showVideoBorders.
     */
    public static final int VERTICAL_BORDERS_SIZE = 80;
    /**
     * Length in milliseconds of each strip show or hide animation.
     */
    public static final long BORDERS_APPEAR_TIME = 200;

    private PlayerView playerView;
    private ExoPlayer player;

    /**
     * Playback state saved by releasePlayer and reapplied by initializePlayer, so a rebuilt player
     * starts at the saved window and position.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;
    /**
     * Fixed slots: 0 top, 1 bottom, 2 left, 3 right; show and hide read them by these indices.
     */
    private View[] borders = new View[4];
    /**
     * Top and bottom strip height last set by showVideoBorders; hideVideoBorders animates down
     * from it, so it stays 0 until a show has run.
     */
    private int verticalBordersSize;
    private int horizontalBordersSize = HORIZONTAL_BORDERS_SIZE;
    private FrameLayout adContainer;
    private AdDownloader adDownloader;
    private ResetCDStateListener resetStateListener;
    private Point screenSize;

    /**
     * Keeps the container and listener only; no views or player exist until init.
     */
    public VideoProcessor(FrameLayout adContainer, ResetCDStateListener resetStateListener) {
        this.adContainer = adContainer;
        this.resetStateListener = resetStateListener;
        // These sizes are overwritten with the container's current size on each showVideoBorders
        // call.
        screenSize = new Point(adContainer.getWidth(), adContainer.getHeight());
    }

    @Override
    public void init() {
        // Full width with wrapped height, centred vertically, so the video sits in the middle of a
        // taller container.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        playerView = new PlayerView(adContainer.getContext());
        playerView.setLayoutParams(lp);
        // Needs playerView to exist, since the strips use its context and are added as its
        // children.
        addVideoBorders();
        // Index 0 puts the video beneath any views already in the container.
        adContainer.addView(playerView, 0);
        initializePlayer();
        // The downloader must exist before setSourceAndParams is called with isNeedDownload set,
        // because that path calls it directly.
        adDownloader = new AdDownloader(adContainer.getContext(), this);
        adDownloader.registerReceivers(adContainer.getContext());
    }

    @Override
    public void deinit() {
        // Each part is released only if present and then nulled, so a second deinit does nothing.
        if (adDownloader != null) {
            adDownloader.unregisterReceivers(adContainer.getContext());
            adDownloader = null;
        }
        if (playerView != null) {
            adContainer.removeView(playerView);
            // releasePlayer stores position, window and play flag before releasing, so a later
            // init resumes where this one stopped.
            releasePlayer();
            playerView = null;
        }
    }

    @Override
    public void setSourceAndParams(JSONObject params) {
        if (params == null) {
            resetStateListener.resetDisplayModeToDefault();
            Log.e(TAG, "Input params is null");
            return;
        }
        // A missing or empty videoUrls array falls through to the reset branch below.
        JSONArray videoUrlsArray = params.optJSONArray("videoUrls");
        // Missing flag reads as false, so the URLs are streamed rather than downloaded.
        boolean isNeedDownload = params.optBoolean("isNeedDownload");
        if (videoUrlsArray != null && videoUrlsArray.length() != 0) {
            List<Uri> videoUris = new ArrayList<>();
            for (int i = 0; i < videoUrlsArray.length(); i++) {
                // Each entry is parsed as given; no check is made that it is a valid or reachable
                // address.
                videoUris.add(Uri.parse(videoUrlsArray.optString(i)));
            }
            if (isNeedDownload) {
                // Playback waits for downloadFinished; nothing is prepared on this path until
                // then.
                adDownloader.download(videoUris.toArray(new Uri[0]));
            } else {
                prepareToPlay(videoUris);
            }
        } else {
            resetStateListener.resetDisplayModeToDefault();
        }
    }

    /**
     * Called by AdDownloader with local Uris, which are played through the local data source
     * rather than the HTTP one.
     */
    @Override
    public void downloadFinished(List<Uri> videoUris) {
        prepareToPlayLocal(videoUris);
    }

    /**
     * Pending downloads are cancelled before the display falls back to its default mode.
     */
    @Override
    public void downloadFinishedWithError() {
        adDownloader.cancelDownloads();
        resetStateListener.resetDisplayModeToDefault();
    }

    /**
     * Builds the player, binds it to the view, restores saved state, suppresses the on-screen
     * controls and sets looping; no media is set here.
     */
    private void initializePlayer() {
        player = new SimpleExoPlayer.Builder(adContainer.getContext())
                .build();

        playerView.setPlayer(player);

        player.setPlayWhenReady(playWhenReady);
        // On first init this is window 0 at position 0; after a release it is the values saved by
        // releasePlayer.
        player.seekTo(currentWindow, playbackPosition);

        playerView.hideController();
        // Hides the controller every time it becomes visible, so touches cannot leave playback
        // controls on screen.
        playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                if (visibility == View.VISIBLE) {
                    playerView.hideController();
                }
            }
        });
        player.addListener(new Player.EventListener() {
            @Override
            public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

            }

            @Override
            public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

            }

            @Override
            public void onLoadingChanged(boolean isLoading) {

            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {

            }

            @Override
            public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

            }

            // Any playback error, including a failed HTTP stream, sends the display back to its
            // default mode.
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                Log.e(TAG, "onPlayerError: " + error.toString());
                resetStateListener.resetDisplayModeToDefault();
            }

            @Override
            public void onPositionDiscontinuity(int reason) {

            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

            }

            @Override
            public void onSeekProcessed() {

            }
        });
        // Loops the whole concatenated playlist: after the last video it goes back to the first.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
    }

    /**
     * The three fields are read before release because the player cannot be queried afterwards.
     */
    private void releasePlayer() {
        if (player != null) {
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            playWhenReady = player.getPlayWhenReady();
            player.release();
            player = null;
        }
    }

    private void prepareToPlay(String videoUrl) {
        List<Uri> uris = new ArrayList<>();
        uris.add(Uri.parse(videoUrl));
        prepareToPlay(uris);
    }

    /**
     * Replaces whatever the player was playing with the new playlist.
     */
    private void prepareToPlay(List<Uri> videoUrls) {
        MediaSource mediaSource = buildHttpMediaSource(videoUrls.toArray(new Uri[0]));
        // resetPosition true starts from the first video at time 0; resetState false keeps the
        // player's other state.
        player.prepare(mediaSource, true, false);
    }

    /**
     * Same as prepareToPlay but reads through DefaultDataSourceFactory, which can open local file
     * and content Uris.
     */
    private void prepareToPlayLocal(List<Uri> videoUrls) {
        MediaSource mediaSource = buildLocalMediaSource(videoUrls.toArray(new Uri[0]));
        player.prepare(mediaSource, true, false);
    }

    /**
     * Builds one progressive source per Uri and joins them in input order, so three URLs become
     * windows 0, 1 and 2 of a single playlist.
     */
    private MediaSource buildHttpMediaSource(Uri... uri) {
        List<MediaSource> mediaSources = new ArrayList<>();
        for (Uri u : uri) {
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(
                    new DefaultHttpDataSourceFactory("exoplayer-codelab")).
                    createMediaSource(u);
            mediaSources.add(mediaSource);
        }
        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource(mediaSources.toArray(new MediaSource[0]));
        return concatenatingMediaSource;
    }

    /**
     * Same concatenation as buildHttpMediaSource, using a data source factory built from the
     * player view's context.
     */
    private MediaSource buildLocalMediaSource(Uri... uri) {
        List<MediaSource> mediaSources = new ArrayList<>();
        for (Uri u : uri) {
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(
                    new DefaultDataSourceFactory(playerView.getContext(), "exoplayer-codelab")).
                    createMediaSource(u);
            mediaSources.add(mediaSource);
        }
        ConcatenatingMediaSource concatenatingMediaSource = new ConcatenatingMediaSource(mediaSources.toArray(new MediaSource[0]));
        return concatenatingMediaSource;
    }

    /**
     * Creates the four strips at zero size so they are invisible until showVideoBorders animates
     * them open.
     */
    private void addVideoBorders() {
        borders[0] = new View(playerView.getContext());
        borders[1] = new View(playerView.getContext());
        borders[2] = new View(playerView.getContext());
        borders[3] = new View(playerView.getContext());

        final View viewTop = borders[0];
        final View viewBottom = borders[1];
        final View viewLeft = borders[2];
        final View viewRight = borders[3];

        // Top and bottom span the full width and vary only in height; left and right span the full
        // height and vary only in width.
        FrameLayout.LayoutParams topParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                0
        );
        FrameLayout.LayoutParams bottomParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                0
        );
        FrameLayout.LayoutParams leftParams = new FrameLayout.LayoutParams(
                0,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        FrameLayout.LayoutParams rightParams = new FrameLayout.LayoutParams(
                0,
                FrameLayout.LayoutParams.MATCH_PARENT
        );

        topParams.gravity = Gravity.TOP;
        bottomParams.gravity = Gravity.BOTTOM;
        leftParams.gravity = Gravity.LEFT;
        rightParams.gravity = Gravity.RIGHT;

        viewTop.setBackgroundColor(playerView.getResources().getColor(BORDERS_COLOR));
        viewBottom.setBackgroundColor(playerView.getResources().getColor(BORDERS_COLOR));
        viewLeft.setBackgroundColor(playerView.getResources().getColor(BORDERS_COLOR));
        viewRight.setBackgroundColor(playerView.getResources().getColor(BORDERS_COLOR));

        viewTop.setLayoutParams(topParams);
        viewBottom.setLayoutParams(bottomParams);
        viewLeft.setLayoutParams(leftParams);
        viewRight.setLayoutParams(rightParams);

        // Each insert at index 1 pushes the earlier ones up, leaving the order right, left,
        // bottom, top above the view's first child.
        playerView.addView(viewTop, 1);
        playerView.addView(viewBottom, 1);
        playerView.addView(viewLeft, 1);
        playerView.addView(viewRight, 1);
    }

    /**
     * Grows the top and bottom strips to a height derived from the container and video surface,
     * and the side strips to horizontalBordersSize.
     */
    void showVideoBorders() {
        View viewTop = borders[0];
        View viewBottom = borders[1];
        View viewLeft = borders[2];
        View viewRight = borders[3];

        // Re-read on every call so the height follows the container's current layout.
        screenSize.x = adContainer.getWidth();
        screenSize.y = adContainer.getHeight();
        // Example: container height 1080 and surface height 600 give 600*6/10 = 360, (1080 - 360)
        // / 2 = 360, plus 80 = 440 pixels for each of top and bottom.
        verticalBordersSize = (screenSize.y - playerView.getVideoSurfaceView().getHeight() * 6 / 10) / 2 + VERTICAL_BORDERS_SIZE;

        ValueAnimator verticalBorderAnimator = ValueAnimator.ofInt(0, verticalBordersSize);
        ValueAnimator horizontalBorderAnimator = ValueAnimator.ofInt(0, horizontalBordersSize);

        verticalBorderAnimator.setDuration(BORDERS_APPEAR_TIME);
        horizontalBorderAnimator.setDuration(BORDERS_APPEAR_TIME);

        verticalBorderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                viewTop.getLayoutParams().height = value.intValue();
                viewTop.requestLayout();
                viewBottom.getLayoutParams().height = value.intValue();
                viewBottom.requestLayout();
            }
        });
        horizontalBorderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                viewLeft.getLayoutParams().width = value.intValue();
                viewLeft.requestLayout();
                viewRight.getLayoutParams().width = value.intValue();
                viewRight.requestLayout();
            }
        });
        // Both animators run at the same time, so all four strips open together over
        // BORDERS_APPEAR_TIME.
        verticalBorderAnimator.start();
        horizontalBorderAnimator.start();
    }

    /**
     * Reverses showVideoBorders, shrinking all four strips to zero over the same duration.
     */
    void hideVideoBorders() {
        View viewTop = borders[0];
        View viewBottom = borders[1];
        View viewLeft = borders[2];
        View viewRight = borders[3];

        // Starts from the height stored by the last showVideoBorders call, not from the strips'
        // current layout height.
        ValueAnimator verticalBorderAnimator = ValueAnimator.ofInt(verticalBordersSize, 0);
        ValueAnimator horizontalBorderAnimator = ValueAnimator.ofInt(horizontalBordersSize, 0);

        verticalBorderAnimator.setDuration(BORDERS_APPEAR_TIME);
        horizontalBorderAnimator.setDuration(BORDERS_APPEAR_TIME);

        verticalBorderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                viewTop.getLayoutParams().height = value.intValue();
                viewTop.requestLayout();
                viewBottom.getLayoutParams().height = value.intValue();
                viewBottom.requestLayout();
            }
        });
        horizontalBorderAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Integer value = (Integer) animation.getAnimatedValue();
                viewLeft.getLayoutParams().width = value.intValue();
                viewLeft.requestLayout();
                viewRight.getLayoutParams().width = value.intValue();
                viewRight.requestLayout();
            }
        });
        verticalBorderAnimator.start();
        horizontalBorderAnimator.start();
    }

}
