// Stand-in for the ad network behind InterstitialNetwork (ads are not rebuilt here): it loads and shows nothing,
// like the Disabled* networks, through AdNetworkBase's defaults.
package com.mivorio.dev660614.app792499;

public final class InterstitialNetwork extends AdNetworkBase {
}
