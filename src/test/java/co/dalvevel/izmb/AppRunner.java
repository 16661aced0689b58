package co.dalvevel.izmb;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host: as Android does, it creates the manifest's content providers
 * (androidx.startup's initializers among them) before Application.onCreate, each test in a fresh
 * process as far as androidx.startup goes (its instance that remembers what ran is per process).
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        Field appInitializer = sandbox.getRobolectricClassLoader().loadClass("androidx.startup.AppInitializer")
                .getDeclaredField("sInstance");
        appInitializer.setAccessible(true);
        appInitializer.set(null, null);
        // As on a phone, Retrofit finds Android's VM (Dalvik) and hands the server's answers to the
        // main thread, not to its network thread (it looks once, when its Platform class loads).
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, sandbox.getRobolectricClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // Each test starts with none of the app's local broadcast receivers (login, theme):
        // an earlier test's screens, finished but never destroyed here, would still receive them.
        Field localBroadcasts = sandbox.getRobolectricClassLoader().loadClass("androidx.localbroadcastmanager.content.LocalBroadcastManager")
                .getDeclaredField("mInstance");
        localBroadcasts.setAccessible(true);
        localBroadcasts.set(null, null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
