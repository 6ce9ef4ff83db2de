package unnamed;

/** Starts the owned-purchases query (TaskRunnable kind 3) for its billing manager. */
public class BillingStarter {
    // The BillingManager whose purchases are queried.
    public Object billing;
}
