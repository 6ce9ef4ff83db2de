package unnamed;

/** The executor the ad renderer submits to (ad SDK internal, type only). */
public class TaskRunnerHolder {
}
