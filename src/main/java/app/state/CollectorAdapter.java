/*
 * Adapts an upstream flow so each collector is wrapped in a SearchFilterFlowMapper built from the
 * stored transform and a mode flag before the upstream is collected.
 */
package app.state;

import core.UnitValue;
import coroutines.Continuation;
import flow.Flow;
import flow.FlowCollector;
import flow.FlowSource;
import flow.Transform;
import intrinsics.CoroutineSingletons;

public final class CollectorAdapter implements Flow {

    public final int mode;
    public final Flow upstream;
    public final Transform transform;

    public CollectorAdapter(FlowSource flowSource, Transform transform, int mode) {
        this.mode = mode;
        this.upstream = flowSource;
        this.transform = transform;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object unit = UnitValue.value;
        // Mode 0 passes 0 to the mapper; any other value, such as 2 or -1, falls to the default
        // branch and passes 1.
        int currentMode = this.mode;
        Flow flow = this.upstream;
        Transform transform = this.transform;
        switch (currentMode) {
            case 0:
                Object collect = flow.collect(new SearchFilterFlowMapper(collector, transform, 0), continuation);
                // Returns the suspension marker unchanged so the caller suspends too; any other
                // upstream result is replaced by the unit value.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : unit;
            default:
                Object collect2 = flow.collect(new SearchFilterFlowMapper(collector, transform, 1), continuation);
                return collect2 == CoroutineSingletons.COROUTINE_SUSPENDED ? collect2 : unit;
        }
    }
}
