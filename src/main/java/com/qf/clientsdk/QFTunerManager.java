package com.qf.clientsdk;

import android.qf.mcu.McuManager;

import com.qf.clientsdk.listeners.ITunerTool;
import com.qf.clientsdk.presenter.TunerPresenter;
import com.qf.clientsdk.tuner.ITuner;
import com.qf.clientsdk.tuner.Tuner9863CmdFactory;
import com.qf.clientsdk.tuner.TunerCmdFactory;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tuner front end. Each request gets a command frame from the ITuner factory picked by
 * use9863Tuner and sends it to mcu_service.
 */
public class QFTunerManager extends IBaseManager {

    private static volatile QFTunerManager mManager;
    /**
     * FM波段
     */
    public static final int BAND_FM = 0;
    /**
     * AM波段
     */
    public static final int BAND_AM = 1;
    /**
     * 当前波段
     */
    private int currentBand = BAND_FM;
    /**
     * Volatile, so a flag set on one thread is seen on others. currentBand and use9863Tuner are
     * plain fields.
     */
    private volatile boolean tunerScanning = false;

    /**
     * 是否使用9863收音模块
     */
    private boolean use9863Tuner;

    /**
     * Copy-on-write lets the presenter iterate while tools are added or removed on other threads.
     */
    private CopyOnWriteArrayList<ITunerTool> mITunerToolList = new CopyOnWriteArrayList<>();
    private TunerPresenter<ITunerTool> mTunerPresenter;

    private QFTunerManager() {
        mITunerToolList = new CopyOnWriteArrayList<>();
        // The presenter keeps this list instance. Tools added or removed later reach it only
        // because the list is edited in place and never reassigned.
        mTunerPresenter = new TunerPresenter<>(mITunerToolList);
    }

    public static QFTunerManager getInstance() {
        if (mManager == null) {
            synchronized (QFTunerManager.class) {
                if (mManager == null) {
                    mManager = new QFTunerManager();
                }
            }
        }
        return mManager;
    }


    /**
     * 添加ITunerTool
     *
     * @param iTunerTool
     */
    public void setTunerTool(ITunerTool iTunerTool) {
        // Adding a tool that is already present (by equals) does nothing.
        if (!mITunerToolList.contains(iTunerTool)) {
            mITunerToolList.add(iTunerTool);
        }
    }

    /**
     * 删除ITunerTool
     *
     * @param iTunerTool
     */
    public void removeTunerTool(ITunerTool iTunerTool) {
        // Removing a tool that is absent does nothing; because adds skip duplicates, at most one
        // entry matches.
        if (mITunerToolList.contains(iTunerTool)) {
            mITunerToolList.remove(iTunerTool);
        }
    }

    /**
     * 处理tuner
     *
     * @return tuner presenter
     */
    public TunerPresenter<ITunerTool> getTunerPresenter() {
        return mTunerPresenter;
    }

    /**
     * 设置电台模式（锁频/自动锁频）
     *
     * @param band {@link ITuner#TUNE_WING_FREQ} {@link ITuner#TUNE_TUNER_WING_PST}
     * @param area 电台模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     * @param freq 电台数据
     *             <br/>FM ：10kHz （工作频道 = 设定频道 + 0xe36[7:0] * 8.75k + (0xe36[8] == 0? 0 : 4.375k)）
     *             <br/>AM : 1kHz
     */
    public void tune(byte band, byte area, int freq) {
        if (getServer() == null) {
            return;
        }
        // FM frequency is in 10 kHz steps and AM in 1 kHz steps, so 98.1 MHz is passed as 9810 and
        // 1008 kHz as 1008.
        byte[] cmds = getServer().tune(band, area, freq);
        sendCmds(cmds);
    }


    public void tuneExt(byte band, byte area, byte type, int freq) {
        if (getServer() == null) {
            return;
        }
        // Same as tune, plus a sub-zone byte; freq uses the same units.
        byte[] cmds = getServer().tuneExt(band, area, type, freq);
        sendCmds(cmds);
    }

