/*
 * Serializable holder for one radio entry: display text, frequency and band.
 */
package com.android.auto.autohome.entitys;

import java.io.Serializable;

public class FmEntity implements Serializable {
    public String text;
    public int freq;
    public int band;
}
