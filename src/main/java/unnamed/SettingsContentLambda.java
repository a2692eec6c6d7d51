/*
 * Restart lambda that calls SettingsContent.render again with the arguments and change flags saved
 * at construction, taking the composer from its first argument.
 */
package unnamed;

public final class SettingsContentLambda implements a42 {
    public final int $$changed;
    public final int $$changed1;
    public final m32 $colors;
    public final Alignments $navController;
    public final mh3 $navigator;
    public final Modifier2 $settingsViewModel;
    public final m32 $shapes;
    public final m32 $spacing;
    public final StateHolder $state;
    public final m32 $typography;

    public SettingsContentLambda(StateHolder stateHolder, mh3 navigator, Modifier2 modifier2, Alignments alignments, m32 function1, m32 function12, m32 function13, m32 function14, int i, int i2) {
        this.$state = stateHolder;
        this.$navigator = navigator;
        this.$settingsViewModel = modifier2;
        this.$navController = alignments;
        this.$colors = function1;
        this.$typography = function12;
        this.$shapes = function13;
        this.$spacing = function14;
        this.$$changed = i;
        this.$$changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        hp0 composer = (hp0) obj;
        ((Integer) obj2).getClass();
        // The second argument is only unboxed and plays no part. The low bit of the saved flags is
        // forced on before BitMaskUtil.updateFlags, so 6 becomes 7, while $$changed1 is passed
        // through unchanged.
        int i = this.$$changed | 1;
        SettingsContent.render(this.$state, this.$navigator, this.$settingsViewModel, this.$navController, this.$colors, this.$typography, this.$shapes, this.$spacing, composer, BitMaskUtil.updateFlags(i), this.$$changed1);
        return jw5.a;
    }
}
