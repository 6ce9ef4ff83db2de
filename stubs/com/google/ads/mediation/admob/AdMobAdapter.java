// Stand-in for the Google Mobile Ads SDK's AdMobAdapter (not used here). Only its class name is read,
// by AdapterRenderer as a bundle key; ads never load.
package com.google.ads.mediation.admob;

/**
 * Empty; the SDK class extends AbstractAdViewAdapter.
 */
public final class AdMobAdapter {
}
