package app.di;

/**
 * Keeps the given app component as it was passed, with no null check.
 */
public final class SingletonHolder {

    public final AppComponent singletonC;

    public SingletonHolder(
            AppComponent singletonC) {
        this.singletonC = singletonC;
    }
}
