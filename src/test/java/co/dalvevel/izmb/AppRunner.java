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
 * Retrofit runs as on a phone: the answers of enqueued calls come on the main thread.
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
        // Retrofit picks its platform once, by the VM's name: on a phone (Dalvik) it hands the answers
        // of enqueued calls to the main thread, as the app's callbacks expect (LiveData.setValue)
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
    }
}
