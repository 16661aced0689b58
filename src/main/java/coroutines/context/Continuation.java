/*
 * Callback that resumes a suspended computation with a result and exposes the context it runs in.
 */
package coroutines.context;

import kotlin.coroutines.CoroutineContext;

public interface Continuation<T> {
   CoroutineContext getContext();

   void resumeWith(Object result);
}
