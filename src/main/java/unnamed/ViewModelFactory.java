package unnamed;

import java.util.Map;

import javax.inject.Provider;

/**
 * Holds one SwitchingProvider per view model id, 0 through 28, and exposes them as a name-keyed
 * map. The provider's id, the field number and the map key must stay aligned.
 */
public final class ViewModelFactory extends ViewModelComponentBase {

    /**
     * One provider class serves every view model. The id chosen at construction selects the case
     * in get().
     */
    public static final class SwitchingProvider<T> implements InstanceProvider<T> {
        public final ApplicationComponentImpl componentImpl;
        public final ViewModelFactory viewModelFactory;
        public final int id;

        public SwitchingProvider(ApplicationComponentImpl impl, ViewModelFactory vmf, int id) {
            componentImpl = impl;
            viewModelFactory = vmf;
            this.id = id;
        }

        @Override
        public final T get() {
            final ApplicationComponentImpl c = componentImpl;
            int i = id;

            // Only ids 0 through 28 are valid. Any other id throws an AssertionError carrying the
            // id.
            switch (i) {
                case 0:
                    return (T) new up(c.upFirstProvider.get(), c.sharedProvider.get(), c.upThirdProvider.get());
                case 1:
                    return (T) new j70(c.j70FirstProvider.get(), c.sharedProvider.get());
                case 2:
                    return (T) new f90(c.f90Provider.get());
                case 3:
                    return (T) new da0(c.f90Provider.get(), c.da0SecondProvider.get());
                case 4:
                    return (T) new fe0(c.fe0FirstProvider.get(), c.sharedProvider.get());
                case 5:
                    return (T) new wf0(c.wf0FirstProvider.get(), c.sharedProvider.get());
                case 6:
                    // This is the only case that reads state from the factory itself, which is why
                    // each provider keeps a reference to it.
                    return (T) new ri0(viewModelFactory.savedStateHandle, c.ri0SecondProvider.get(),
                            c.ri0ThirdProvider.get(), c.ri0FourthProvider.get());
                case 7:
                    return (T) new xj0(c.ri0SecondProvider.get());
                case 8:
                    return (T) new u01(c.f90Provider.get(), c.u01SecondProvider.get(),
                            c.u01ThirdProvider.get(), c.sharedProvider.get(), c.ri0FourthProvider.get());
                case 9:
                    return (T) new h91(c.h91FirstProvider.get(), c.sharedProvider.get());
                case 10:
                    return (T) new da1(c.h91FirstProvider.get(), c.sharedProvider.get());
                case 11:
                    return (T) new yb1(c.yb1Provider.get());
                case 12:
                    return (T) new tj1(c.j70FirstProvider.get());
                case 13:
                    return (T) new s02(c.upFirstProvider.get());
                case 14:
                    return (T) new ol2(c.wf0FirstProvider.get(), c.sharedProvider.get());
                case 15:
                    return (T) new h23(c.sharedProvider.get(), c.upFirstProvider.get(),
                            c.h23ThirdProvider.get(), c.h23FourthProvider.get(), c.upThirdProvider.get());
                case 16:
                    return (T) new df3(c.df3FirstProvider.get(), c.sharedProvider.get());
                case 17:
                    return (T) new vf3(c.wf0FirstProvider.get(), c.sharedProvider.get());
                case 18:
                    return (T) new um3(c.u01ThirdProvider.get());
                case 19:
                    return (T) new by3(c.by3FirstProvider.get(), c.by3SecondProvider.get(),
                            c.sharedProvider.get());
                case 20:
                    return (T) new t74(c.j70FirstProvider.get(), c.f90Provider.get(),
                            c.t74ThirdProvider.get(), c.upFirstProvider.get(), c.sharedProvider.get());
                case 21:
                    return (T) new m94(c.m94Provider.get());
                case 22:
                    return (T) new ob4(c.ob4Provider.get());
                case 23:
                    return (T) new pl4(c.pl4Provider.get());
                case 24:
                    return (T) new zo4(c.zo4Provider.get());
                case 25:
                    return (T) new fc5(c.upFirstProvider.get());
                case 26:
                    return (T) new jq5(c.jq5FirstProvider.get(), c.sharedProvider.get());
                case 27:
                    return (T) new p76(c.by3SecondProvider.get(), c.sharedProvider.get());
                case 28:
                    return (T) new a86(c.h91FirstProvider.get(), c.sharedProvider.get());

                default:
                    throw new AssertionError(i);
            }
        }

    }

