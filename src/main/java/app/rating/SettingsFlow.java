/*
 * A Flow that forwards a source flow to a collector through a FlowRelay. The index given at
 * construction picks both the owner's expected type and the relay's variant number. The owner is
 * cast to the repository that index expects, so a mismatched owner makes collect throw
 * ClassCastException. collect returns Unit once the source completes, or the suspension marker
 * when the source suspends.
 */
package app.rating;

import continuation.Continuation;
import core.UnitValue;
import flow.Flow;
import flow.FlowCollector;
import flow.TransformFlow;
import app.flows.FlowRelay;
import intrinsics.CoroutineSingletons;

public final class SettingsFlow implements Flow {
    public final int index;
    public final Object owner;
    public final Flow source;

    public SettingsFlow(TransformFlow transformFlow, Object obj, int i) {
        this.index = i;
        this.source = transformFlow;
        this.owner = obj;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Unit is the result once the source collection has returned without suspending.
        Object obj = UnitValue.INSTANCE;
        switch (this.index) {
            // Index 0 is used by AppRateRepository and relays with variant 5.
            case 0:
                Object collect = this.source.collect(new FlowRelay(flowCollector, 5, (AppRateRepository) this.owner), continuation);
                if (collect != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return collect;
            // Index 1 is used by LaunchCountRepository and relays with variant 6.
            case 1:
                Object collect2 = this.source.collect(new FlowRelay(flowCollector, 6, (LaunchCountRepository) this.owner), continuation);
                if (collect2 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return collect2;
            // Index 2 is used by ConsentRepository and relays with variant 7.
            case 2:
                Object collect3 = this.source.collect(new FlowRelay(flowCollector, 7, (ConsentRepository) this.owner), continuation);
                if (collect3 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return collect3;
            // Every other index, including the 3 used by UiStateRepository, lands here and relays
            // with variant 8.
            default:
                Object collect4 = this.source.collect(new FlowRelay(flowCollector, 8, (UiStateRepository) this.owner), continuation);
                if (collect4 != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                }
                return collect4;
        }
    }
}
