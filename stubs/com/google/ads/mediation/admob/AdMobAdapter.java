// Stand-in for the Google Mobile Ads SDK's AdMobAdapter (not used here). Only its class name is read,
// by AdapterRenderer (kept ad-SDK debris) as a bundle key; ads never load.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
