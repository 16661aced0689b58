/*
 * Key for a subtype of context element that remembers the topmost base key, so a search by a base
 * key can recognize its sub keys. cast narrows an element through the conversion function passed
 * in.
 */
package coroutines.context;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractElementKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
   private Function1<CoroutineContext.Element, E> safeCast;
   private CoroutineContext.Key<?> topKey;

   public AbstractElementKey(CoroutineContext.Key<B> baseKey, Function1<CoroutineContext.Element, E> safeCast) {
      this.safeCast = safeCast;
      // A base key that is itself a sub key passes on its own top key.
      this.topKey = baseKey instanceof AbstractElementKey ? ((AbstractElementKey<?, ?>) baseKey).topKey : baseKey;
   }

   public final E cast(CoroutineContext.Element element) {
      Intrinsics.checkNotNullParameter(element, "element");
      // The unchecked cast adds no check of its own, so whether the element fits E rests entirely
      // on safeCast.
      return (E)this.safeCast.invoke(element);
   }

   /**
    * True only for this key itself or its top key; with base A, B built on A and C built on B, C's
    * top key is A, so C.isSubKeyOf(A) is true but C.isSubKeyOf(B) is false.
    */
   public final boolean isSubKeyOf(CoroutineContext.Key<?> key) {
      Intrinsics.checkNotNullParameter(key, "key");
      boolean result;
      if (key != this && this.topKey != key) {
         result = false;
      } else {
         result = true;
      }

      return result;
   }
}
