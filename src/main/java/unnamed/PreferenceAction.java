/*
 * Applies one of two edits to a PreferenceSnapshot, selected by type. Type 0 stores
 * ControlType.DEFAULT under the controlType key and writes params as the description. Any other
 * type writes params as the title and sets the kind to PreferenceKind.DEFAULT. Both branches
 * return VoidResult.INSTANCE.
 */
package unnamed;

import kotlin.reflect.KProperty;

public final class PreferenceAction implements UnaryFunction {
    public final int type;
    public final String params;

    public PreferenceAction(String str, int i) {
        this.type = i;
        this.params = str;
    }

    @Override
    public final Object invoke(Object obj) {
        PreferenceSnapshot preferenceSnapshot = (PreferenceSnapshot) obj;
        switch (type) {
            case 0:
                ControlType.Companion.getClass();
                int i = ControlType.DEFAULT;
                KProperty[] kPropertyArr = PreferenceSemantics.properties;
                PreferenceKey controlTypeKey = PreferenceKeys.controlType;
                KProperty property = PreferenceSemantics.properties[3];
                // The control type is boxed before it is stored in the snapshot under
                // controlTypeKey.
                ControlType controlType = ControlType.box_impl(i);
                controlTypeKey.getClass();
                preferenceSnapshot.set(controlTypeKey, controlType);
                PreferenceSemantics.setDescription(preferenceSnapshot, this.params);
                return VoidResult.INSTANCE;
            default:
                PreferenceSemantics.setTitle(preferenceSnapshot, this.params);
                PreferenceKind.Companion.getClass();
                PreferenceSemantics.setKind(preferenceSnapshot, PreferenceKind.DEFAULT);
                return VoidResult.INSTANCE;
        }
    }
}
