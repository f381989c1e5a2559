package app.state;

import app.coroutine.internal.SuspendingContinuation;
import coroutines.Continuation;

public final class CollectContinuation extends SuspendingContinuation {

    public final SearchFilterFlowMapper host;
    public int label;
    public Object result;

    public CollectContinuation(SearchFilterFlowMapper host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells emit this is a resumption. The low bits keep the
        // state.
        this.label |= Integer.MIN_VALUE;
        return host.emit(null, this);
    }
}
