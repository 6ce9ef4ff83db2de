/*
 * core is a mutable field and is null until it is assigned.
 */
package unnamed;

/** The breadcrumb receiver and the reporting core it writes to (library internal). */
public class AnalyticsBreadcrumbReceiver {
    public ReportingCore core;
}
