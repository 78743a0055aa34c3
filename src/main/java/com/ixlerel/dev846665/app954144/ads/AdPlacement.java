package com.ixlerel.dev846665.app954144.ads;

/** Where on a screen an ad goes. */
public enum AdPlacement {
    CONTENT
}
