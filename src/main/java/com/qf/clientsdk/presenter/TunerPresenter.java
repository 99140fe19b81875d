/*
 * Decodes raw tuner frames from the MCU and dispatches them to every element of a shared list that
 * implements ITunerTool. handleTunerRawData routes on the first byte. Four Mcu9863Constant
 * commands go to handleTunerInfo, handleRdsPSInfo, handleRdsRTInfo or handleSTInfo, and
 * McuConstant.CMD_MCU2ARM_TUNER goes to handleTuner. The two info handlers decode different bit
 * layouts from data[1]. Both use tunerScanning, kept across frames, to send the search-end state 0
 * exactly once. setTunerScanning mirrors that flag into QFTunerManager.
 */
package com.qf.clientsdk.presenter;

import android.util.Log;

import com.qf.clientsdk.Mcu9863Constant;
import com.qf.clientsdk.McuConstant;
import com.qf.clientsdk.QFTunerManager;
import com.qf.clientsdk.listeners.ITunerTool;
import com.qf.clientsdk.utils.ByteTool;

import java.util.concurrent.CopyOnWriteArrayList;

public class TunerPresenter<T> {


    private static final String TAG = "TunerPresenter";
    /**
     * The list is held by reference, not copied, so registrations made by its owner appear here.
     * Because T is unbounded, each element is checked with instanceof, and elements that are not
     * ITunerTool are skipped.
     */
    CopyOnWriteArrayList<T> toolList;

    public TunerPresenter(CopyOnWriteArrayList<T> list) {
        this.toolList = list;
    }

    /**
     * volatile makes a change written by one thread visible to isTunerScanning on another thread.
     */
    private volatile boolean tunerScanning;

    {
        tunerScanning = false;
    }


    /**
     * The catch swallows every exception. A null or empty array, or an exception thrown by a
     * listener, ends handling silently, and any callbacks already made are not undone.
     */
    public void handleTunerRawData(byte[] data) {
        Log.d(TAG, "handleTunerRawData: " + ByteTool.ByteToString(data));
        //头文件
        try {
            // Masking with 0xFF turns the signed byte into 0–255, so command constants above 0x7F
            // can match; for example byte -112 becomes 0x90.
            int functionFlag = data[0] & 0xFF;
            int len = data.length;
            if (functionFlag == Mcu9863Constant.CMD_MCU2ARM_TUNER_INFO
                    || functionFlag == Mcu9863Constant.CMD_MCU2ARM_TUNER_RDS_PS_INFO
                    || functionFlag == Mcu9863Constant.CMD_MCU2ARM_TUNER_RDS_RT_INFO
                    || functionFlag == Mcu9863Constant.CMD_MCU2ARM_TUNER_ST_INFO) {
                // Requiring more than one byte guarantees data[1], the flag byte every handler
                // reads.
                if (len > 0x01) {
                    if (functionFlag == Mcu9863Constant.CMD_MCU2ARM_TUNER_INFO) {
                        handleTunerInfo(data);
                    } else if (functionFlag == Mcu9863Constant.CMD_MCU2ARM_TUNER_RDS_PS_INFO) {
                        handleRdsPSInfo(data);
                    } else if (functionFlag == Mcu9863Constant.CMD_MCU2ARM_TUNER_RDS_RT_INFO) {
                        handleRdsRTInfo(data);
                    } else if (functionFlag == Mcu9863Constant.CMD_MCU2ARM_TUNER_ST_INFO) {
                        handleSTInfo(data);
                    }
                }
            } else if (functionFlag == McuConstant.CMD_MCU2ARM_TUNER) {
                if (len > 0x01) {
                    handleTuner(data);
                }
            }
        } catch (Exception e) {

        }
    }

