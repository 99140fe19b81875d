/*
 * Builds a compact music panel that shows either the local player (title, artist, album art,
 * progress, play mode and a scrollable playlist) or a third-party player strip, and passes button
 * presses on to playback. Setup installs a callback on LocakMusicManager. When that callback runs,
 * it reads the play mode, registers a MusicClient and asks for the playlist. The list later comes
 * back through MusicClient and is copied into mPlayList on the UI thread. Outside code pushes
 * track info, progress and play state through the public update methods. setInfos records the song
 * name in the adapter and schedules a delayed scroll to the playlist row with that title.
 */
package com.android.auto.autohome.smallWindow;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import carnetos.usbservice.aidl.MediaItemEntity;

import com.android.auto.autohome.CustomAppInfo;
import com.android.auto.autohome.CustomLauncher;
import com.android.auto.autohome.Utils;
import com.android.auto.autohome.adapters.SongItemAdapter;
import com.android.auto.autohome.music.LocakMusicManager;
import com.android.auto.autohome.utils.CommonUtils;
import com.android.auto.autohome.utils.Function;
import com.android.launcher3.R;
import com.carsyso.mediasdk.IMediaSDKMusicClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hosts both the local player and the third-party strip in one inflated layout, and setShow3Music
 * decides which of them is visible.
 */
public class SmallWindowMusic extends LinearLayout implements View.OnClickListener {
    SongItemAdapter adapter;
    RecyclerView rv_main;
    /**
     * Play-mode codes exchanged with LocakMusicManager through getPlayMode and setPlayMode. The
     * mode button cycles only the first three, and setModeUI turns any other value into ALL_LOOP.
     */
    private static final int ALL_LOOP = 0;
    private static final int RANDOM_LOOP = 1;  //随机循环
    private static final int SINGLE_LOOP = 2;
    private static final int ORDER_LOOP = 3; //顺序播放
    private static final int LIST_LOOP = 4; //列表循环
    int SINGLE_LOOP_RANDOM_NEXT = LIST_LOOP + 1;
    private ImageButton mIBMusicNext;
    private ImageButton mIBMusicPre;
    private ImageButton mIBMusicPlay;
    String TAG = "SmallWindowMusic";
    private TextView tv_currentTime;
    private TextView tv_totalTime;
    private SeekBar seekBar;
    private TextView tv_music_title;
    private TextView tv_music_artist;
    private ImageView iv_music_album;
    private CustomLauncher mCustomLauncher;
    private View empty_main;
    private View local_music_layout;
    private TextView playlist_title;
    private ImageButton ib_music_mode;
    /**
     * Local copy of the player's mode. It is ALL_LOOP until the manager callback or onResume reads
     * the real value.
     */
    private int curMode=ALL_LOOP;
    private MusicClient musicClient;
    /**
     * Status codes passed to setInfos. Only PLAY_STATE and PAUSE_STATE change the play button and
     * seek bar; STOP_STATE or any other value leaves them as they were.
     */
    private static final int STOP_STATE = 19;
    private static final int PLAY_STATE = 18;
    private static final int PAUSE_STATE = 17;
    /**
     * Backing list shared with SongItemAdapter. It is cleared and refilled in place so the adapter
     * keeps the same list object, and toFindAndScroll searches it by title.
     */
    private ArrayList<MediaItemEntity> mPlayList = new ArrayList<>();

    public SmallWindowMusic(Context context) {
        this(context, null);
    }

    public SmallWindowMusic(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout is inflated without a parent, so match-parent params are set by hand before
        // addView.
        View main = View.inflate(context, R.layout.layout_extra_content_music, null);
        main.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        initView(main);
        initReceiver(context);
        addView(main);
    }

    private void initReceiver(Context context) {

    }

