/*
 * Serializable pair of public int fields: a start and an end.
 */
package com.unity3d.player.entitys;

import java.io.Serializable;

public class Rotator implements Serializable {
    public int start;
    public int end;
}
