/*
 * Shows the media card, which switches between the built-in music player and a third-party media
 * app, and mirrors that state into a floating SmallWindowMusic. Attaching to a window registers a
 * broadcast receiver and then broadcasts a request for the player's current state. The receiver
 * handles track updates (cover, title, artist, play state), progress updates, and audio-focus
 * changes that choose which of the two card faces is visible. Tapping the card creates the
 * floating window on first use, seeded from the cached fields, and hands it to the launcher. The
 * transport buttons broadcast control commands while the music service runs, and start the player
 * otherwise.
 */
package com.android.auto.autohome.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.SystemProperties;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.lifecycle.Observer;

import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.media.ThirdPartyMediaWidget;
import com.android.auto.autohome.smallWindow.SmallWindowMusic;
import com.android.auto.autohome.utils.FloatWidgetManager;
import com.android.auto.autohome.utils.Function;
import com.android.launcher3.R;
import com.qf.musicplayer.bean.MusicInfoData;

/****
 * 音乐widget
 * 支持自有音乐播放器和第三方音乐播放器切换
 */
public class CustomMusicWidget extends LinearLayout implements View.OnClickListener {
    private static final String TAG = CustomMusicWidget.class.getSimpleName();

    /**
     * These three values must match the play-status codes that the player reports in
     * getCurPlayStatus and expects in control broadcasts.
     */
    private static final int PAUSE_STATE = 17;
    private static final int PLAY_STATE = 18;
    private static final int STOP_STATE = 19;

    private Context mContext;
    private int playStatus = 0;
    private int playProgress = 0;
    /**
     * Initial total that a floating window created before any progress broadcast receives; the
     * first progress broadcast replaces it.
     */
    private int allProgreess = 240000;
    private ImageView iv_music_album;
    private TextView mTVMusicTitle;
    private TextView mTVMusicArtist;

    private ImageButton mIBMusicPre;
    private ImageButton mIBMusicPlay;
    private ImageButton mIBMusicNext;


    private View mLayoutCustomMusicWidget;

    private static final String MUSIC_PLAYER_STATUS_KEY = "music_player_status_key";
    private static final String MUSIC_PLAYER_SWITCH_KEY = "music_player_switch_key";
    /**
     * This field is static, so every instance of the widget shares the last known play/pause
     * state. It is only ever set to PAUSE_STATE or PLAY_STATE.
     */
    private static int miPlayStatus = PAUSE_STATE;
    private static final String MUSIC_SERVICE_NAME = "com.carsyso.mediasdk.core.MediaService";
    /**
     * 音乐悬浮窗类
     */
    private SmallWindowMusic smallWindowMusic;
    /**
     * 第三方媒体播放器widget
     */
    ThirdPartyMediaWidget thirdPartyMediaWidget;
    /**
     * true: 显示专辑封面； false： 显示动画
     */
    private static final boolean HAS_DISPLAY_ALBUM = true;
    /**
     * 动画view对象
     */
    View aniamate_content;
    /**
     * 启动器
     */
    private CustomLauncher mCustomLauncher;
    /**
     * 设置音源焦点的key {@link #mMusicReceiver mMusicReceiver}
     */
    private final static String ACTION_AUDIO_FOCUS = "com.qf.action.audio_focus";
    /**
     * 设置音源的key {@link #ACTION_AUDIO_FOCUS}
     */
    private final static String EXTRA_AUDIO_FOCUS_PKG = "callingPackageName";

    /**
     * Holds the last decoded cover, or null when the track has none, so that initSmallWindow can
     * pass the cover to a window created later.
     */
    Bitmap bMap;
    private final BroadcastReceiver mMusicReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts without an action are dropped before any string comparison.
            if (action == null) return;

