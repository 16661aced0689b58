/*
 * Wraps an action that produces a Result into a Task bound to one Handler. task() only wraps the
 * action; nothing runs until the caller invokes execute, which runs it on the calling thread, or
 * enqueue, which posts it to the handler and hands the Result to the listener there.
 */
package co.dalvevel.sdk.shenas.internal.data.model;

import android.os.Handler;

import co.dalvevel.sdk.shenas.model.Result;
import co.dalvevel.sdk.shenas.model.Task;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TaskManager {
    private final Handler handler;

    public TaskManager(Handler handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.handler = handler;
    }

    public final <T> Task<T> task(Function0<Result<T>> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        return new TaskImpl<>(this.handler, action);
    }

    public static final class TaskImpl<T> extends Task<T> {
        /**
         * Set only by enqueue, after the listener returns; a direct execute leaves it false, and a
         * listener that throws also leaves it false.
         */
        private boolean executed;
        private final Function0<Result<T>> action;
        private final Handler handler;

        public TaskImpl(Handler handler, Function0<Result<T>> action) {
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(action, "action");
            this.handler = handler;
            this.action = action;
        }

        @Override
        public Result<T> execute() {
            // Runs the action again on every call; results are not cached, so repeated enqueue or
            // execute calls repeat the work.
            return this.action.invoke();
        }

        @Override
        public void enqueue(Task.OnTaskCompleteListener<T> listener) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            // Runs the task on the handler's thread, then marks it as executed
            handler.post(() -> {
                listener.onTaskTaskCompleted(execute());
                executed = true;
            });
        }

        @Override
        public boolean isExecuted() {
            return this.executed;
        }
    }
}
