package co.dalvevel.izmb;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the app's host: as Android does, it creates the manifest's content providers
 * (androidx.startup's initializers among them) before Application.onCreate, each test in a fresh
 * process as far as androidx.startup, the local broadcasts and ML Kit go (their instances are per process).
 * Retrofit finds itself on Android, as on a phone, so it hands the server's answers to the main
 * thread (it tells Android by the VM's name, which is read once when its Platform class loads).
 */
public class AppRunner extends RobolectricTestRunner {
    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        // per-process singletons: androidx.startup's record of what ran, the local broadcasts' receivers,
        // ML Kit's context (its content provider sets it once per process)
        for (String[] singleton : new String[][]{{"androidx.startup.AppInitializer", "sInstance"},
                {"androidx.localbroadcastmanager.content.LocalBroadcastManager", "mInstance"},
                {"com.google.mlkit.common.sdkinternal.MlKitContext", "zzb"}}) {
            Field instance = sandbox.getRobolectricClassLoader().loadClass(singleton[0]).getDeclaredField(singleton[1]);
            instance.setAccessible(true);
            if (instance.get(null) instanceof AtomicReference) ((AtomicReference<?>) instance.get(null)).set(null);
            else instance.set(null, null);
        }
        // As on a phone, Retrofit finds Android's VM (Dalvik) and hands the server's answers to the
        // main thread, not to its network thread (it looks once, when its Platform class loads).
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, sandbox.getRobolectricClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // the phone's build values are there before the app starts (the app derives its device id from them)
        Method build = sandbox.getRobolectricClassLoader().loadClass(Phone.class.getName()).getDeclaredMethod("build");
        build.setAccessible(true);
        build.invoke(null);
        super.beforeTest(sandbox, method, bootstrappedMethod);
        // the app's click throttle, whose reopening an earlier test's end may have left queued on the main looper
        Field clickAllowed = sandbox.getRobolectricClassLoader().loadClass("app.binding.ThrottledClickListener").getDeclaredField("clickAllowed");
        clickAllowed.setAccessible(true);
        clickAllowed.set(null, true);
    }
}
