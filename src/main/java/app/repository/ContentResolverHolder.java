/*
 * Holds the ContentResolver given at construction in a private field, with no accessor.
 */
package app.repository;

import android.content.ContentResolver;

public class ContentResolverHolder {
    private ContentResolver resolver;

    public ContentResolverHolder(ContentResolver resolver) {
        this.resolver = resolver;
    }

}
