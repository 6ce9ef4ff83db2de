/*
 * Immutable record of a pipeline step: its pipeline, step, name, input future, dependency list and
 * result future, all stored untyped.
 */
package unnamed;

import java.util.List;

/** One ad-pipeline step under construction (ad SDK internal). */
public final class Builder {
    public final Object pipeline;
    public final Object step;
    public final Object name;
    public final Object input;
    public final Object dependencies;
    public final Object future;

    public Builder(TaskPipeline pipeline, Object step, String name, AdFuture input, List dependencies, AdFuture future) {
        this.pipeline = pipeline;
        this.step = step;
        this.name = name;
        this.input = input;
        this.dependencies = dependencies;
        this.future = future;
    }

    /**
     * Returns this same builder, so a chain of calls ends at build, which casts the stored future
     * back to AdFuture.
     */
    public Builder then(AdapterWrapStep next) {
        return this;
    }

    public AdFuture build() {
        return (AdFuture) future;
    }
}