    private void initView(View main) {
        local_music_layout = main.findViewById(R.id.local_music_layout);
        main.findViewById(R.id.maximize).setOnClickListener(this);
        playlist_title = main.findViewById(R.id.playlist_title);
        empty_main = main.findViewById(R.id.empty_main);
        rv_main = main.findViewById(R.id.rv_main);
        tv_music_title = (TextView) main.findViewById(R.id.tv_music_title);
        tv_music_artist = (TextView) main.findViewById(R.id.tv_music_artist);
        seekBar = (SeekBar) main.findViewById(R.id.seekBar);
        tv_currentTime = (TextView) main.findViewById(R.id.tv_currentTime);
        tv_totalTime = (TextView) main.findViewById(R.id.tv_totalTime);

        mIBMusicPre = (ImageButton) main.findViewById(R.id.ib_music_pre);
        mIBMusicPre.setOnClickListener(this);
        mIBMusicPlay = (ImageButton) main.findViewById(R.id.ib_music_play);
        mIBMusicPlay.setOnClickListener(this);
        mIBMusicNext = (ImageButton) main.findViewById(R.id.ib_music_next);
        mIBMusicNext.setOnClickListener(this);

        iv_music_album = (ImageView) main.findViewById(R.id.iv_music_album);
        // Starts with the play icon; setInfos or updateDayMode switch it to pause once a playing
        // state is reported.
        mIBMusicPlay.setBackground(getResources().getDrawable(R.drawable.btn_media_play));
        ib_music_mode = (ImageButton) main.findViewById(R.id.ib_music_mode);
        ib_music_mode.setOnClickListener(this);

        // The empty view stays up until updatePlayList delivers a non-empty list.
        empty_main.setVisibility(View.VISIBLE);
        rv_main.setVisibility(View.GONE);
        musicClient = new MusicClient();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        adapter = new SongItemAdapter(getContext(), mPlayList);
        rv_main.setLayoutManager(linearLayoutManager);
        rv_main.setAdapter(adapter);
        // Item animations are off, so the frequent notifyDataSetChanged calls from setInfos and
        // updatePlayList redraw rows without animating them.
        rv_main.setItemAnimator(null);
        // The callback is installed before intManger is called. When the manager runs it, the
        // callback syncs the mode icon, registers musicClient and requests the playlist, whose
        // reply arrives in MusicClient.updatePlayList.
        LocakMusicManager.getInstance().setCallbackRun(new Runnable() {
            @Override
            public void run() {
                curMode = LocakMusicManager.getInstance().getPlayMode();
                setModeUI();
                LocakMusicManager.getInstance().registerClient(musicClient);
                LocakMusicManager.getInstance().requestPlayList();
            }
        });
        LocakMusicManager.getInstance().intManger(getContext());
        init3MusicWidget(main);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.d(TAG, "onStopTrackingTouch " + seekBar.getProgress());
                int progress = seekBar.getProgress();
                // A progress of 0 is never sent, so dragging the thumb fully to the left does not
                // seek.
                if (progress > 0) {
                    LocakMusicManager.getInstance().seekPosition(progress);
                }
            }
        });
    }

    private View thirdMusicLayout;
    private TextView tv_3dmusic_title;
    private TextView tv_3dmusic_art;
    private ImageButton ib_3dmusic_play;
    private TextView tv_3dmusic_info;
    /**
     * Package opened by the strip's maximize button. While it stays empty that button does
     * nothing, and only setCurrentSetThirdPkg fills it.
     */
    private String mCurrentSetThirdPkg = "";

    /**
     * The strip's buttons send media key codes rather than calling a player. The strip stays
     * hidden until setShow3Music(true) is called.
     */
    private void init3MusicWidget(View view) {
        thirdMusicLayout = view.findViewById(R.id.layout_3dmusic);
        tv_3dmusic_title = (TextView) view.findViewById(R.id.tv_3dmusic_title);
        tv_3dmusic_art = (TextView) view.findViewById(R.id.tv_3dmusic_artist);
        ib_3dmusic_play = (ImageButton) view.findViewById(R.id.ib_3dmusic_play);
        tv_3dmusic_info = (TextView) view.findViewById(R.id.title_3d);

        view.findViewById(R.id.ib_3dmusic_pre).setOnClickListener(for_3music_click);
        view.findViewById(R.id.ib_3dmusic_play).setOnClickListener(for_3music_click);
        view.findViewById(R.id.ib_3dmusic_next).setOnClickListener(for_3music_click);
        view.findViewById(R.id.maximize_3d).setOnClickListener(for_3music_click);
        ib_3dmusic_play.setBackground(getResources().getDrawable(R.drawable.btn_media_play));

        thirdMusicLayout.setVisibility(GONE);
    }

    public void update3MusicInfo(String title, String artist) {
        tv_3dmusic_title.setText(title);
        tv_3dmusic_art.setText(artist);
    }

    /**
     * A null argument is ignored and leaves the icon unchanged; true shows the pause icon and
     * false shows the play icon.
     */
    public void update3MusicPlaying(Boolean playing) {
        if (playing != null) {
            Log.d(TAG, "update3MusicPlaying --" + playing);
            if (playing) {
                ib_3dmusic_play.setBackground(getResources().getDrawable(R.drawable.btn_media_pause));
            } else {
                ib_3dmusic_play.setBackground(getResources().getDrawable(R.drawable.btn_media_play));
            }
        }
    }

    /**
     * The package is accepted only if it appears among the apps returned by
     * Utils.getAllLauncherApps. The header then reads the app name followed by the "playing"
     * string. An unknown package leaves both the stored package and the header unchanged.
     */
    public void setCurrentSetThirdPkg(String pkgName) {
        ArrayList<CustomAppInfo> customAppInfos = Utils.getAllLauncherApps(getContext(), false);
        if (customAppInfos.size() > 0) {
            for (CustomAppInfo appInfo : customAppInfos) {
                if (appInfo.getPackageName().equals(pkgName)) {
                    mCurrentSetThirdPkg = pkgName;
                    String playstring = getResources().getString(R.string.str_cur_pkg_playing);
                    String info = appInfo.getAppName() + " " + playstring;
                    tv_3dmusic_info.setText(info);
                    return;
                }
            }

        }
    }

    /**
     * Previous, play/pause and next each send the matching KeyEvent media key code through
     * Function.sendKeyCode. Maximize opens mCurrentSetThirdPkg only when a package has been set.
     */
    private View.OnClickListener for_3music_click = new OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.ib_3dmusic_pre:
                    Function.sendKeyCode(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                    break;
                case R.id.ib_3dmusic_play:
                    Function.sendKeyCode(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE);
                    break;
                case R.id.ib_3dmusic_next:
                    Function.sendKeyCode(KeyEvent.KEYCODE_MEDIA_NEXT);
                    break;
                case R.id.maximize_3d:
                    if (!TextUtils.isEmpty(mCurrentSetThirdPkg)) {
                        Function.RunApp(getContext(), mCurrentSetThirdPkg);
                    }
                    break;
            }
        }
    };

    /**
     * The two panels exclude each other: showing the strip hides the local player, and hiding it
     * shows the local player again.
     */
    public void setShow3Music(boolean isShow) {
        thirdMusicLayout.setVisibility(isShow ? View.VISIBLE : GONE);
        local_music_layout.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * Any other mode, for example ORDER_LOOP (3) or LIST_LOOP (4) reported by the manager, is
     * reset to ALL_LOOP here and gets the list icon. The manager itself is not told of the reset.
     */
    private void setModeUI() {
        if (curMode == ALL_LOOP) {
            ib_music_mode.setImageResource(R.drawable.ic_mode_list_n);
        } else if (curMode == RANDOM_LOOP) {
            ib_music_mode.setImageResource(R.drawable.ic_mode_random_n);
        } else if (curMode == SINGLE_LOOP) {
            ib_music_mode.setImageResource(R.drawable.ic_mode_single_n);
        } else {
            curMode = ALL_LOOP;
            ib_music_mode.setImageResource(R.drawable.ic_mode_list_n);
        }
    }

    /**
     * Reloads drawables after a day/night change: the mode icon, the play button chosen from
     * isPlaying, and the list rows through the adapter.
     */
    public void updateDayMode(boolean isPlaying) {
        setModeUI();
        if (isPlaying) {
            mIBMusicPlay.setBackground(getResources().getDrawable(R.drawable.btn_media_pause));
        } else {
            mIBMusicPlay.setBackground(getResources().getDrawable(R.drawable.btn_media_play));
        }
        adapter.notifyDataSetChanged();
    }

    View.OnClickListener parentClick;

    /**
     * This listener receives every click that onClick handles, except the mode button, which
     * returns early.
     */
    public void setWidgetMusicClicklisenter(OnClickListener listener) {
        this.parentClick = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * total becomes the seek bar maximum, so the thumb position and the value onStopTrackingTouch
     * sends share curr's units. For example, curr 30000 and total 180000 put the thumb one sixth
     * of the way along.
     */
    public void updateProgress(int curr, int total) {
        seekBar.setMax(total);
        seekBar.setProgress(curr);
        tv_currentTime.setText(CommonUtils.formatDurationInt(curr));
        tv_totalTime.setText(CommonUtils.formatDurationInt(total));
    }

    public void setInfos(String title, String artist, Bitmap albumPic, int status) {
        tv_music_title.setText(title);
        tv_music_artist.setText(artist);
        // Album art is wrapped in a rounded drawable using the album_corner radius. A null bitmap
        // clears the old art so the previous track's cover does not stay.
        if (albumPic != null) {
            RoundedBitmapDrawable bitmap = RoundedBitmapDrawableFactory.create(getResources(), albumPic);
            bitmap.setCornerRadius(getResources().getDimensionPixelSize(R.dimen.album_corner));
            iv_music_album.setBackground(bitmap);
        } else {
            iv_music_album.setBackground(null);
        }
        switch (status) {
            case PLAY_STATE:
                mIBMusicPlay.setBackground(getResources().getDrawable(R.drawable.btn_media_pause));
                // Title and artist scroll horizontally only while playing, and the seek bar
                // accepts touches only while playing.
                tv_music_title.setHorizontallyScrolling(true);
                tv_music_artist.setHorizontallyScrolling(true);
                seekBar.setEnabled(true);
                seekBar.setClickable(true);
                break;
            case PAUSE_STATE:
                mIBMusicPlay.setBackground(getResources().getDrawable(R.drawable.btn_media_play));
                tv_music_title.setHorizontallyScrolling(false);
                tv_music_artist.setHorizontallyScrolling(false);
                seekBar.setEnabled(false);
                seekBar.setClickable(false);
                break;
        }
        // The song name marks the current row in the adapter. Any pending scroll is removed first,
        // and a new one is posted 600 ms later, so a quick run of track changes ends in a single
        // scroll.
        if (adapter!=null){
            adapter.setSongName(title);
            adapter.notifyDataSetChanged();
            rv_main.removeCallbacks(toFindAndScroll);
            rv_main.postDelayed(toFindAndScroll,600);
        }
    }

    public void attachCustomLauncher(CustomLauncher customLauncher) {
        mCustomLauncher = customLauncher;
    }

    /**
     * The mode button cycles ALL_LOOP to RANDOM_LOOP, then to SINGLE_LOOP, then back to ALL_LOOP.
     * curMode moves only when setPlayMode returns true, so a refused change leaves the icon as it
     * was.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ib_music_mode:
                if (curMode == ALL_LOOP) {
                    if (LocakMusicManager.getInstance().setPlayMode(RANDOM_LOOP)) {
                        curMode = RANDOM_LOOP;
                    }
                } else if (curMode == RANDOM_LOOP) {
                    if (LocakMusicManager.getInstance().setPlayMode(SINGLE_LOOP)) {
                        curMode = SINGLE_LOOP;
                    }
                } else if (curMode == SINGLE_LOOP) {
                    if (LocakMusicManager.getInstance().setPlayMode(ALL_LOOP)) {
                        curMode = ALL_LOOP;
                    }
                }
                setModeUI();
                return;
            case R.id.maximize:
                // Maximize opens the full player through the launcher when one is attached, and
                // through Function.onMusic otherwise.
                if (mCustomLauncher != null) {
                    mCustomLauncher.runApp("com.qf.musicplayer");
                } else {
                    Function.onMusic(getContext());
                }
                break;
        }
        // Previous, play and next have no case above, so forwarding to parentClick is all this
        // method does for them.
        if (parentClick != null) {
            parentClick.onClick(view);
        }
    }


    /**
     * Does not scroll. It sets the header to the play-list string plus the count, so 12 songs give
     * "(12)" appended. It skips the header when the list is empty, then redraws the rows.
     */
    private void toScrollMatchSong() {
        int size = mPlayList.size();
        if (size > 0) {
            playlist_title.setText(getResources().getString(R.string.str_play_list)+"("+size+")");
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Callback object registered with LocakMusicManager; of its methods, only updatePlayList acts.
     */
    class MusicClient extends IMediaSDKMusicClient.Stub {
        @Override
        public void onMusicStateChanged(int state) throws RemoteException {

        }

        @Override
        public void updatePlayList(List<MediaItemEntity> playList) throws RemoteException {

            // This may run off the UI thread, so mPlayList is replaced inside post(), on the
            // thread where the adapter reads it.
            Log.d("TTTT","updatePlayList  "+playList.size());
            post(new Runnable() {
                @Override
                public void run() {
                    mPlayList.clear();
                    mPlayList.addAll(playList);
                    if (mPlayList.size() == 0) {
                        empty_main.setVisibility(View.VISIBLE);
                        rv_main.setVisibility(View.GONE);
                    } else {
                        rv_main.setVisibility(View.VISIBLE);
                        empty_main.setVisibility(View.GONE);
                        toScrollMatchSong();
                    }
                }
            });
        }

        @Override
        public void onCurrentPlayMediaItemChange(MediaItemEntity entity) throws RemoteException {

        }

        @Override
        public void onMusicScanChanged(int change) throws RemoteException {

        }

        @Override
        public void onMusicPlayerStateChange(int change) throws RemoteException {

        }

        @Override
        public void onHeadSetEventChange(KeyEvent keyEvent) throws RemoteException {

        }
    }
    /**
     * Reads the mode from the manager again, so the icon matches whatever mode the manager now
     * reports.
     */
    public void onResume() {
        curMode = LocakMusicManager.getInstance().getPlayMode();
        setModeUI();
    }
    /**
     * Finds the first playlist entry whose title equals the adapter's song name and smooth-scrolls
     * to it. An empty name or no match leaves the list where it is, and when titles repeat the
     * first one wins.
     */
    private Runnable toFindAndScroll= new Runnable() {
        @Override
        public void run() {
            String songName=adapter.getSongName();
            if (TextUtils.isEmpty(songName)){
                return;
            }
            int position=-1;

            for (int i = 0; i < mPlayList.size(); i++) {
                if (songName.equals(mPlayList.get(i).getTitle())){
                    position=i;
                    break;
                }
            }
            if (position!=-1){
                rv_main.smoothScrollToPosition(position);
            }
        }
    };
}
