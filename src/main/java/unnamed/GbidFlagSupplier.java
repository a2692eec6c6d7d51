package unnamed;

/**
 * Reads the "is_gbid" flag from the preferences
 */
public final class GbidFlagSupplier implements Provider2 {
    public final DependencyHolder owner;

    public GbidFlagSupplier(DependencyHolder owner) {
        this.owner = owner;
    }

    /**
     * @return whether the flag is set or not
     */
    @Override
    public final Object get() {
        // The owner's instance must be a PreferenceContainer. Any other type throws
        // ClassCastException.
        PreferenceContainer preferences = (PreferenceContainer) owner.instance;
        return preferences.settings.getBoolean("is_gbid");
    }
}
