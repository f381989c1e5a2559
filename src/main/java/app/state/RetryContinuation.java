package app.state;

import app.coroutine.internal.SuspendingContinuation;
import coroutines.Continuation;

public final class RetryContinuation extends SuspendingContinuation {

    public final SearchFilterFlowMapper host;
    public int label;
    public Object result;

    public RetryContinuation(SearchFilterFlowMapper host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags a resumption for emit. The low bits still hold
        // the state.
        this.label |= Integer.MIN_VALUE;
        return host.emit(null, this);
    }
}