    /**
     * 顺向自动收音
     *
     * @param band {@link ITuner#TUNE_WING_FREQ} {@link ITuner#TUNE_TUNER_WING_PST}
     * @param area 电台模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     */
    public void seekForward(byte band, byte area) {
        if (getServer() == null) {
            return;
        }

        byte[] cmds = getServer().requestTunerSeekForward(band, area);
        sendCmds(cmds);
    }

    /**
     * 顺向自动收音; 当前波段（该接口屏蔽一个big带）
     *
     * @param band {@link ITuner#TUNE_WING_FREQ} {@link ITuner#TUNE_TUNER_WING_PST}
     * @param area 电台模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     * @param type 波段模式 {@link ITuner#TUNER_ALL}
     */
    public void seekForwardExt(byte band, byte area, byte type) {
        // The Ext variants only add a sub-band byte for the factory; sending works as in the plain
        // calls.
        if (getServer() == null) {
            return;
        }

        byte[] cmds = getServer().requestTunerSeekForwardExt(band, area, type);
        sendCmds(cmds);
    }

    /**
     * 逆向自动收音；
     *
     * @param band {@link ITuner#TUNE_WING_FREQ} {@link ITuner#TUNE_TUNER_WING_PST}
     * @param area 电台模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     */
    public void seekBackward(byte band, byte area) {
        if (getServer() == null) {
            return;
        }

        byte[] cmds = getServer().requestTunerSeekBackward(band, area);
        sendCmds(cmds);
    }

    /**
     * 逆向自动收音;当前波段（该接口屏蔽一个big带）
     *
     * @param band {@link ITuner#TUNE_WING_FREQ} {@link ITuner#TUNE_TUNER_WING_PST}
     * @param area 电台模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     * @param type 波段模式 {@link ITuner#TUNER_ALL}
     */
    public void seekBackwardExt(byte band, byte area, byte type) {
        if (getServer() == null) {
            return;
        }

        byte[] cmds = getServer().requestTunerSeekBackwardExt(band, area, type);
        sendCmds(cmds);
    }

    /**
     * 向上搜索；单频点
     *
     * @param band {@link ITuner#TUNE_WING_FREQ} {@link ITuner#TUNE_TUNER_WING_PST}
     * @param area 电台模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     */
    public void fineForward(byte band, byte area) {
        if (getServer() == null) {
            return;
        }

        byte[] cmds = getServer().requestTunerFineForward(band, area);
        sendCmds(cmds);
    }

    /**
     * 向上搜索；单频点
     *
     * @param band {@link ITuner#TUNE_WING_FREQ} {@link ITuner#TUNE_TUNER_WING_PST}
     * @param area 电台模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     * @param type 波段模式 {@link ITuner#TUNER_ALL}
     */
    public void fineForwardExt(byte band, byte area, byte type) {
        if (getServer() == null) {
            return;
        }

        byte[] cmds = getServer().requestTunerFineForwardExt(band, area, type);
        sendCmds(cmds);
    }

    /**
     * 向下搜索；单频点；同上
     *
     * @param band {@link ITuner#TUNE_WING_FREQ} {@link ITuner#TUNE_TUNER_WING_PST}
     * @param area 电台模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     */
    public void fineBackward(byte band, byte area) {
        if (getServer() == null) {
            return;
        }

        byte[] cmds = getServer().requestTunerFineBackward(band, area);
        sendCmds(cmds);
    }

    /**
     * 向下搜索；单频点；同上
     *
     * @param band {@link ITuner#TUNE_WING_FREQ} {@link ITuner#TUNE_TUNER_WING_PST}
     * @param area 电台模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     * @param type 波段模式 {@link ITuner#TUNER_ALL}
     */
    public void fineBackwardExt(byte band, byte area, byte type) {
        if (getServer() == null) {
            return;
        }

        byte[] cmds = getServer().requestTunerFineBackwardExt(band, area, type);
        sendCmds(cmds);
    }

    /**
     * 电台扫描
     *
     * @param band {@link ITuner#TUNE_WING_FREQ} {@link ITuner#TUNE_TUNER_WING_PST}
     * @param area 电台模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     */
    public void scan(byte band, byte area) {
        if (getServer() == null) {
            return;
        }

        // Starting a scan does not set tunerScanning; only setTunerScanning changes that flag.
        byte[] cmds = getServer().requestTunerAutoScan(band, area);
        sendCmds(cmds);
    }