    /**
     * This is assigned before 'this' is handed to the providers, so case 6 never reads it unset.
     */
    public final androidx.lifecycle.u savedStateHandle;

    public final SwitchingProvider viewModelProvider0;
    public final SwitchingProvider viewModelProvider1;
    public final SwitchingProvider viewModelProvider2;
    public final SwitchingProvider viewModelProvider3;
    public final SwitchingProvider viewModelProvider4;
    public final SwitchingProvider viewModelProvider5;
    public final SwitchingProvider viewModelProvider6;
    public final SwitchingProvider viewModelProvider7;
    public final SwitchingProvider viewModelProvider8;
    public final SwitchingProvider viewModelProvider9;

    public final SwitchingProvider viewModelProvider10;
    public final SwitchingProvider viewModelProvider11;
    public final SwitchingProvider viewModelProvider12;
    public final SwitchingProvider viewModelProvider13;
    public final SwitchingProvider viewModelProvider14;
    public final SwitchingProvider viewModelProvider15;
    public final SwitchingProvider viewModelProvider16;
    public final SwitchingProvider viewModelProvider17;
    public final SwitchingProvider viewModelProvider18;
    public final SwitchingProvider viewModelProvider19;

    public final SwitchingProvider viewModelProvider20;
    public final SwitchingProvider viewModelProvider21;
    public final SwitchingProvider viewModelProvider22;
    public final SwitchingProvider viewModelProvider23;
    public final SwitchingProvider viewModelProvider24;
    public final SwitchingProvider viewModelProvider25;
    public final SwitchingProvider viewModelProvider26;
    public final SwitchingProvider viewModelProvider27;
    public final SwitchingProvider viewModelProvider28;

