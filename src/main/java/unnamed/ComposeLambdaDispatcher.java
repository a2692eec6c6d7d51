/*
 * One two-argument function object whose behavior is fixed by the callbackId given at
 * construction, so a single class serves as many unrelated lambdas. Ids 0 and 6 take a key from a
 * list item. Ids 1 to 4 emit a fixed icon or text label through the first argument. Ids 7 to 17
 * turn a value into a saveable form under a SaveScope. Id 18 resolves a class with type arguments,
 * and any other id folds a context element onto a ValueStack. callbackId is the only state; each
 * call works on its two arguments and static members.
 */
package unnamed;

import com.app.beenoor.data.network.models.CommunityChannel;
import com.app.beenoor.data.network.models.PayoutAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;

public final class ComposeLambdaDispatcher implements a42 {
    /**
     * Selects the branch in invoke; an id outside 0 to 18 is not rejected but lands in the default
     * context-fold branch.
     */
    public final int callbackId;

    public ComposeLambdaDispatcher(int callbackId) {
        this.callbackId = callbackId;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (callbackId) {
            case 0:
                ((Integer) p1).intValue();
                // The index argument is unboxed and ignored, and getClass makes a null item fail
                // with NullPointerException before the slug is read.
                CommunityChannel p = (CommunityChannel) p2;
                p.getClass();
                return p.getSlug();
            case 1:
                hp0 composer = (hp0) p1;
                int intValue = ((Integer) p2).intValue();
                // p receives the low bit of the flags and whether the low two bits differ from 2,
                // so flags 2 give p(0, false) and flags 3 give p(1, true); when p returns false
                // nothing is emitted and C() is called instead.
                if (composer.p(intValue & 1, (intValue & 3) != 2)) {
                    int i = ComposerScope.marker;
                    IconImage icon = LeadingIcon.get();
                    he0.b.getClass();
                    long tint = he0.g;
                    ScaleOptions.Companion companion = ScaleOptions.Companion;
                    pc2.a(icon, null, Sizing.size(Spacing.padding(Modifier2.Companion.INSTANCE, 5.0F), 15.0F), tint, composer, 3504, 0);
                } else {
                    composer.C();
                }
                return jw5.a;
            case 2:
                hp0 composer2 = (hp0) p1;
                int intValue2 = ((Integer) p2).intValue();
                if (composer2.p(intValue2 & 1, (intValue2 & 3) != 2)) {
                    int i2 = ComposerScope.marker;
                    TextLabel.show("Phone number", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            null, composer2, 6, 0, 262142);
                } else {
                    composer2.C();
                }
                return jw5.a;
            case 3:
                hp0 composer3 = (hp0) p1;
                int intValue3 = ((Integer) p2).intValue();
                if (composer3.p(intValue3 & 1, (intValue3 & 3) != 2)) {
                    int i3 = ComposerScope.marker;
                    IconImage backIcon = ArrowBackIcon.getArrowBack();
                    he0.b.getClass();
                    // Unlike case 1, the icon gets a content description and no modifier, but it
                    // uses the same he0.g tint.
                    pc2.a(backIcon, "Back", null, he0.g, composer3, 3120, 4);
                } else {
                    composer3.C();
                }
                return jw5.a;
            case 4:
                hp0 composer4 = (hp0) p1;
                int intValue4 = ((Integer) p2).intValue();
                if (composer4.p(intValue4 & 1, (intValue4 & 3) != 2)) {
                    int i4 = ComposerScope.marker;
                    TextLabel.show("Account holder name", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer4, 6, 0, 262142);
                } else {
                    composer4.C();
                }
                return jw5.a;
            case 5:
                return ((IntrinsicChildMeasurable) p1).intrinsicSize((Integer) p2);
            case 6:
                ((Integer) p1).intValue();
                // Same shape as case 0: the index is ignored and the account id becomes the key.
                PayoutAccount p3 = (PayoutAccount) p2;
                p3.getClass();
                return p3.getId();
            case 7:
                SaveScope $this$listSaver = (SaveScope) p1;
                StateRegistry it = (StateRegistry) p2;
                // Writes into the registry's own savedStates map and returns that same map, so
                // saving also updates the registry as a side effect.
                Map<Object, Map<String, List<Object>>> map = it.savedStates;
                jn4 entriesMap = it.registries;
                Object[] objArr = entriesMap.b;
                Object[] objArr2 = entriesMap.c;
                // The registries map keeps keys in b, values in c and one control byte per slot in
                // the longs of a, eight slots per long, so a slot index is group times 8 plus the
                // byte position.
                long[] jArr = entriesMap.a;
                int jArrSize = jArr.length - 2;
                int i5 = 0;
                if (jArrSize >= 0) {
                    int i6 = 0;
                    while (true) {
                        long word = jArr[i6];
                        // A group is skipped only when all eight of its control bytes have the
                        // high bit set and the lowest bit clear; any other group is scanned byte
                        // by byte.
                        if (((~(word << 7)) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                            // Gives 8 for every group but the last and 7 for the last. When i6 is
                            // below jArrSize the difference is negative, its complement is
                            // non-negative and the shift gives 0. When i6 equals jArrSize the
                            // complement of 0 is -1 and the shift gives 1. The shorter count then
                            // ends the walk.
                            int count = 8 - ((~(i6 - jArrSize)) >>> 31);
                            for (int i7 = i5; i7 < count; i7++) {
                                // A control byte below 128 marks a filled slot, and the word
                                // shifts right by 8 after each byte so the next slot's byte is
                                // always in the low position.
                                if ((word & 255) < 128) {
                                    int i8 = (i6 << 3) + i7;
                                    Object obj = objArr[i8];
                                    Object obj2 = objArr2[i8];
                                    Map<String, List<Object>> entries = ((Registry2) obj2).entries();
                                    // An empty registry removes its key instead of storing an
                                    // empty map, so savedStates keeps only keys that have
                                    // something to restore.
                                    if (entries.isEmpty()) {
                                        map.remove(obj);
                                    } else {
                                        map.put(obj, entries);
                                    }
                                }
                                word >>= 8;
                            }
                            if (count != 8) {
                                break;
                            }
                        }
                        if (i6 == jArrSize) {
                            break;
                        }
                        i6++;
                        i5 = 0;
                    }
                }
                // Returns null when there is nothing to save, rather than an empty map.
                if (map.isEmpty()) {
                    return null;
                }
                return map;
            case 8:
                SaveScope than = (SaveScope) p1;
                return ((ColorPalette) p2).value;
            case 9:
                SaveScope $this$listSaver2 = (SaveScope) p1;
                List it2 = (List) p2;
                ArrayList result = new ArrayList(it2.size());
                int size = it2.size();
                for (int i9 = 0; i9 < size; i9++) {
                    // Saves each entry with the offset saver, in list order, into a result list
                    // sized to the input up front.
                    result.add(Savers.saveValue((PointerEvent2.Entry) it2.get(i9), Savers.offsetSaver, $this$listSaver2));
                }
                return result;
            case 10:
                SaveScope nighty = (SaveScope) p1;
                return ((PackedValue) p2).unbox_impl();
            case 11:
                SaveScope than2 = (SaveScope) p1;
                return ((WrappedValue) p2).unbox_impl();
            case 12:
                SaveScope than3 = (SaveScope) p1;
                return ((c02) p2).unbox_impl();
            case 13:
                SaveScope than4 = (SaveScope) p1;
                long j = ((SizeUnit) p2).unbox_impl();
                SizeUnit.Companion.getClass();
                // The first known unit saves as 0 and the second as 1, and any other unit saves as
                // Boolean.FALSE; for example, a value matching SECONDARY saves as Integer 1.
                return SizeUnit.same(j, SizeUnit.PRIMARY) ? Integer.valueOf(0)
                        : SizeUnit.same(j, SizeUnit.SECONDARY) ? (Object) Integer.valueOf(1) : Boolean.FALSE;
            case 14:
                SaveScope $this$listSaver3 = (SaveScope) p1;
                List<PathEntry> it3 = ((lz2) p2).v;
                ArrayList result3 = new ArrayList(it3.size());
                int size3 = it3.size();
                for (int i10 = 0; i10 < size3; i10++) {
                    PathEntry path = it3.get(i10);
                    PathEntry.Companion aVar2 = PathEntry.Companion;
                    result3.add(Savers.saveValue(path, Savers.pathSaver, $this$listSaver3));
                }
                return result3;
            case 15:
                // The 14 values go to fixed positions. Index 5 is always -1 and index 6 is the raw
                // string style.g, while every other slot holds a value passed through a saver.
                // Indexes 1 and 7 share transformSaver, and indexes 0 and 11 share colorSaver.
                // Changing the assignments changes the saved layout.
                Object[] values = new Object[14];
                SaveScope $this$listSaver4 = (SaveScope) p1;
                d55 style = (d55) p2;
                he0 color = he0.box_impl(style.a_4.a());
                SuspendMapper colorSaver = Savers.colorSaver;
                Object objColor = Savers.saveValue(color, colorSaver, $this$listSaver4);
                SizeValue fontSize = SizeValue.box_impl(style.b);
                SuspendMapper transformSaver = Savers.transformSaver;
                Object objSaveValue = Savers.saveValue(fontSize, transformSaver, $this$listSaver4);
                ColorPalette colorPalette = style.c;
                ColorPalette.Companion aVar3 = ColorPalette.Companion;
                Object objSaveValue2 = Savers.saveValue(colorPalette, Savers.fontSaver, $this$listSaver4);
                b02 fontWeight = style.d;
                b02.a aVar4 = b02.b;
                Object objSaveValue3 = Savers.saveValue(fontWeight, Savers.durationSaver, $this$listSaver4);
                c02 fontStyle = style.e;
                c02.a aVar5 = c02.b;
                Object objSaveValue4 = Savers.saveValue(fontStyle, Savers.gradientSaver, $this$listSaver4);
                Integer unspecifiedInt = -1;
                String textValue = style.g;
                Object objSaveValue5 = Savers.saveValue(SizeValue.box_impl(style.h), transformSaver, $this$listSaver4);
                Dp2 dp2 = style.i;
                Dp2.Companion aVar6 = Dp2.Companion;
                Object objSaveValue6 = Savers.saveValue(dp2, Savers.lineSaver, $this$listSaver4);
                hj5 textDecoration = style.j;
                hj5.a aVar7 = hj5.c;
                Object objSaveValue7 = Savers.saveValue(textDecoration, Savers.insetSaver, $this$listSaver4);
                lz2 textDirection = style.k;
                lz2.a aVar8 = lz2.x;
                Object objSaveValue8 = Savers.saveValue(textDirection, Savers.matrixSaver, $this$listSaver4);
                Object objSaveValue9 = Savers.saveValue(he0.box_impl(style.l), colorSaver, $this$listSaver4);
                mg5 textIndent = style.m;
                mg5.a aVar9 = mg5.b;
                Object objSaveValue10 = Savers.saveValue(textIndent, Savers.weightSaver, $this$listSaver4);
                xw4 shadow = style.n;
                xw4.a aVar10 = xw4.d;
                Object objSaveValue11 = Savers.saveValue(shadow, Savers.ratioSaver, $this$listSaver4);
                values[0] = objColor;
                values[1] = objSaveValue;
                values[2] = objSaveValue2;
                values[3] = objSaveValue3;
                values[4] = objSaveValue4;
                values[5] = unspecifiedInt;
                values[6] = textValue;
                values[7] = objSaveValue5;
                values[8] = objSaveValue6;
                values[9] = objSaveValue7;
                values[10] = objSaveValue8;
                values[11] = objSaveValue9;
                values[12] = objSaveValue10;
                values[13] = objSaveValue11;
                return CollectionsUtil.toList(values);
            case 16:
                SaveScope saver = (SaveScope) p1;
                return ((UnspecifiedInt) p2).unbox_impl();
            case 17:
                SaveScope saveScope = (SaveScope) p1;
                return ((yp4) p2).a.d();
            case 18:
                KClass kClass = (KClass) p1;
                List arguments = (List) p2;
                kClass.getClass();
                arguments.getClass();
                // The arguments are resolved first with the DEFAULT module, and the class is then
                // resolved with that list; the original argument list goes to a SwitchTask with id
                // 21.
                ArrayList mutableTypeParameterTypes = TypeResolver.resolveAll(ResolverModule.DEFAULT, arguments, true);
                mutableTypeParameterTypes.getClass();
                return TypeResolver.resolve(kClass, mutableTypeParameterTypes, new SwitchTask(arguments, 21));
            default:
                ValueStack valueStack = (ValueStack) p1;
                mv0.a element = (mv0.a) p2;
                // Any element that is not a ContextElement leaves the stack unchanged, and the
                // stack is returned either way, so this branch acts as one step of a fold over
                // context elements.
                if (element instanceof ContextElement) {
                    ContextElement threadLocal = (ContextElement) element;
                    // The updated state goes into values at top and its element into entries at
                    // the same index, keeping the two arrays paired; both arrays must already have
                    // room at top, because nothing here grows them.
                    Object state = threadLocal.updateContext(valueStack.parent);
                    Object[] objArr3 = valueStack.values;
                    int i11 = valueStack.top;
                    objArr3[i11] = state;
                    valueStack.entries[i11] = threadLocal;
                    valueStack.top = i11 + 1;
                }
                return valueStack;
        }
    }
}
