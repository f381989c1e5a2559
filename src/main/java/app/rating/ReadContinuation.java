/*
 * Continuation for a suspended FlowRelay.emit: resuming records the result, flags label's sign bit
 * and calls emit again, passing itself along.
 */
package app.rating;

import continuation.Continuation;
import app.coroutine.internal.SuspendingContinuation;
import app.flows.FlowRelay;

public final class ReadContinuation extends SuspendingContinuation {
    public Object result;
    public int label;
    public final FlowRelay collector;

    public ReadContinuation(FlowRelay collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as a resumption, which emit uses to continue from
        // its saved state.
        label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
