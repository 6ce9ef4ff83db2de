package unnamed;

/** An ad-pipeline result that is already complete (ad SDK internal). */
public class DoneFuture extends AdFuture {
}