    public ViewModelFactory(ApplicationComponentImpl componentImpl, ActivityRetainedComponent activityRetainedComponentImpl, androidx.lifecycle.u savedStateHandleHolder) {

        this.savedStateHandle = savedStateHandleHolder;

        // Provider N gets id N. The map below registers it under the name of the class that case N
        // constructs.
        viewModelProvider0 = new SwitchingProvider<>(componentImpl, this, 0);
        viewModelProvider1 = new SwitchingProvider<>(componentImpl, this, 1);
        viewModelProvider2 = new SwitchingProvider<>(componentImpl, this, 2);
        viewModelProvider3 = new SwitchingProvider<>(componentImpl, this, 3);
        viewModelProvider4 = new SwitchingProvider<>(componentImpl, this, 4);
        viewModelProvider5 = new SwitchingProvider<>(componentImpl, this, 5);
        viewModelProvider6 = new SwitchingProvider<>(componentImpl, this, 6);
        viewModelProvider7 = new SwitchingProvider<>(componentImpl, this, 7);
        viewModelProvider8 = new SwitchingProvider<>(componentImpl, this, 8);
        viewModelProvider9 = new SwitchingProvider<>(componentImpl, this, 9);

        viewModelProvider10 = new SwitchingProvider<>(componentImpl, this, 10);
        viewModelProvider11 = new SwitchingProvider<>(componentImpl, this, 11);
        viewModelProvider12 = new SwitchingProvider<>(componentImpl, this, 12);
        viewModelProvider13 = new SwitchingProvider<>(componentImpl, this, 13);
        viewModelProvider14 = new SwitchingProvider<>(componentImpl, this, 14);
        viewModelProvider15 = new SwitchingProvider<>(componentImpl, this, 15);
        viewModelProvider16 = new SwitchingProvider<>(componentImpl, this, 16);
        viewModelProvider17 = new SwitchingProvider<>(componentImpl, this, 17);
        viewModelProvider18 = new SwitchingProvider<>(componentImpl, this, 18);
        viewModelProvider19 = new SwitchingProvider<>(componentImpl, this, 19);

        viewModelProvider20 = new SwitchingProvider<>(componentImpl, this, 20);
        viewModelProvider21 = new SwitchingProvider<>(componentImpl, this, 21);
        viewModelProvider22 = new SwitchingProvider<>(componentImpl, this, 22);
        viewModelProvider23 = new SwitchingProvider<>(componentImpl, this, 23);
        viewModelProvider24 = new SwitchingProvider<>(componentImpl, this, 24);
        viewModelProvider25 = new SwitchingProvider<>(componentImpl, this, 25);
        viewModelProvider26 = new SwitchingProvider<>(componentImpl, this, 26);
        viewModelProvider27 = new SwitchingProvider<>(componentImpl, this, 27);
        viewModelProvider28 = new SwitchingProvider<>(componentImpl, this, 28);

    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Every call returns the same static instance.
        return com.google.common.collect.m.B;
    }

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The expected size of 29 matches the 29 entries added below. Update both together when a
        // view model is added or removed.
        BitMaskUtil.checkNonnegative(29, "expectedSize");
        com.google.common.collect.h.a builder = new com.google.common.collect.h.a<>(29);

        // Each key is the name of the class the provider builds. For example, "ri0" maps to
        // provider 6, whose case constructs ri0.
        builder.b("up", viewModelProvider0);

        int backgroundN = BackgroundKt2.initMarker;
        builder.b("j70", viewModelProvider1);
        builder.b("f90", viewModelProvider2);

        int ycI = ViewModelInitHolder.initMarker;
        builder.b("da0", viewModelProvider3);
        builder.b("fe0", viewModelProvider4);
        builder.b("wf0", viewModelProvider5);

        int srgbK = SrgbCurve.initMarker;
        builder.b("ri0", viewModelProvider6);
        builder.b("xj0", viewModelProvider7);
        builder.b("u01", viewModelProvider8);

        int srgbK1 = SrgbCurve.initMarker;
        builder.b("h91", viewModelProvider9);
        int srgbK2 = SrgbCurve.initMarker;
        builder.b("da1", viewModelProvider10);
        builder.b("yb1", viewModelProvider11);

        int backgroundN1 = BackgroundKt2.initMarker;
        builder.b("tj1", viewModelProvider12);
        int srgbK3 = SrgbCurve.initMarker;
        builder.b("s02", viewModelProvider13);
        builder.b("ol2", viewModelProvider14);

        int srgbK4 = SrgbCurve.initMarker;
        builder.b("h23", viewModelProvider15);
        int srgbK5 = SrgbCurve.initMarker;
        builder.b("df3", viewModelProvider16);
        builder.b("vf3", viewModelProvider17);
        builder.b("um3", viewModelProvider18);
        builder.b("by3", viewModelProvider19);
        builder.b("t74", viewModelProvider20);
        builder.b("m94", viewModelProvider21);
        builder.b("ob4", viewModelProvider22);
        builder.b("pl4", viewModelProvider23);
        builder.b("zo4", viewModelProvider24);
        builder.b("fc5", viewModelProvider25);
        builder.b("jq5", viewModelProvider26);
        builder.b("p76", viewModelProvider27);
        builder.b("a86", viewModelProvider28);

        com.google.common.collect.m map = builder.a();
        // The built map is wrapped before it is returned, so callers never receive the builder's
        // map directly.
        return new ClassNameKeyMap<>(map);
    }

}
