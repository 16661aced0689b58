package co.dalvevel.sdk.shenas;

public final class R {
    private R() {
    }
}
