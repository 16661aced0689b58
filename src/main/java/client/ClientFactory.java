package client;

import android.content.Context;

import javax.inject.Inject;

import factory.ShenasSdkClientFactory;

/**
 * The SDK client factory under the name ShenasKycRepositoryFactory provides it by.
 */
public class ClientFactory extends ShenasSdkClientFactory {
    @Inject
    public ClientFactory(Context context) {
        super(context);
    }
}
