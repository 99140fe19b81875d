/*
 * Shows the Bluetooth music title and artist on the home screen and turns previous, play-pause and
 * next taps into a control broadcast. Track text arrives through a broadcast receiver that is
 * registered while the view is attached. Playback progress is polled once a second from a system
 * property by a runnable on the view's handler. Both paths also push their values into a small
 * window that is built lazily and opens when the body is tapped, or when a control is tapped with
 * no phone connected. attachCustomLauncher must be called before any tap that opens that window.
 */
package com.android.auto.autohome.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.smallWindow.SmallWindowBtMusic;
import com.android.auto.autohome.utils.CustomUtils;
import com.android.launcher3.R;

public class CustomBTMusicWidget extends LinearLayout implements View.OnClickListener {
    private static final String TAG = CustomBTMusicWidget.class.getSimpleName();

    /**
     * Context from construction, used for receiver registration, control broadcasts and resource
     * lookups; register and unregister both go through this same object.
     */
    private final Context mContext;

    // BT MUSIC action and extra
    public static final String ACTION_BT_MUSIC_INFO = "com.qf.action.BT.MUSIC.INFO";
    public static final String ACTION_BT_MUSIC_CONTROL = "com.qf.action.BT.MUSIC.CONTROL";
    public static final String PROP_BT_MUSIC_PROGRESS = "sys.qf.bt.music.progress";

    public static final String EXTRA_BT_MUSIC_TITLE = "songName";
    public static final String EXTRA_BT_MUSIC_SINGER = "songSinger";
    public static final String EXTRA_BT_MUSIC_ALBUM = "songAlbum";
	public static final String EXTRA_BT_MUSIC_COMMAND = "command";
    public static final int BT_MUSIC_COMMAND_PREVIOUS = 1;
	public static final int BT_MUSIC_COMMAND_NEXT = 2;
	public static final int BT_MUSIC_COMMAND_PLAY_PAUSE = 3;
	public static final int BT_MUSIC_COMMAND_PLAY = 4;
	public static final int BT_MUSIC_COMMAND_PAUSE = 5;
    private View mLayoutCustomBTMusicWidget;
    private TextView mTVBTMusicTitle;
    private TextView mTVBTMusicArtist;
    private ImageButton mIBBTMusicPre;
    private ImageButton mIBBTMusicPlay;
    private ImageButton mIBBTMusicNext;
    private CustomLauncher mCustomLauncher;
    /**
     * Created on first need by initSmallBtMusciWindow and kept for the widget's lifetime; while it
     * is null, track and progress updates only change this widget's own state.
     */
    private SmallWindowBtMusic smallWindowBtMusic;

    /**
     * Last polled position and total, kept here so a small window created later starts from
     * current values; both reset to 0 and 240000 when the property is empty.
     */
    private int playProgress = 0;
    private int allProgreess = 240000;

