// Stand-in for the Google Mobile Ads SDK's com.google.ads.mediation.AbstractAdViewAdapter (the SDK is not
// used here). Only its name is needed: AdEventForwarder's mediation constructor takes one; nothing creates it.
package com.google.ads.mediation;

/**
 * Empty, unlike the SDK's working adapter.
 */
public abstract class AbstractAdViewAdapter {
}
