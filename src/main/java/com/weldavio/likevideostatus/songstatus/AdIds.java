package com.weldavio.likevideostatus.songstatus;

/** The ad placement ids, copied from remote config at start (SplashCompleteListener). */
public class AdIds {
    public static String nativeLoaderId;
    public static String nativeBannerId;
    public static String bannerId;
    public static String splashInterstitialId;
    public static String otherInterstitialId;
}
