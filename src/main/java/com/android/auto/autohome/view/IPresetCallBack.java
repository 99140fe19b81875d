/*
 * Preset host callbacks: current screen index, plus per-index aim flag, position, width, height,
 * and an enable switch.
 */
package com.android.auto.autohome.view;

public interface IPresetCallBack {
    int getCurrScreenIndex();

    void setPresetViewAimed(int index, boolean flag);

    void getPresetViewXY(int index, int[] points);

    int getPresetViewW(int index);

    int getPresetViewH(int index);

    void setPresetViewEnabled(boolean preEnable);
}