            if (action.equals("com.qf.musicplayer.action.UPDATE_ACTION")) {
                Log.d(TAG, "CustomMusicWidget - onReceive - action : " + action);
                // 音乐服务未运行时再检查一次
                boolean musicServiceRunning = Function.isServiceRunning(mContext, MUSIC_SERVICE_NAME);

                // The service check is repeated once if it first reports false. Its result is only
                // written to the log, and updateMusicInfo runs in either case.
                if (musicServiceRunning == false) {
                    musicServiceRunning = Function.isServiceRunning(mContext, MUSIC_SERVICE_NAME);

                }
                Log.i(TAG, "pre - musicServiceRunning: " + musicServiceRunning);
                updateMusicInfo(context, intent);
            } else if (action.equals("com.qf.action.UPDATE_SEEKBAR_ACTION")) {
                // 更新播放进度
                playProgress = intent.getIntExtra("playtime", 0);
                // A missing "durtime" extra becomes 0. The progress is cached so that a floating
                // window created later starts from it.
                allProgreess = intent.getIntExtra("durtime", 0);
                if (smallWindowMusic != null) {
                    smallWindowMusic.updateProgress(playProgress, allProgreess);
                }
            } else if (ACTION_AUDIO_FOCUS.equals(action)) {
                String callingPkg = intent.getStringExtra(EXTRA_AUDIO_FOCUS_PKG);

                Log.i(TAG, "onReceive - callingPackageName: " + callingPkg);

                boolean needShow3rdMedia = false;

                // Only a package that ThirdPartyMediaWidget recognises switches the card to the
                // third-party face; any other caller, including a null package, shows the built-in
                // face.
                if (thirdPartyMediaWidget.checkAppIsThirdPartyMedia(callingPkg, mContext)) {
                    needShow3rdMedia = true;
                    // 拿到对应的第三方音源
                    thirdPartyMediaWidget.setThirdPartyMediaAppIcon(callingPkg);
                    // 切换到第三方音乐
                    if (smallWindowMusic != null) {
                        smallWindowMusic.setCurrentSetThirdPkg(thirdPartyMediaWidget.getThirdPartyPkg());
                    }
                }
                if (needShow3rdMedia) {
                    // 展示第三方widget
                    thirdPartyMediaWidget.setVisibility(View.VISIBLE);
                    aniamate_content.setVisibility(View.GONE);
                    iv_music_album.setVisibility(View.GONE);
                } else {
                    // 展示自有widget
                    aniamate_content.setVisibility(View.VISIBLE);
                    iv_music_album.setVisibility(View.VISIBLE);
                    thirdPartyMediaWidget.setVisibility(View.GONE);
                }
                if (smallWindowMusic != null) {
                    // The floating window's mode is read back from the actual visibility set just
                    // above, so it always matches the card.
                    smallWindowMusic.setShow3Music((thirdPartyMediaWidget.getVisibility() == View.VISIBLE) ? true : false);
                }
            }
        }

        private void updateMusicInfo(Context context, Intent intent) {
            // Every track update reaches the widget through this one parcelable extra.
            MusicInfoData musicInfoData = intent.getParcelableExtra("com.qf.musicplayer.action.UPDATE_ACTION_musicinfo");

            // Without a payload, the card falls back to paused with the play icon shown. Title,
            // artist and cover keep their previous values.
            if (musicInfoData == null) {
                miPlayStatus = PAUSE_STATE;
                mIBMusicPlay.setBackground(getResources().getDrawable(R.drawable.btn_media_play));
                return;
            }
            //更新专辑封面
            updateMusicAlbum(context, musicInfoData.getPath());
            //更新音乐状态，包括播放状态、标题、作者
            updateMusicState(context, musicInfoData);
        }

        /**
         * 更新音乐专辑封面
         * @param context
         * @param path
         */
        private void updateMusicAlbum(Context context, String path) {
            // The cover starts as null, so a null path, a failure in setDataSource, or a file
            // without embedded art all lead to clearing the album background below.
            byte[] cover = null;
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            try {
                if (path != null) {
                    mmr.setDataSource(path);
                    cover = mmr.getEmbeddedPicture();
                }
            } catch (Exception e) {
                cover = null;
            } finally {
                try {
                    // Release happens in finally, so the retriever is freed even when reading the
                    // file throws; a failure to release is only logged.
                    mmr.release();
                } catch (Exception e) {
                    Log.w(TAG, "updateMusicAlbum - release failed", e);
                }
            }
            Resources res = mContext.getResources();
            if (cover != null) {
                // bMap is refreshed here on every track change so that the floating window and the
                // card show the same cover.
                bMap = BitmapFactory.decodeByteArray(cover, 0, cover.length);
                RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(res, bMap);
                int pixelSize = getResources().getDimensionPixelSize(R.dimen.album_corner);
                roundedBitmapDrawable.setCornerRadius(pixelSize);
                iv_music_album.setBackground(roundedBitmapDrawable);
            } else {
                bMap = null;
                iv_music_album.setBackground(null);
            }
        }

        /**
         * 更新音乐状态，包括播放状态、标题、作者
         * @param context
         * @param musicInfoData
         */
        private void updateMusicState(Context context, MusicInfoData musicInfoData) {
            Resources resources = mContext.getResources();
            String name = null;
            String artist = null;
            // The raw status is cached even when it is neither pause nor play. In that case, such
            // as STOP_STATE, the button and miPlayStatus are left as they were, but the value
            // still reaches the floating window.
            playStatus = musicInfoData.getCurPlayStatus();
            name = musicInfoData.getName();
            artist = musicInfoData.getArtist();
            Log.d(TAG, "CustomMusicWidget - playStatus : " + playStatus + " - name : " + name + " - artist : " + artist);
            switch (playStatus) {
                case PAUSE_STATE:
                    mIBMusicPlay.setBackground(getResources().getDrawable(R.drawable.btn_media_play));
                    miPlayStatus = PAUSE_STATE;
                    // Horizontal scrolling is turned on only while playing, so long titles and
                    // artists scroll during playback and stay fixed when paused.
                    mTVMusicTitle.setHorizontallyScrolling(false);
                    mTVMusicArtist.setHorizontallyScrolling(false);
                    break;
                case PLAY_STATE:
                    mIBMusicPlay.setBackground(getResources().getDrawable(R.drawable.btn_media_pause));
                    miPlayStatus = PLAY_STATE;
                    mTVMusicTitle.setHorizontallyScrolling(true);
                    mTVMusicArtist.setHorizontallyScrolling(true);
                    break;
            }
            // An empty or null name shows the "unknown" string rather than a blank line. The same
            // rule applies to the artist below.
            if (!TextUtils.isEmpty(name)) {
                mTVMusicTitle.setText(name);
            } else {
                mTVMusicTitle.setText(resources.getString(R.string.home_unknow));
            }
            if (!TextUtils.isEmpty(artist)) {
                mTVMusicArtist.setText(artist);
            } else {
                mTVMusicArtist.setText(resources.getString(R.string.home_unknow));
            }
            if (smallWindowMusic != null) {
                /**
                 *  根据当前播放状态，重设页面
                 */
                smallWindowMusic.setInfos(mTVMusicTitle.getText().toString(), mTVMusicArtist.getText().toString(), bMap, playStatus);
            }
        }
    };

    /**
     * This is the only constructor, so the widget is meant to be created with attributes, for
     * example from an XML layout.
     */
    public CustomMusicWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        Log.i(TAG, "CustomMusicWidget - start");
        // The layout is inflated with a null root, so its size is set explicitly to fill this
        // view. initView wires the children before the layout is added.
        View inflate = View.inflate(context, R.layout.custom_widget_music, null);
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mContext = context;
        initView(inflate);
        addView(inflate);
    }

    private void initView(View v) {
        // Each lookup below is used without a null check, so the layout must contain all of these
        // ids.
        thirdPartyMediaWidget = v.findViewById(R.id.widget_custom_3dmusic);

        mLayoutCustomMusicWidget = v.findViewById(R.id.layout_custom_music_widget);
        mLayoutCustomMusicWidget.setOnClickListener(this);

        iv_music_album = v.findViewById(R.id.iv_music_album);
        aniamate_content = v.findViewById(R.id.aniamate_content);

        mTVMusicTitle = v.findViewById(R.id.tv_music_title);
        mTVMusicArtist = v.findViewById(R.id.tv_music_artist);

        mIBMusicPre = v.findViewById(R.id.ib_music_pre);
        mIBMusicPre.setOnClickListener(this);
        mIBMusicPlay = v.findViewById(R.id.ib_music_play);
        mIBMusicPlay.setOnClickListener(this);
        mIBMusicNext = v.findViewById(R.id.ib_music_next);
        mIBMusicNext.setOnClickListener(this);

        mTVMusicTitle.setText(getResources().getString(R.string.str_no_song_play));
        mTVMusicArtist.setText(getResources().getString(R.string.home_unknow));

        mIBMusicPlay.setBackground(getResources().getDrawable(R.drawable.btn_media_play));

        //开机之后默认显示最后一次使用的音源信息
        String lastAudioSrcPkg = SystemProperties.get("persist.sys.qf.last_audio_src");
        Log.i(TAG, "initView - lastAudioSrcPkg: " + lastAudioSrcPkg);
        boolean needShow3rdMedia = false;
        if (thirdPartyMediaWidget.checkAppIsThirdPartyMedia(lastAudioSrcPkg, getContext())) {
            needShow3rdMedia = true;
            thirdPartyMediaWidget.setThirdPartyMediaAppIcon(lastAudioSrcPkg);
        }
        if (needShow3rdMedia) {
            thirdPartyMediaWidget.setVisibility(VISIBLE);
            //动画停止播放
            aniamate_content.setVisibility(GONE);
            iv_music_album.setVisibility(GONE);
        } else {
            // On the built-in face, only the third-party view is hidden here; the album and
            // animation views keep their visibility from the layout.
            thirdPartyMediaWidget.setVisibility(GONE);
        }

        /**
         * 绑定第三方音源信息观察者
         */
        thirdPartyMediaWidget.songArtLiveData.observeForever(new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (smallWindowMusic != null) {
                    smallWindowMusic.update3MusicInfo(thirdPartyMediaWidget.songTitleLiveData.getValue(), thirdPartyMediaWidget.songArtLiveData.getValue());
                }
            }
        });
        thirdPartyMediaWidget.songPlayingLiveData.observeForever(new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (smallWindowMusic != null) {
                    smallWindowMusic.update3MusicPlaying(aBoolean);
                }
            }
        });
        // Tapping inside the third-party face goes through the same onClick branch as the built-in
        // card, so either face opens the floating window.
        thirdPartyMediaWidget.findViewById(R.id.layout_third_party_media_widget).setOnClickListener(this);
    }

    /**
     * Broadcasts a request for the player's current state; the reply arrives as a track update in
     * mMusicReceiver.
     */
    private void requestSyncData(Context context) {
        Intent intent = new Intent();
        intent.setAction("com.qf.musicplayer.action.LAUNCHER_INIT_ACTION");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.sendBroadcast(intent);
        Log.d(TAG, "CustomMusicWidget - requestSyncData");
    }

    private void initReceiver(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.qf.musicplayer.action.UPDATE_ACTION");
        intentFilter.addAction("com.qf.action.UPDATE_SEEKBAR_ACTION");
        intentFilter.addAction(ACTION_AUDIO_FOCUS);
        context.registerReceiver(mMusicReceiver, intentFilter);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.i(TAG, "onAttachedToWindow - start");
        // The receiver is registered before the sync request is sent, so the player's reply cannot
        // arrive before anything is listening for it.
        initReceiver(mContext);
        requestSyncData(mContext);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.i(TAG, "onDetachedFromWindow - start");
        // This undoes the registration made in onAttachedToWindow. Unregistering a receiver that
        // is not registered throws, so each detach must follow an attach.
        mContext.unregisterReceiver(mMusicReceiver);
    }

    /**
     * 初始化小悬浮窗
     */
    private void initSmallWindow() {
        // The window is built only once. Because broadcasts and observers reach it only after it
        // exists, it is seeded here with every cached value: the texts, cover, status, progress,
        // face, third-party package and the third-party title, artist and playing state.
        if (smallWindowMusic == null) {
            smallWindowMusic = new SmallWindowMusic(getContext());
            smallWindowMusic.attachCustomLauncher(mCustomLauncher);
            smallWindowMusic.setInfos(mTVMusicTitle.getText().toString(), mTVMusicArtist.getText().toString(), bMap, playStatus);
            smallWindowMusic.setWidgetMusicClicklisenter(this);
            smallWindowMusic.updateProgress(playProgress, allProgreess);
            smallWindowMusic.setShow3Music((thirdPartyMediaWidget.getVisibility() == View.VISIBLE) ? true : false);
            //设置当前需要显示的第三方音源
            smallWindowMusic.setCurrentSetThirdPkg(thirdPartyMediaWidget.getThirdPartyPkg());
            smallWindowMusic.update3MusicInfo(thirdPartyMediaWidget.songTitleLiveData.getValue(), thirdPartyMediaWidget.songArtLiveData.getValue());
            smallWindowMusic.update3MusicPlaying(thirdPartyMediaWidget.songPlayingLiveData.getValue());
        }
    }

    /**
     * The play or pause drawable is reloaded from the current resources, for example after a day
     * or night theme change. The choice comes from the shared miPlayStatus, and the floating
     * window is told the same playing flag.
     */
    public void updateDayMode() {
        boolean musicPlaying = miPlayStatus == PLAY_STATE;
        if (miPlayStatus == PLAY_STATE) {
            mIBMusicPlay.setBackground(getResources().getDrawable(R.drawable.btn_media_pause));
        } else {
            mIBMusicPlay.setBackground(getResources().getDrawable(R.drawable.btn_media_play));
        }

        if (smallWindowMusic != null) {
            smallWindowMusic.updateDayMode(musicPlaying);
        }
    }

    /**
     * 小悬浮窗使用完后抽取显示
     */
    public void showExtraView() {
        Log.d(TAG, "----------showExtraView -------");
        // With a launcher, the floating window is only added to its extra area, unlike onClick,
        // which asks the launcher to show it. Without a launcher, the music player is started
        // instead.
        if (mCustomLauncher != null) {
            initSmallWindow();
            mCustomLauncher.onlyAddInExtraView(smallWindowMusic);
        } else {
            //增加启动音乐
            Function.onMusic(mContext);
        }
    }

    /**
     * Accepts the callback but ignores it; the floating window is always opened through the
     * launcher.
     */
    public void setClickSlideViewCallback(FloatWidgetManager.OnClickSlideViewCallback clickSlideViewCallback) {
        //不予实现

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        boolean musicServiceRunning;
        // Previous and next send a control broadcast with PLAY_STATE and a switch value of -1 or
        // +1; play/pause sends 0. When the music service is not running, the player package is
        // launched through the launcher, or by Function.onMusic when no launcher is attached.
        switch (v.getId()) {
            case R.id.layout_custom_music_widget:
            case R.id.layout_third_party_media_widget:
                // 拉出小悬浮窗
                if (mCustomLauncher != null) {
                    initSmallWindow();
                    mCustomLauncher.showExtraView(smallWindowMusic);
                } else {
                    //增加启动音乐
                    Function.onMusic(mContext);
                }
                break;
            case R.id.ib_music_pre:
                musicServiceRunning = Function.isServiceRunning(mContext, MUSIC_SERVICE_NAME);
                Log.i(TAG, "pre - musicServiceRunning: " + musicServiceRunning);
                if (musicServiceRunning) {
                    //上一首
                    intent = new Intent("com.qf.action.CONTROL_ACTION");
                    intent.putExtra(MUSIC_PLAYER_STATUS_KEY, PLAY_STATE);
                    intent.putExtra(MUSIC_PLAYER_SWITCH_KEY, -1);
                    mContext.sendBroadcast(intent);
                } else {
                    //增加启动音乐
                    if (mCustomLauncher != null) {
                        mCustomLauncher.runApp("com.qf.musicplayer");
                    } else {
                        Function.onMusic(mContext);
                    }
                }
                break;
            case R.id.ib_music_play:
                musicServiceRunning = Function.isServiceRunning(mContext, MUSIC_SERVICE_NAME);
                Log.i(TAG, "play - musicServiceRunning: " + musicServiceRunning);
                if (musicServiceRunning) {
                    // 播放/暂停
                    intent = new Intent("com.qf.action.CONTROL_ACTION");
                    // The toggle follows the cached state and updates it before the player
                    // confirms it. For example, from PAUSE_STATE the broadcast carries PLAY_STATE
                    // and miPlayStatus becomes PLAY_STATE at once. The next track update from the
                    // player overwrites it.
                    if (miPlayStatus == PAUSE_STATE) {
                        intent.putExtra(MUSIC_PLAYER_STATUS_KEY, PLAY_STATE);
                        intent.putExtra(MUSIC_PLAYER_SWITCH_KEY, 0);
                        miPlayStatus = PLAY_STATE;
                    } else if (miPlayStatus == PLAY_STATE) {
                        intent.putExtra(MUSIC_PLAYER_STATUS_KEY, PAUSE_STATE);
                        intent.putExtra(MUSIC_PLAYER_SWITCH_KEY, 0);
                        miPlayStatus = PAUSE_STATE;
                    }
                    mContext.sendBroadcast(intent);
                } else {
                    //增加启动音乐
                    if (mCustomLauncher != null) {
                        mCustomLauncher.runApp("com.qf.musicplayer");
                    } else {
                        Function.onMusic(mContext);
                    }
                }
                break;
            case R.id.ib_music_next:
                musicServiceRunning = Function.isServiceRunning(mContext, MUSIC_SERVICE_NAME);
                Log.i(TAG, "next - musicServiceRunning: " + musicServiceRunning);
                if (musicServiceRunning) {
                    //下一首
                    intent = new Intent("com.qf.action.CONTROL_ACTION");
                    intent.putExtra(MUSIC_PLAYER_STATUS_KEY, PLAY_STATE);
                    intent.putExtra(MUSIC_PLAYER_SWITCH_KEY, 1);
                    mContext.sendBroadcast(intent);
                } else {
                    //增加启动音乐
                    if (mCustomLauncher != null) {
                        mCustomLauncher.runApp("com.qf.musicplayer");
                    } else {
                        Function.onMusic(mContext);
                    }
                }
                break;
        }
    }

    /**
     * If the floating window already exists, it keeps the launcher it was created with; this only
     * affects clicks and a window created later.
     */
    public void attachCustomLauncher(CustomLauncher mCustomLauncher) {
        this.mCustomLauncher = mCustomLauncher;
    }

    /**
     * Forwards resume only to a floating window that has already been created.
     */
    public void onResume() {
        if (smallWindowMusic != null) {
            smallWindowMusic.onResume();
        }
    }
}
