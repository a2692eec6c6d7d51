/*
 * Defines six boolean flag definitions, each created once in the static initializer from a string
 * key and a default value. Only the adaptive-banner invalid-ad-size flag defaults to true; the
 * other five default to false.
 */
package unnamed;

public final class AdFlags {
    public static final FlagDefinition adapterInitializationRedButton;
    public static final FlagDefinition adapterSettingsRedButton;
    public static final FlagDefinition bannerRefreshSequentialCachingRedButton;
    public static final FlagDefinition adaptiveBannerFailInvalidAdSize;
    public static final FlagDefinition signalAdaptersRedButton;
    public static final FlagDefinition useNonTemplatedClientSdkcoreEnabled;
    
    static {
        // The last two flags are assigned through this local, which gives the same result as
        // assigning them directly.
        FlagDefinition flag;
        
        adapterInitializationRedButton = FlagDefinition.create("gads:adapter_initialization:red_button", false);
        adapterSettingsRedButton = FlagDefinition.create("gads:adapter_settings:red_button", false);
        bannerRefreshSequentialCachingRedButton = FlagDefinition.create("gads:banner_refresh_sequential_caching:red_button", false);
        adaptiveBannerFailInvalidAdSize = FlagDefinition.create("gads:adaptive_banner:fail_invalid_ad_size", true);

        flag = FlagDefinition.create("gads:signal_adapters:red_button", false);

        signalAdaptersRedButton = flag;

        flag = FlagDefinition.create("gads:use_non_templated_client_sdkcore:enabled", false);
        useNonTemplatedClientSdkcoreEnabled = flag;
    }

}