    /**
     * 电台扫描区间；当前波段； 该接口扫描一个big带
     *
     * @param band {@link ITuner#TUNE_WING_FREQ} {@link ITuner#TUNE_TUNER_WING_PST}
     * @param area 电台模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     * @param type big带模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     */
    public void scanExt(byte band, byte area, byte type) {
        if (getServer() == null) {
            return;
        }

        byte[] cmds = getServer().requestTunerAutoScanExt(band, area, type);
        sendCmds(cmds);
    }

    /**
     * 停止电台扫描
     *
     * @param band {@link ITuner#TUNE_WING_FREQ} {@link ITuner#TUNE_TUNER_WING_PST}
     * @param area 电台模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     */
    public void stopScan(byte band, byte area) {
        if (getServer() == null) {
            return;
        }

        // Stopping a scan does not clear tunerScanning either.
        byte[] cmds = getServer().requestTunerStopAutoScan(band, area);
        sendCmds(cmds);
    }

    /**
     * 停止电台扫描; 当前波段； 该接口扫描一个big带
     *
     * @param band {@link ITuner#TUNE_WING_FREQ} {@link ITuner#TUNE_TUNER_WING_PST}
     * @param area 电台模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     * @param type big带模式 {@link ITuner#TUNER_ZONE_FM1} {@link ITuner#TUNER_ZONE_AM1}
     */
    public void stopScanExt(byte band, byte area, byte type) {
        if (getServer() == null) {
            return;
        }

        byte[] cmds = getServer().requestTunerStopAutoScanExt(band, area, type);
        sendCmds(cmds);
    }

    /**
     * 设置Loc和ST; 需要时由系统发送;不能自动发送
     *
     * @param tunerLocST LOC设置 {@link ITuner#TUNER_LOC_LO},HICUT设置 {@link ITuner#TUNER_LOC_HI},ST设置 {@link ITuner#TUNER_ST_FE}
     *                   TA 3bit 设置    {@link ITuner#TUNER_TA_CLOSE} {@link ITuner#TUNER_TA_OPEN_FM}
     *                   {@link ITuner#TUNER_TA_OPEN_TMC} {@link ITuner#TUNER_TA_OPEN_AF}
     *                   AF 1bit 设置   {@link ITuner#TUNER_AF_CLOSE} {@link ITuner#TUNER_AF_OPEN}
     */
    public void setLocAndST(byte tunerMode, byte tunerLocST) {
        if (getServer() == null) {
            return;
        }
        // Both bytes go to the factory unchanged, which packs the LOC, ST, TA and AF bits.
        byte[] cmds = getServer().setLocAndST(tunerMode, tunerLocST);
        sendCmds(cmds);
    }

    /**
     * 设置RDS开关; 需要时由系统发送;不能自动发送
     *
     * @param pty PTY设置, only the low five bits are sent
     * @param ta  TA开关
     * @param af  AF开关
     * @param rds RDS开关
     */
    public void setRdsSwitch(int pty, byte ta, byte af, byte rds) {
        if (getServer() == null) {
            return;
        }
        byte[] cmds = getServer().setRdsSwitch(pty, ta, af, rds);
        sendCmds(cmds);
    }

    /**
     * 设置天线
     *
     * @param pin {@link ITuner#TUNER_ANT_HW} {@link ITuner#TUNER_ANT_LW}{@link ITuner#TUNER_ANT_HL}
     */
    public void setTunerZone(byte pin) {
        if (getServer() == null) {
            return;
        }

        byte[] cmds = getServer().requestSetTunerZone(pin);
        sendCmds(cmds);
    }

    public boolean mute() {
        if (getServer() == null) {
            return false;
        }

        return false;
    }

    public boolean unMute() {
        if (getServer() == null) {
            return false;
        }

        return false;
    }

    public boolean isMuted() {
        if (getServer() == null) {
            return false;
        }

        return false;
    }

