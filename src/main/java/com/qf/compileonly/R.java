package com.qf.compileonly;

public final class R {
    private R() {}
}