    private void handleTunerInfo(byte[] data) {

        int len = data.length;

        byte saveFlag = 0x00;
        byte finishTag = 0x00;
        byte validTag = 0x00;
        byte playingTag = 0x00;
        byte stTag = 0x00;
        byte action = 0x00;

        //第一个字节 b7-收藏，b6-搜索完成，b5-频率清除，b4-正在播放，b3-b0-指令
        int actionCase = 0x00;
        // data[1] is sign-extended. The single-bit masks below still extract the right bits,
        // because sign extension only touches bits above bit 7. For example 0x91 is read as -111;
        // masking gives saveFlag 1, playingTag 1 and action 1 (seek forward).
        actionCase = data[0x01];

        saveFlag = (byte) ((actionCase & 0x80) >> 0x07);
        finishTag = (byte) ((actionCase & 0x40) >> 0x06);
        validTag = (byte) ((actionCase & 0x20) >> 0x05);
        playingTag = (byte) ((actionCase & 0x10) >> 0x04);
        // stTag is fixed at 0 and is only logged.
        stTag = 0x00;
        action = (byte) (actionCase & 0x0F);

        Log.d(TAG, "handleTunerRawData - saveFlag: " + saveFlag + " - finishTag: " + finishTag + " - validTag: " + validTag + " - playingTag: " + playingTag + " - stTag: " + stTag + " - action: " + action);

        int frequency = -1;
        // The frequency needs data[2] and data[3]. In a shorter frame it stays -1: the action and
        // playing callbacks are skipped, but search state is still updated.
        if (len > 0x03) {
            //有频率

            //频率
            frequency = ByteTool.bytes2Int(new byte[]{data[0x03], data[0x02]});
            Log.d(TAG, "handleTunerRawData - frequency is: " + frequency);
            if (toolList != null && toolList.size() > 0x00) {
                for (T tool : toolList) {
                    if (tool instanceof ITunerTool) {
                        //返回他和频率
                        ITunerTool t = (ITunerTool) tool;
                        // This format always reports FM. Action codes 6–15 produce no per-action
                        // callback.
                        switch (action) {
                            case 0x00:
                                //调频
                                t.onTunerTune((byte) ITunerTool.BAND_FM, frequency);
                                break;
                            case 0x01:
                                //搜索
                                t.onTunerSeekForward((byte) ITunerTool.BAND_FM, frequency, saveFlag);
                                break;
                            case 0x02:
                                //搜索
                                t.onTunerSeekBackward((byte) ITunerTool.BAND_FM, frequency, saveFlag);
                                break;
                            case 0x03:
                                //微调
                                t.onTunerFineForward((byte) ITunerTool.BAND_FM, frequency, saveFlag);
                                break;
                            case 0x04:
                                //微调
                                t.onTunerFineBackward((byte) ITunerTool.BAND_FM, frequency, saveFlag);
                                break;
                            case 0x05:
                                // A scanning step is reported only while the playing bit is clear.
                                if (playingTag != 0x01) {
                                    //搜索
                                    t.onTunerScanning((byte) ITunerTool.BAND_FM, frequency, saveFlag, action);
                                }
                                break;
                        }
                    }
                }
            }
        }
        // While bit 6 is set, every frame sends the current action as search state. The first
        // frame with bit 6 clear after a search sends 0 once and resets the flag.
        if (finishTag == 0x01) {
            //开始搜索
            setTunerScanning(true);
            if (toolList != null && toolList.size() > 0x00) {
                for (T tool : toolList) {
                    if (tool instanceof ITunerTool) {
                        //返回他和频率
                        ITunerTool t = (ITunerTool) tool;

                        t.onTunerSearchStateChange(action);
                    }
                }
            }
        } else {
            if (isTunerScanning()) {
                //如果没清除频率且上次还在搜索，则判定为完成

                setTunerScanning(false);
                if (toolList != null && toolList.size() > 0x00) {
                    for (T tool : toolList) {
                        if (tool instanceof ITunerTool) {
                            //返回他和频率
                            ITunerTool t = (ITunerTool) tool;
                            t.onTunerSearchStateChange(0);
                        }
                    }
                }
            }
        }

        //正在播放
        if (playingTag == 0x01) {
            if (frequency != -1) {
                if (toolList != null && toolList.size() > 0x00) {
                    for (T tool : toolList) {
                        if (tool instanceof ITunerTool) {
                            //返回他和频率
                            ITunerTool t = (ITunerTool) tool;
                            t.onTunerTune((byte) ITunerTool.BAND_FM, frequency);

                        }
                    }
                }
            }
        }
    }