    /**
     * Only records the band for getCurrentBand. Nothing is sent, and any int is stored without a
     * range check.
     */
    public void switchBand(int band) {
        if (getServer() == null) {
            return;
        }

        setCurrentBand(band);
    }

    public void openRDSSwitcher(boolean open) {
        if (getServer() == null) {
            return;
        }
    }

    public void openTASwitcher(boolean open) {
        if (getServer() == null) {
            return;
        }
    }

    public void openPTYSwitcher(boolean open) {
        if (getServer() == null) {
            return;
        }
    }

    public void openAFSwitcher(boolean open) {
        if (getServer() == null) {
            return;
        }
    }

    public void openREGSwitcher(boolean open) {
        if (getServer() == null) {
            return;
        }
    }

    public void requestSetRadioAntennaSupply(int antenna) {
        if (getServer() == null) {
            return;
        }
    }

    public void reportRds_TA_PlayState(boolean play) {
        if (getServer() == null) {
            return;
        }
    }

    /**
     * 透传数据给电台
     *
     * @param cmds
     */
    public void requestSendTunerData(byte[] cmds) {
        // Null or empty arrays are dropped. The array is sent unchanged, so on the 9863 path its
        // first byte must be the command.
        if (getServer() == null || cmds == null || cmds.length <= 0) {
            return;
        }
        sendCmds(cmds);
    }

    /**
     * 发送rds信息；段表、增强段表
     *
     * @param tunertype 接受模块接收频点所在通道制式类型 FM:0x00 ; AM:0x05
     */
    public void requestSendCurrentFrequencyRdsInfo(byte tunertype, int tunerFreq, int infotypeDateIndex, byte[] values) {
        if (getServer() == null || values == null) {
            return;
        }
    }


    /**
     * 获取发送指令集
     *
     * @return 当前模式的指令集
     */
    private ITuner getServer() {
        // Chosen again on every call, so setUse9863Tuner applies to the very next request.
        if (isUse9863Tuner()) {
            return Tuner9863CmdFactory.getInstance();
        } else {
            return TunerCmdFactory.getInstance();
        }
    }

    private void sendCmds(byte[] cmds) {
        // Null or empty frames are ignored, which also keeps the length minus 1 copy below from
        // getting a negative size.
        if (cmds != null && cmds.length > 0) {

            if (isUse9863Tuner()) {
                try {
                    // Needs initCoreManager to have run. Otherwise getCoreParam is null, the
                    // exception is caught and printed, and the command is dropped.
                    McuManager mMcuManager = (McuManager) QFCoreManager.getInstance().getCoreParam().getContext().getSystemService("mcu_service");
                    // 首字节为命令字，其余为数据
                    byte[] cdmDatas = new byte[cmds.length - 1];
                    System.arraycopy(cmds, 1, cdmDatas, 0, cmds.length - 1);
                    mMcuManager.RPC_SendMcuMsgData(cmds[0], cdmDatas, cdmDatas.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    McuManager mMcuManager = (McuManager) QFCoreManager.getInstance().getCoreParam().getContext().getSystemService("mcu_service");
                    // On the other path the whole frame goes under command 0x18, so the factory's
                    // first byte is a subcommand, not the command.
                    mMcuManager.RPC_SendMcuMsgData((byte) McuConstant.CMD_ARM2MCU_MISC_C18_TYPE_SET, cmds, cmds.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获取当前波段, {qf-mcu支持}
     *
     * @return {@link QFTunerManager#BAND_AM} {@link QFTunerManager#BAND_FM}
     */
    public int getCurrentBand() {
        // Reflects the last switchBand call, not anything reported by the MCU.
        return currentBand;
    }

    private void setCurrentBand(int currentBand) {
        this.currentBand = currentBand;
    }

    /**
     * 获取当前扫台状态
     */
    public boolean isTunerScanning() {
        return tunerScanning;
    }

    public void setTunerScanning(boolean tunerScanning) {
        this.tunerScanning = tunerScanning;
    }

    public boolean isUse9863Tuner() {
        return use9863Tuner;
    }

    /**
     * Changes both the factory and the send format for all later requests.
     */
    public void setUse9863Tuner(boolean use9863Tuner) {
        this.use9863Tuner = use9863Tuner;
    }
}
