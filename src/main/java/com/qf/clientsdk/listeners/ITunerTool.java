/*
 * Callback contract for tuner and RDS/DAB events. TunerPresenter decodes MCU frames and calls a
 * subset of it: tune, seek, fine-step, scanning, search state, stereo info and raw RDS PS/RT text.
 * Band arguments use BAND_FM or BAND_AM. The saveFlag arguments carry 0 or 1, taken from bit 7 of
 * the frame's flag byte.
 */
package com.qf.clientsdk.listeners;

public interface ITunerTool {

    void rdsSwitcherChange(byte state);

    void rds_TASwitcherChange(byte state);

    void rds_AFSwitcherChange(byte state);

    void rds_PTYSwitcherChange(byte state);

    void rds_RegionSwitcherChange(byte state);

    void rds_isTPStation(boolean state);

    void rds_TA_PlayStateChange(boolean state);

    void rds_isTAState(boolean state);

    void rds_isStereoPlayStation(boolean state);

    void rds_stationNameChange(String name);

    void rds_stationRawTextChange(String text);

    void rds_ProgramServiceInfoChange(byte band, int frequency, String praogramString);

    void rds_AFInfoChange(byte band, int frequency);

    void rds_PTYInfoChange(byte band, int frequency, byte ptyDate);

    void onCurrentFrequencyPICodeChange(int piCode);

    void onSetTunerAntennaSupply(int mode);

    void onTunerBandSwitched(byte band);

    void onTunerTune(byte band, int frequency);

    void onTunerSeekForward(byte band, int frequency, byte saveFlag);

    void onTunerSeekBackward(byte band, int frequency, byte saveFlag);

    void onTunerFineForward(byte band, int frequency, byte saveFlag);

    void onTunerFineBackward(byte band, int frequency, byte saveFlag);

    /**
     * TunerPresenter passes its action code, which is always 5 at that call, as direction.
     */
    void onTunerScanning(byte band, int frequency, byte saveFlag, byte direction);

    void onTunerPowerStateChange(int state);

    void onTunerMuteStateChange(boolean isMute);

    /**
     * TunerPresenter sends the current action code while a search runs and 0 once it ends.
     * handleTuner also sends 7 on the first scanning frame.
     */
    void onTunerSearchStateChange(int state);

    void onDABSignalFound(boolean isSignalGood);

    void onRequestSendCurrentFrequencyRdsInfo(byte band, int frequency, int piCode, byte[] data);

    void onReceiveCurrentFrequencyRdsInfo(byte band, int frequency, int piCode, String progarmStr, byte[] af, String rt);

    /**
     * TunerPresenter passes the raw flag byte widened to int, so byte values of 0x80 and above
     * arrive negative.
     */
    void onTuneSTInfo(int isStereoP);

    void onTuneRdsPSInfo(byte[] info);

    void onTuneRdsRTInfo(byte[] info);
    void onRequestSetDABPowerSupply(boolean isPowerSupply);

    void onSetDABAntennaSupply(boolean isAntennaPowerSupply);

    void onRequestSetDABReset(boolean isDABReset);

    void onReceiveTunerData(byte[] data);

    void onRequestSendTunerData(byte[] data);

    /**
     * Interface fields are implicitly public static final; handleTuner's band bit yields exactly
     * these 0 and 1 values.
     */
    int BAND_FM = 0x00; //FM
    int BAND_AM = 0x01; //AM
}
