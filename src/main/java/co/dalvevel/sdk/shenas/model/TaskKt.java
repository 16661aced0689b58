package co.dalvevel.sdk.shenas.model;

import G7.l_2;

import H7.i_2;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import v7.s_2;

/**
 * Asynchronously executes method calls
 */
public final class TaskKt {
    @Keep
    public static final <T> void enqueue(@NonNull Task<T> self, @NonNull final l_2<? super Result<T>, s_2> listener) {
        i_2.f(self, "<this>");
        i_2.f(listener, "listener");
        // Adapts the function-style listener to OnTaskCompleteListener, which receives the same
        // Result object the task passes in.
        self.enqueue(new Task.OnTaskCompleteListener<T>() {
            @Override
            public void onTaskTaskCompleted(Result<T> data) {
                i_2.f(data, "data");
                listener.invoke(data);
            }
        });

    }
}
