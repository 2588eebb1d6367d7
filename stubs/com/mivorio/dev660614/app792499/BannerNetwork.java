// Stand-in for the ad network behind BannerNetwork (ads are not rebuilt here): it loads and shows nothing,
// like the Disabled* networks, through AdNetworkBase's defaults.
package com.mivorio.dev660614.app792499;

public final class BannerNetwork extends AdNetworkBase {
}
