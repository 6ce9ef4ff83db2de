package unnamed;

import android.content.Context;

public final class ContextFactory implements InstanceFactory {
    public final ContextSource contextSource;

    public ContextFactory(AppContextSource source) {
        this.contextSource = source;
    }

    @Override
    public final ContextTask create() {
        ExecutorHandle dispatcher = DefaultExecutors.DEFAULT;
        CommonUtil.requireValue(dispatcher);
        Context context = ((AppContextSource) this.contextSource).getContext();
        return new ContextTask(dispatcher, context, 1);
    }
}
