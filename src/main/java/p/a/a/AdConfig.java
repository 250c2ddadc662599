/*
 * Holds one immutable set of ad settings. Every value is passed to the single constructor and kept
 * in a public final field, and most fields also have an accessor with the same name. Nothing here
 * parses, checks or defaults a value. Code that reads FuMiAd.config, such as the load tasks
 * calling csjBannerId or gdtNativeHorizontalId, gets exactly what the constructor was given, so an
 * empty or null id reaches the ad SDK unchanged.
 */
package p.a.a;

/**
 * The ad settings the config server gives (FuMiAd.parseConfig): each network's app and slot ids,
 * the chance of choosing GDT for each kind of ad, and the sizes (dp) of the splash's skip control
 * and of the ad dialogs' controls.
 */
public class AdConfig {
    /**
     * Stored as given. The accessors hasVideo() and hasVoice() share these fields' names, which
     * Java allows because fields and methods are looked up separately.
     */
    public final boolean hasVideo, hasVoice;
    /**
     * CSJ ids: one per ad kind, plus the app's id and name. CsjNativeAdTask picks
     * csjNativeHorizontalId or csjNativeVerticalId by its orientation flag, and BannerLoadTask
     * uses csjBannerId.
     */
    public final String csjAppId, csjAppName, csjVideoId, csjSplashId, csjBannerId,
            csjNativeVerticalId, csjNativeHorizontalId, csjInsertId, csjRewardId;
    /**
     * GDT ids, matching the CSJ set except that there is no app name or video id. GdtNativeAdTask
     * reads the two native ids here.
     */
    public final String gdtAppId, gdtSplashId, gdtBannerId, gdtNativeVerticalId,
            gdtNativeHorizontalId, gdtInsertId, gdtRewardId;
    /**
     * Kept as given with no range check, so a value outside 0 to 1 is stored as it is.
     */
    public final double splashRate, bannerRate, nativeRate, nativeVerticalRate, insertRate, rewardRate;
    /**
     * Whole dp, with no conversion here; a caller needing pixels multiplies by the density, e.g.
     * 40 dp at density 3.0 gives 120 px.
     */
    public final int splashSkipSize, splashShadowSize, dialogSkipSize, dialogShadowSize,
            closeSize, closeBoxSize, splashWidth, splashHeight, dialogWidth, dialogHeight, dialogCloseX;

    /**
     * Thirty-five positional parameters, many of the same type side by side. Swapping two String
     * ids or two ints still compiles and silently puts a value in the wrong field, so every call
     * site must follow this exact order.
     */
    public AdConfig(boolean hasVideo, boolean hasVoice, String csjAppId, String csjAppName,
                    String csjVideoId, String csjSplashId, String csjBannerId,
                    String csjNativeVerticalId, String csjNativeHorizontalId,
                    String csjInsertId, String csjRewardId,
                    String gdtAppId, String gdtSplashId, String gdtBannerId,
                    String gdtNativeVerticalId, String gdtNativeHorizontalId,
                    String gdtInsertId, String gdtRewardId,
                    double splashRate, double bannerRate, double nativeRate,
                    double nativeVerticalRate, double insertRate, double rewardRate,
                    int splashSkipSize, int splashShadowSize,
                    int dialogSkipSize, int dialogShadowSize,
                    int closeSize, int closeBoxSize,
                    int splashWidth, int splashHeight,
                    int dialogWidth, int dialogHeight, int dialogCloseX) {
        // Each argument goes to its field unchanged, nulls included; with all fields final and of
        // immutable types, the object cannot change once built.
        this.hasVideo = hasVideo;
        this.hasVoice = hasVoice;
        this.csjAppId = csjAppId;
        this.csjAppName = csjAppName;
        this.csjVideoId = csjVideoId;
        this.csjSplashId = csjSplashId;
        this.csjBannerId = csjBannerId;
        this.csjNativeVerticalId = csjNativeVerticalId;
        this.csjNativeHorizontalId = csjNativeHorizontalId;
        this.csjInsertId = csjInsertId;
        this.csjRewardId = csjRewardId;
        this.gdtAppId = gdtAppId;
        this.gdtSplashId = gdtSplashId;
        this.gdtBannerId = gdtBannerId;
        this.gdtNativeVerticalId = gdtNativeVerticalId;
        this.gdtNativeHorizontalId = gdtNativeHorizontalId;
        this.gdtInsertId = gdtInsertId;
        this.gdtRewardId = gdtRewardId;
        this.splashRate = splashRate;
        this.bannerRate = bannerRate;
        this.nativeRate = nativeRate;
        this.nativeVerticalRate = nativeVerticalRate;
        this.insertRate = insertRate;
        this.rewardRate = rewardRate;
        this.splashSkipSize = splashSkipSize;
        this.splashShadowSize = splashShadowSize;
        this.dialogSkipSize = dialogSkipSize;
        this.dialogShadowSize = dialogShadowSize;
        this.closeSize = closeSize;
        this.closeBoxSize = closeBoxSize;
        this.splashWidth = splashWidth;
        this.splashHeight = splashHeight;
        this.dialogWidth = dialogWidth;
        this.dialogHeight = dialogHeight;
        this.dialogCloseX = dialogCloseX;
    }

    /**
     * Each accessor returns its field directly, so a caller may use either the method or the
     * field.
     */
    public boolean hasVideo() { return hasVideo; }
    public boolean hasVoice() { return hasVoice; }
    public String csjAppId() { return csjAppId; }
    public String csjAppName() { return csjAppName; }
    public String csjVideoId() { return csjVideoId; }
    public String csjSplashId() { return csjSplashId; }
    public String csjBannerId() { return csjBannerId; }
    public String csjNativeVerticalId() { return csjNativeVerticalId; }
    public String csjNativeHorizontalId() { return csjNativeHorizontalId; }
    public String csjInsertId() { return csjInsertId; }
    public String csjRewardId() { return csjRewardId; }
    public String gdtAppId() { return gdtAppId; }
    public String gdtSplashId() { return gdtSplashId; }
    public String gdtBannerId() { return gdtBannerId; }
    public String gdtNativeVerticalId() { return gdtNativeVerticalId; }
    public String gdtNativeHorizontalId() { return gdtNativeHorizontalId; }
    public String gdtInsertId() { return gdtInsertId; }
    public String gdtRewardId() { return gdtRewardId; }
    /**
     * nativeVerticalRate has no accessor method; callers read the public field.
     */
    public double splashRate() { return splashRate; }
    public double bannerRate() { return bannerRate; }
    public double nativeRate() { return nativeRate; }
    public double insertRate() { return insertRate; }
    public double rewardRate() { return rewardRate; }
    /**
     * splashSkipSize, splashShadowSize, dialogSkipSize and dialogShadowSize likewise have no
     * accessor and are read as fields.
     */
    public int closeSize() { return closeSize; }
    public int closeBoxSize() { return closeBoxSize; }
    public int splashWidth() { return splashWidth; }
    public int splashHeight() { return splashHeight; }
    public int dialogWidth() { return dialogWidth; }
    public int dialogHeight() { return dialogHeight; }
    public int dialogCloseX() { return dialogCloseX; }
}
