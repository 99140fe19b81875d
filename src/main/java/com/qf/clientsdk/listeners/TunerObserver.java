/*
 * A no-op adapter for ITunerTool: every callback has an empty body. A listener can extend it and
 * override only the events it handles, instead of implementing every method. Because
 * TunerPresenter dispatches to any list element that is an ITunerTool, a subclass registered there
 * receives all decoded tuner frames. Methods it does not override silently drop their events. This
 * includes onTunerSearchStateChange, which is the only way a listener learns that a search started
 * or ended.
 */
package com.qf.clientsdk.listeners;

public class TunerObserver implements ITunerTool {
    @Override
    public void rdsSwitcherChange(byte state) {

    }

    @Override
    public void rds_TASwitcherChange(byte state) {

    }

    @Override
    public void rds_AFSwitcherChange(byte state) {

    }

    @Override
    public void rds_PTYSwitcherChange(byte state) {

    }

    @Override
    public void rds_RegionSwitcherChange(byte state) {

    }

    @Override
    public void rds_isTPStation(boolean state) {

    }

    @Override
    public void rds_TA_PlayStateChange(boolean state) {

    }

    @Override
    public void rds_isTAState(boolean state) {

    }

    @Override
    public void rds_isStereoPlayStation(boolean playType) {

    }

    @Override
    public void rds_stationNameChange(String name) {

    }

    @Override
    public void rds_stationRawTextChange(String text) {

    }

    @Override
    public void rds_ProgramServiceInfoChange(byte band, int frequency, String praogramString) {

    }

    @Override
    public void rds_AFInfoChange(byte band, int frequency) {

    }

    @Override
    public void rds_PTYInfoChange(byte band, int frequency, byte ptyDate) {

    }

    @Override
    public void onCurrentFrequencyPICodeChange(int piCode) {

    }
    @Override
    public void onSetTunerAntennaSupply(int mode) {

    }

    @Override
    public void onTunerBandSwitched(byte band) {

    }

    @Override
    public void onTunerTune(byte band, int frequency) {

    }

    @Override
    public void onTunerSeekForward(byte band, int frequency, byte saveFlag) {

    }

    @Override
    public void onTunerSeekBackward(byte band, int frequency, byte saveFlag) {

    }

    @Override
    public void onTunerFineForward(byte band, int frequency, byte saveFlag) {

    }

    @Override
    public void onTunerFineBackward(byte band, int frequency, byte saveFlag) {

    }

    @Override
    public void onTunerScanning(byte band, int frequency, byte saveFlag, byte control) {

    }

    @Override
    public void onTunerPowerStateChange(int on) {

    }

    @Override
    public void onTunerMuteStateChange(boolean isMute) {

    }

    @Override
    public void onTunerSearchStateChange(int state) {

    }

    @Override
    public void onDABSignalFound(boolean isSignalGood) {

    }

    @Override
    public void onRequestSendCurrentFrequencyRdsInfo(byte band, int frequency, int piCode, byte[] data) {

    }

    @Override
    public void onReceiveCurrentFrequencyRdsInfo(byte band, int frequency, int piCode, String progarmStr, byte[] af, String rt) {

    }

    @Override
    public void onTuneSTInfo(int isStereoP) {

    }

    @Override
    public void onTuneRdsPSInfo(byte[] info) {

    }

    @Override
    public void onTuneRdsRTInfo(byte[] info) {

    }

    @Override
    public void onRequestSetDABPowerSupply(boolean isPowerSupply) {

    }

    @Override
    public void onSetDABAntennaSupply(boolean isAntennaPowerSupply) {

    }

    @Override
    public void onRequestSetDABReset(boolean isDABReset) {

    }

    @Override
    public void onReceiveTunerData(byte[] data) {

    }

    @Override
    public void onRequestSendTunerData(byte[] data) {

    }
}
