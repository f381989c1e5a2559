/*
 * Base for coroutines pinned to the empty context: getContext always returns
 * EmptyContext.INSTANCE, and the constructor rejects a completion whose context is anything else.
 */
package app.coroutine.internal;

import coroutines.Continuation;
import coroutines.EmptyContext;
import coroutines.ExecutionContext;

public abstract class RestrictedCoroutine extends BaseContinuation {

    @Override
    public final ExecutionContext getContext() {
        return EmptyContext.INSTANCE;
    }

    public RestrictedCoroutine(final Continuation completion) {
        super(completion);

        // A null completion passes this check.
        if (completion != null && completion.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }
}