    public CustomBTMusicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflated without a parent and added after initView, so the child views are found and
        // wired before the layout joins this container.
        View inflate = View.inflate(context, R.layout.custom_widget_btmusic, null);
        inflate.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        initView(inflate);
        addView(inflate);
    }

    private void initView(View view) {
        mLayoutCustomBTMusicWidget = view.findViewById(R.id.layout_custom_btmusic_widget);
        mLayoutCustomBTMusicWidget.setOnClickListener(this);
        mTVBTMusicTitle = (TextView) view.findViewById(R.id.tv_btmusic_title);
        mTVBTMusicArtist = (TextView) view.findViewById(R.id.tv_btmusic_artist);
        mIBBTMusicPre = (ImageButton) view.findViewById(R.id.ib_btmusic_pre);
        mIBBTMusicPre.setOnClickListener(this);
        mIBBTMusicPlay = (ImageButton) view.findViewById(R.id.ib_btmusic_playpause);
        mIBBTMusicPlay.setOnClickListener(this);
        mIBBTMusicNext = (ImageButton) view.findViewById(R.id.ib_btmusic_next);
        mIBBTMusicNext.setOnClickListener(this);
        // Placeholder texts shown until the first track-info broadcast; later broadcasts with an
        // empty title or artist show the unknown-value string instead.
        mTVBTMusicTitle.setText(getResources().getString(R.string.str_no_song_play));
        mTVBTMusicArtist.setText(getResources().getString(R.string.home_unknow));
    }

    // register a broadcast receiver to receive the broadcast when bt music info changes
    private void initReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_BT_MUSIC_INFO);
        // Called on every attach and paired with the unregister in onDetachedFromWindow, so the
        // receiver is registered only while the view is attached.
        context.registerReceiver(mBTMusicReceiver, filter);
    }

    // the broadcast receiver to receive the broadcast
    // when bt music change to update the music widget view display
    private final BroadcastReceiver mBTMusicReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null)
                return;
            Log.d(TAG, "CustomMusicWidget - onReceive - action : " + action);
            if (action.equals(ACTION_BT_MUSIC_INFO)) {
                String songTitle = intent.getStringExtra(EXTRA_BT_MUSIC_TITLE);
                String songArtist = intent.getStringExtra(EXTRA_BT_MUSIC_SINGER);
                Resources res = mContext.getResources();
                // A missing extra and an empty string are treated alike; an intent carrying only
                // songName keeps that title and shows the unknown-value text for the artist.
                if (!TextUtils.isEmpty(songTitle)) {
                    mTVBTMusicTitle.setText(songTitle);
                } else {
                    mTVBTMusicTitle.setText(res.getString(
                            R.string.home_unknow));
                }

                if (!TextUtils.isEmpty(songArtist)) {
                    mTVBTMusicArtist.setText(songArtist);
                } else {
                    mTVBTMusicArtist.setText(res.getString(
                            R.string.home_unknow));
                }
                // Forwards the displayed text rather than the raw extras, so the small window
                // shows the same fallback strings as this widget.
                if (smallWindowBtMusic != null) {
                    smallWindowBtMusic.setInfo(mTVBTMusicTitle.getText().toString(), mTVBTMusicArtist.getText().toString());
                }
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(TAG, "onAttachedToWindow - start");
        initReceiver(mContext);
        // getHandler is available once attached; the first progress read runs on a later loop
        // pass, and after that the runnable reschedules itself.
        getHandler().post(readBtMusicProgress);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes the pending poll so the self-rescheduling chain ends when the view leaves the
        // window.
        getHandler().removeCallbacks(readBtMusicProgress);
        Log.i(TAG, "onDetachedFromWindow - start");
        mContext.unregisterReceiver(mBTMusicReceiver);
    }

    /**
     * Builds the small window once, hands it the launcher and this widget as its click listener,
     * and seeds it with the current progress and texts, since it missed every earlier update.
     */
    private void initSmallBtMusciWindow() {
        if (smallWindowBtMusic == null) {
            smallWindowBtMusic = new SmallWindowBtMusic(getContext());
            smallWindowBtMusic.attachCustomLauncher(mCustomLauncher);
            smallWindowBtMusic.setWidgetMusicClicklisenter(this);
            smallWindowBtMusic.updateProgress(playProgress, allProgreess);
            smallWindowBtMusic.setInfo(mTVBTMusicTitle.getText().toString(), mTVBTMusicArtist.getText().toString());
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        // Each control button sends ACTION_BT_MUSIC_CONTROL with its command code when CustomUtils
        // reports a connection; otherwise the tap opens the small window instead, so next with no
        // phone sends nothing. Ids not listed do nothing.
        switch (v.getId()) {
            case R.id.ib_btmusic_pre:
                if (CustomUtils.isBTConnected()) {
                    intent = new Intent(ACTION_BT_MUSIC_CONTROL);
                    intent.putExtra(EXTRA_BT_MUSIC_COMMAND, BT_MUSIC_COMMAND_PREVIOUS);
                    mContext.sendBroadcast(intent);
                }else {
                    initSmallBtMusciWindow();
                    mCustomLauncher.showExtraView(smallWindowBtMusic);
                }
                break;

            case R.id.ib_btmusic_playpause:
                if (CustomUtils.isBTConnected()) {
                    intent = new Intent(ACTION_BT_MUSIC_CONTROL);
                    intent.putExtra(EXTRA_BT_MUSIC_COMMAND, BT_MUSIC_COMMAND_PLAY_PAUSE);
                    mContext.sendBroadcast(intent);
                }else {
                    initSmallBtMusciWindow();
                    mCustomLauncher.showExtraView(smallWindowBtMusic);
                }
                break;

            case R.id.ib_btmusic_next:
                if (CustomUtils.isBTConnected()) {
                    intent = new Intent(ACTION_BT_MUSIC_CONTROL);
                    intent.putExtra(EXTRA_BT_MUSIC_COMMAND, BT_MUSIC_COMMAND_NEXT);
                    mContext.sendBroadcast(intent);
                }else {
                    initSmallBtMusciWindow();
                    mCustomLauncher.showExtraView(smallWindowBtMusic);
                }
                break;

            // The body tap ignores connection state and always opens the small window.
            case R.id.layout_custom_btmusic_widget:
                initSmallBtMusciWindow();
                mCustomLauncher.showExtraView(smallWindowBtMusic);
                break;
        }
    }

    /**
     * Polls the progress property every 1000 ms while attached and pushes the pair to the small
     * window when one exists.
     */
    private Runnable readBtMusicProgress = new Runnable() {
        @Override
        public void run() {
            String progress = SystemProperties.get(PROP_BT_MUSIC_PROGRESS, "");
            // An empty or unset property resets to position 0 of 240000.
            if (TextUtils.isEmpty(progress)) {
                playProgress = 0;
                allProgreess = 240000;
                if (smallWindowBtMusic != null) {
                    smallWindowBtMusic.updateProgress(playProgress, allProgreess);
                }
            } else {
                // property format: "<played>,<total>"
                String progressArray[] = progress.split(",");
                // For "30000,180000" the position becomes 30000 and the total 180000. A value
                // without a comma throws on index 1 after the position was set, so the new
                // position pairs with the old total; a non-numeric first part leaves both
                // unchanged.
                try {
                    playProgress = Integer.parseInt(progressArray[0]);
                    allProgreess = Integer.parseInt(progressArray[1]);
                } catch (Exception e) {

                }
                if (smallWindowBtMusic != null) {
                    smallWindowBtMusic.updateProgress(playProgress, allProgreess);
                }
            }
            // The chain stops only through removeCallbacks in onDetachedFromWindow.
            getHandler().postDelayed(readBtMusicProgress, 1000);
        }
    };

    /**
     * A small window created earlier keeps the launcher it was given at creation.
     */
    public void attachCustomLauncher(final CustomLauncher customLauncher) {
        mCustomLauncher = customLauncher;
    }
}