    /**
     * 处理收音指令
     *
     * @param data
     */
    private void handleTuner(byte[] data) {
        // The layout differs from handleTunerInfo. Bit 7 is save, bit 6 is scanning, bit 4 is
        // playing, bit 3 is band, and bits 0–2 are the action, so actions range 0–7.
        int len = data.length;

        byte saveFlag = 0x00;
        byte scanFlag = 0x00;
        byte playingTag = 0x00;
        byte band = 0x00;
        byte action = 0x00;

        //第一个字节 前后选台标识
        int actionCase = 0x00;
        actionCase = data[0x01];

        //是否为收藏 0-否，1-是
        saveFlag = (byte) ((actionCase & 0x80) >> 0x07);

        //是否正在搜索 0-否，1-是
        scanFlag = (byte) ((actionCase & 0x7F) >> 0x06);

        //是否正在播放 0-否，1-是,如果搜索到一个频率，并且播放标记为1，则说明在播放这个频率。也可以是0，意味着搜索到了信号
        //如果搜索到了一个频率，另一个状态为0，说明搜索到了一个频率但并没有播放
        playingTag = (byte) ((actionCase & 0x10) >> 0x04);

        //0x00时表示FM频率段，0x01时表示AM频率段。
        band = (byte) ((actionCase & 0x08) >> 0x03);

        //操作命令
        action = (byte) (actionCase & 0x07);
        Log.d(TAG, "tuner scaning band is: " + band);
        Log.d(TAG, "frequency save flag is: " + saveFlag);
        Log.d(TAG, "tuner scaning flag is: " + scanFlag);
        Log.d(TAG, "tuner scaning action is: " + action);
        Log.d(TAG, "tuner scaning playingTag is: " + playingTag);
        Log.d(TAG, "tuner scaning band is: " + band);

        // Only the first scanning frame sends 0x07, before any frequency callbacks. That frame
        // then also sends its action at the later block. For example flags 0x45 with no search
        // running give state 7, then onTunerScanning, then state 5.
        if (scanFlag == 0x01) {
            //开始搜索
            if (!isTunerScanning()) {
                setTunerScanning(true);
                if (toolList != null && toolList.size() > 0x00) {
                    for (T tool : toolList) {
                        if (tool instanceof ITunerTool) {
                            //返回他和频率
                            ITunerTool t = (ITunerTool) tool;

                            t.onTunerSearchStateChange(0x07);
                        }
                    }
                }
            }
        }

        int frequency = -1;
        if (len > 0x03) {
            //有频率

            //频率
            frequency = ByteTool.bytes2Int(new byte[]{data[0x03], data[0x02]});
            Log.d(TAG, "frequency is: " + frequency);

            if (toolList != null && toolList.size() > 0x00) {
                for (T tool : toolList) {
                    if (tool instanceof ITunerTool) {
                        //返回他和频率
                        ITunerTool t = (ITunerTool) tool;
                        // Action 0 and action 7 produce no per-action callback; here tuning is
                        // action 6, not 0 as in handleTunerInfo.
                        switch (action) {
                            case 0x00:
                                break;
                            case 0x01:
                                //搜索
                                t.onTunerSeekForward(band, frequency, saveFlag);
                                break;
                            case 0x02:
                                //搜索
                                t.onTunerSeekBackward(band, frequency, saveFlag);
                                break;
                            case 0x03:
                                //微调
                                t.onTunerFineForward(band, frequency, saveFlag);
                                break;
                            case 0x04:
                                //微调
                                t.onTunerFineBackward(band, frequency, saveFlag);
                                break;
                            case 0x05:
                                if (playingTag != 0x01) {
                                    //搜索
                                    t.onTunerScanning(band, frequency, saveFlag, action);
                                }
                                break;
                            case 0x06:
                                //调频
                                t.onTunerTune(band, frequency);
                                break;
                        }
                    }
                }
            }
        }

        // Runs even after the earlier start block, so each scanning frame reports its action code.
        // The first non-scanning frame after a search reports 0 once.
        if (scanFlag == 0x01) {
            //正在搜索

            setTunerScanning(true);
            if (toolList != null && toolList.size() > 0x00) {
                for (T tool : toolList) {
                    if (tool instanceof ITunerTool) {
                        //返回他和频率
                        ITunerTool t = (ITunerTool) tool;

                        t.onTunerSearchStateChange(action);
                    }
                }
            }
        } else {
            if (isTunerScanning()) {
                //如果没清除频率且上次还在搜索，则判定为完成

                setTunerScanning(false);
                if (toolList != null && toolList.size() > 0x00) {
                    for (T tool : toolList) {
                        if (tool instanceof ITunerTool) {
                            //返回他和频率
                            ITunerTool t = (ITunerTool) tool;
                            t.onTunerSearchStateChange(0);
                        }
                    }
                }
            }
        }
        //正在播放
        if (playingTag == 0x01) {
            if (frequency != -1) {
                if (toolList != null && toolList.size() > 0x00) {
                    for (T tool : toolList) {
                        if (tool instanceof ITunerTool) {
                            //返回他和频率
                            ITunerTool t = (ITunerTool) tool;
                            t.onTunerTune(band, frequency);
                        }
                    }
                }
            }
        }
    }

    /**
     * The whole frame is passed, with the command byte still at data[0].
     */
    private void handleRdsPSInfo(byte[] data) {
        if (toolList != null && toolList.size() > 0x00) {
            for (T tool : toolList) {
                if (tool instanceof ITunerTool) {
                    ITunerTool t = (ITunerTool) tool;
                    t.onTuneRdsPSInfo(data);
                }
            }
        }
    }

    private void handleRdsRTInfo(byte[] data) {

        if (toolList != null && toolList.size() > 0x00) {
            for (T tool : toolList) {
                if (tool instanceof ITunerTool) {
                    ITunerTool t = (ITunerTool) tool;
                    t.onTuneRdsRTInfo(data);
                }
            }
        }
    }

    private void handleSTInfo(byte[] data) {
        int len = data.length;

        // handleTunerRawData already checked that data[1] exists. The byte is passed on signed, so
        // flags of 0x80 and above become negative ints.
        byte stFlag = data[0x01];
        Log.d("TunerPresenter", "handleSTInfo - stFlag: " + stFlag);
        if (toolList != null && toolList.size() > 0x00) {
            for (T tool : toolList) {
                if (tool instanceof ITunerTool) {
                    //返回他和频率
                    ITunerTool t = (ITunerTool) tool;

                    t.onTuneSTInfo(stFlag);
                }
            }
        }
    }


    public boolean isTunerScanning() {
        return tunerScanning;
    }

    /**
     * QFTunerManager is updated on every call, including repeated true calls during a search, so
     * its flag tracks this presenter's.
     */
    public void setTunerScanning(boolean tunerScanning) {
        this.tunerScanning = tunerScanning;
        QFTunerManager.getInstance().setTunerScanning(tunerScanning);
    }
}
