package app.helpers;

import android.content.Context;

import Y6.c_2;

import u7.a_2;

public final class FileListUtilsFactory implements c_2<FileListUtils> {

    private final a_2<Context> contextProvider;

    public FileListUtilsFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static FileListUtilsFactory create(a_2<Context> contextProvider) {
        return new FileListUtilsFactory(contextProvider);
    }

    @Override
    public FileListUtils get() {
        return new FileListUtils(contextProvider.get());
    }
}
