/*
 * Collects callbacks, a result provider, a request spec and a config spec through chained setters,
 * then builds a session component from them and the stored factory.
 */
package unnamed;

public final class ComponentBuilder implements SessionComponentBuilder {
    public SessionCallbacks dataSource;
    public ResultProvider dataSink;
    public final ServiceComponent factory;
    public RequestSpec keySet;
    public ConfigSpec extras;

    public ComponentBuilder(ServiceComponent factory, ComponentConfig config) {
        this.factory = factory;
    }

    @Override
    public final SessionComponent build() {
        // Only the request spec and config spec are checked here; the callbacks and result
        // provider are passed on without any check.
        InjectionSupport.checkBuilderValue(this.keySet, RequestSpec.class);
        InjectionSupport.checkBuilderValue(this.extras, ConfigSpec.class);
        InjectionSupport support = new InjectionSupport(0);
        RequestSpec keySet = this.keySet;
        ConfigSpec extras = this.extras;
        SessionModule module = new SessionModule();
        // A new support object and a new session module are created on each build call, so
        // components built from one builder do not share them.
        return new SessionComponent(this.factory, support, keySet, extras, module, this.dataSource, this.dataSink);
    }

    @Override
    public final SessionBuilderBase setResultProvider(ResultProvider sink) {
        this.dataSink = sink;
        return this;
    }

    @Override
    public final SessionBuilderBase setSessionCallbacks(SessionCallbacks source) {
        this.dataSource = source;
        return this;
    }

    @Override
    public final SessionComponentBuilder setRequestSpec(RequestSpec specs) {
        this.keySet = specs;
        return this;
    }

    @Override
    public final SessionComponentBuilder setConfigSpec(ConfigSpec config) {
        this.extras = config;
        return this;
    }
}
