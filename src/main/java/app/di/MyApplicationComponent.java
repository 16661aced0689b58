/*
 * Component contract that injects MyApplication; its builder takes the Application before build()
 * is called.
 */
package app.di;

import android.app.Application;

import co.dalvevel.izmb.MyApplication;

public interface MyApplicationComponent {

    void inject(MyApplication app);

    interface MyApplicationComponentBuilder {
        MyApplicationComponentBuilder application(Application application);

        MyApplicationComponent build();
    }
}
