/*
 * Lets a Kotlin lambda be passed to Task.enqueue by wrapping it in an OnTaskCompleteListener that
 * forwards each completed Result.
 */
package co.dalvevel.sdk.shenas.model;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import kotlin.Unit;

/**
 * Asynchronously executes method calls
 */
public final class TaskKt {
    /**
     * Keep stops code shrinking from removing or renaming this method.
     */
    @Keep
    public static final <T> void enqueue(@NonNull Task<T> self, @NonNull final Function1<? super Result<T>, Unit> listener) {
        Intrinsics.checkNotNullParameter(self, "<this>");
        Intrinsics.checkNotNullParameter(listener, "listener");
        self.enqueue(new Task.OnTaskCompleteListener<T>() {
            @Override
            public void onTaskTaskCompleted(Result<T> data) {
                // A null Result passed to the callback throws here before the lambda runs.
                Intrinsics.checkNotNullParameter(data, "data");
                listener.invoke(data);
            }
        });

    }
}
