/*
 * Renders an ad response by one of two routes, picked by index: 0 instantiates a mediation adapter
 * from the response's class names, and any other value runs a custom render from the response's
 * template and URL. canRender gates each route, and render builds a chain of named pipeline steps
 * on futures. A SYN step submits work to the task runner, an ACK step follows it, and the ACK
 * future is mapped through a ResultMapper that shares a ResultHolder with the callback. The
 * mediation route adds a final wrap-adapter step. The fields are set once in the constructor and
 * read by both methods.
 */
package unnamed;

import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.zzegb;
import com.google.android.gms.internal.ads.zzfcv;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AdapterRenderer implements Renderer {
    /**
     * 0 selects mediation-adapter rendering; any other value selects custom rendering.
     */
    public final int index;
    public final TaskRunnerHolder render;
    public final TaskPipeline pipeline;
    public final Object payload;
    /**
     * Cast to AdapterFactory on the mediation route; on the custom route it is only cast to
     * RendererHolder and checked for null.
     */
    public final Object adapterFactory;
    
    public AdapterRenderer(final TaskPipeline pipeline, final TaskRunnerHolder feEventResponseCacheManager, final Object adapterFactory, final Object adPolicy, final int index) {
        this.index = index;
        this.pipeline = pipeline;
        this.render = feEventResponseCacheManager;
        this.payload = adPolicy;
        this.adapterFactory = adapterFactory;
    }
    
    @Override
    public final boolean canRender(final RenderRequest renderRequest, final AdResponse adResponse) {
        switch (this.index) {
            case 0: {
                // True when at least one adapter class name is present; an empty list means this
                // route cannot render.
                return true ^ adResponse.adapterClassNames.isEmpty();
            }
            default: {
                // The custom route needs a non-null holder, a customRender and its URL; the
                // template id is not checked here.
                final RendererHolder rendererHolder = (RendererHolder)this.adapterFactory;
                if (rendererHolder != null) {
                    final CustomRenderInfo customRender = adResponse.customRender;
                    if (customRender != null && customRender.url != null) {
                        return true;
                    }
                }
                return false;
            }
        }
    }
    
    @Override
    public final AdFuture render(final RenderRequest renderRequest, final AdResponse adResponse) {
        switch (this.index) {
            case 0: {
                final Iterator<String> iterator = adResponse.adapterClassNames.iterator();
                AdapterInstance adapter;
                // First adapter class that can be instantiated wins
                while (true) {
                    // Running out of names, including with an empty list, leaves adapter null.
                    if (!iterator.hasNext()) {
                        adapter = null;
                        break;
                    }
                    final String s = iterator.next();
                    try {
                        adapter = ((AdapterFactory)this.adapterFactory).createAdapter(s, adResponse.options);
                    }
                    catch (zzfcv zzfcv) {
                        continue;
                    }
                    break;
                }
                AdFuture result;
                if (adapter == null) {
                    // Reached when no name produced an adapter; the chain is replaced by an
                    // already-failed future with code 3.
                    result = AdFutures.failedFuture(new zzegb(3, "Unable to instantiate mediation adapter class."));
                }
                else {
                    // The same ResultHolder goes to the callback here and to the ResultMapper
                    // below, linking what the adapter reports to the mapped ACK result.
                    final ResultHolder resultHolder = new ResultHolder();
                    final AdapterCallback listener = new AdapterCallback(adapter, resultHolder);
                    ((MediationAdapterWrapper)adapter.listener).setListener(listener);
                    // For test ads, the AdMobAdapter bundle inside the request extras is reused or
                    // created and stored, then flagged to show the test label; this changes the
                    // request's own extras.
                    if (adResponse.testAd) {
                        final Bundle extras = ((AdRequestHolder)renderRequest.context.request).config.extras;
                        Bundle bundle2 = extras.getBundle(AdMobAdapter.class.getName());
                        if (bundle2 == null) {
                            bundle2 = new Bundle();
                            extras.putBundle(AdMobAdapter.class.getName(), bundle2);
                        }
                        bundle2.putBoolean("render_test_ad_label", true);
                    }
                    final TaskPipeline pipeline = this.pipeline;
                    final StepType loadSyn = StepType.ADAPTER_LOAD_AD_SYN;
                    final AdapterLoadTask loadTask = new AdapterLoadTask(this, renderRequest, adResponse, adapter, 21, false);
                    final TaskRunnerHolder runner = this.render;
                    final TaskWrapper wrapper = new TaskWrapper(5, loadTask);
                    final DoneFuture done = TaskPipeline.DEFAULT_KIND;
                    final List list = Collections.EMPTY_LIST;
                    // The load task is submitted at once, and its future becomes the SYN step's
                    // future.
                    final AdFuture submitted = ((TaskRunner)runner).submit(wrapper);
                    final Builder loadStep = new Builder(pipeline, loadSyn, null, done, list, submitted);
                    final StepType loadAck = StepType.ADAPTER_LOAD_AD_ACK;
                    // Chain: load SYN, then ACK, then the outcome read from resultHolder, then
                    // WRAP_ADAPTER, then AdapterWrapStep.
                    final Builder ackStep = pipeline.execute(loadStep.build(), loadAck);
                    final ResultMapper mapper = new ResultMapper(1, resultHolder);
                    final TaskRunner direct = DirectExecutors.DIRECT;
                    // The ACK builder's pipeline, step type, name, input and dependencies are
                    // copied unchanged; only the future is replaced by the mapped one.
                    final AdFuture ackFuture = (AdFuture)ackStep.future;
                    final TaskPipeline ackPipeline = (TaskPipeline)ackStep.pipeline;
                    final Object ackStepType = ackStep.step;
                    final String ackName = (String)ackStep.name;
                    final AdFuture ackInput = (AdFuture)ackStep.input;
                    final List ackDependencies = (List)ackStep.dependencies;
                    // The mapping runs on DirectExecutors.DIRECT, not on the render runner.
                    final MappedFuture mapped = AdFutures.transform(ackFuture, mapper, direct);
                    final Builder mapStep = new Builder(ackPipeline, ackStepType, ackName, ackInput, ackDependencies, mapped);
                    final StepType wrapAdapter = StepType.ADAPTER_WRAP_ADAPTER;
                    result = ackPipeline.execute(mapStep.build(), wrapAdapter).then(new AdapterWrapStep(this, renderRequest, adResponse, adapter, 22)).build();
                }
                return result;
            }
            default: {
                // Custom route; callers must have had canRender return true, since a null
                // customRender below would throw.
                final ResultHolder resultHolder = new ResultHolder();
                final RenderResult renderInfo = new RenderResult();
                final AdTask renderTask = new AdTask(this, resultHolder, renderRequest, adResponse, renderInfo, 12, false);
                // The listener is assigned while holding the renderInfo lock, so any code that
                // synchronizes on renderInfo sees it set.
                synchronized (renderInfo) {
                    renderInfo.listener = renderTask;
                }
                final CustomRenderInfo customRender = adResponse.customRender;
                final String templateId = customRender.templateId;
                final String url = customRender.url;
                // The render works from the template id and URL that canRender checked.
                final CustomRender customRenderer = new CustomRender(renderInfo, templateId, url);
                final StepType renderSyn = StepType.CUSTOM_RENDER_SYN;
                final CustomRenderCallable callable = new CustomRenderCallable(7, this, customRenderer);
                final TaskPipeline pipeline = this.pipeline;
                final TaskRunnerHolder runner = this.render;
                final TaskWrapper wrapper = new TaskWrapper(5, callable);
                final DoneFuture done = TaskPipeline.DEFAULT_KIND;
                final List list = Collections.EMPTY_LIST;
                final AdFuture submitted = ((TaskRunner)runner).submit(wrapper);
                final Builder renderStep = new Builder(pipeline, renderSyn, null, done, list, submitted);
                final StepType renderAck = StepType.CUSTOM_RENDER_ACK;
                // Same SYN, ACK and mapping chain as the mediation route, but it ends after the
                // mapping with no wrap step.
                final Builder ackStep = pipeline.execute(renderStep.build(), renderAck);
                final ResultMapper mapper = new ResultMapper(1, resultHolder);
                final TaskRunner direct = DirectExecutors.DIRECT;
                final AdFuture ackFuture = (AdFuture)ackStep.future;
                final TaskPipeline ackPipeline = (TaskPipeline)ackStep.pipeline;
                final Object ackStepType = ackStep.step;
                final String ackName = (String)ackStep.name;
                final AdFuture ackInput = (AdFuture)ackStep.input;
                final List ackDependencies = (List)ackStep.dependencies;
                final MappedFuture mapped = AdFutures.transform(ackFuture, mapper, direct);
                return new Builder(ackPipeline, ackStepType, ackName, ackInput, ackDependencies, mapped).build();
            }
        }
    }
}
