/*
 * Contract for taking a breadcrumb receiver and for logging analytics events by name with a Bundle
 * of parameters.
 */
package unnamed;

import android.os.Bundle;

/** Turns analytics events into crash-report breadcrumbs (library internal). */
public interface BreadcrumbEventReceiver {
    void setEventReceiver(AnalyticsBreadcrumbReceiver receiver);

    void logAnalyticsEvent(String name, Bundle params);
}
