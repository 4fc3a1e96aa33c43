// Stand-in for the Kuaishou ad SDK: playback options of a video ad (a placeholder has none).
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
}
