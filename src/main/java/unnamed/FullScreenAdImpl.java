/*
 * Adds a reference to the remote side, remoteAd, which starts out null.
 */
package unnamed;

/**
 * Ads stand-in: a loaded full-screen ad with its remote side. No ad ever loads here, so none
 * exists at run time.
 */
public abstract class FullScreenAdImpl extends FullScreenAd {
    public RemoteAd remoteAd;
}
