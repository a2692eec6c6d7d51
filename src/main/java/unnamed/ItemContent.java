/*
 * Holds one payload and a kind number and, when invoked with three arguments, runs the behaviour
 * that kind selects. Kind 0 treats the arguments as a string plus start and end indices and
 * returns that range upper-cased in a locale taken from the payload. Kinds 1 to 5 treat them as a
 * content scope, a UI composer and a flags int, and emit one layout node, a box or a column,
 * holding a screen section built from the payload. Any other kind draws payout content directly,
 * with no wrapping node. All composing kinds return VoidResult.INSTANCE.
 */
package unnamed;

import com.app.beenoor.data.network.models.CommissionMeta;
import com.app.beenoor.data.network.models.PromoToday;
import com.app.beenoor.data.network.models.SalaryStatus;

public final class ItemContent implements TriFunction {
    /**
     * Selects the branch in invoke and must match the payload's type, since each branch casts the
     * payload unconditionally and a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object payload;

    /**
     * Arguments come in as payload then kind, the reverse of the field order.
     */
    public ItemContent(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object first, Object second, Object third) {
        switch (this.kind) {
            case 0: {
                // Upper-cases the given range with the list's first locale, or the current one when the list is empty
                AppLocaleList localeList = (AppLocaleList) this.payload;
                // substring needs 0 <= start <= end <= length, else it throws
                // StringIndexOutOfBoundsException; for example, "hello" with 1 and 3 gives "el",
                // returned as "EL".
                String substring = ((String) first).substring(((Integer) second).intValue(), ((Integer) third).intValue());
                AppLocale locale;
                if (localeList.locales.isEmpty()) {
                    AppLocale.factory.getClass();
                    locale = ((AppLocale.Factory) null).current();
                } else {
                    locale = localeList.first();
                }
                // The chosen locale matters because case mapping is locale-sensitive, so the same
                // range can upper-case differently under different locales.
                return substring.toUpperCase(locale.javaLocale);
            }
            case 1: {
                CommissionMeta meta = (CommissionMeta) this.payload;
                ContentScope scope = (ContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = ((Integer) third).intValue();
                // getClass is called only to throw NullPointerException early when the scope is
                // null.
                scope.getClass();
                // Bit 0 of flags is passed as is. The second argument is false only when bits 0
                // and 4 read exactly 16, meaning bit 4 is set and bit 0 clear; for example, flags
                // 16 gives false, while 0 or 17 gives true. When the composer declines, skipGroup
                // replaces all the emission below.
                if (composer.shouldCompose(flags & 1, (flags & 17) != 16)) {
                    int marker = ComposerConstants.MARKER;
                    // The first argument to entranceModifier differs per kind: 1 here, 0 for kinds
                    // 2 and 5, and 4 for kinds 3 and 4.
                    Modifier2 modifier = EntranceModifierKt.entranceModifier(1, composer, Modifier2.Companion.INSTANCE);
                    LayoutAlignment alignment = Alignments.Defaults.defaultBox;
                    BoxRoot measurePolicy = BoxFactory.create(alignment, false);
                    // The composer's long compound key is folded to an int by Long.hashCode, which
                    // XORs the high and low 32 bits, before being stored on the node.
                    int keyHash = Long.hashCode(composer.compoundKey());
                    ComposeLayout locals = composer.currentLocals();
                    // Materialised against this composer so the node receives a resolved modifier.
                    Modifier2 materialized = ComposeModifierKt.materialize(composer, modifier);
                    androidx.compose.ui.node.c.r_2.getClass();
                    NodeSupplier<androidx.compose.ui.node.c> factory = androidx.compose.ui.node.c.a.b_3;
                    // A node can be emitted only when the composer has an applier; otherwise
                    // invalidApplier is called and the branch ends by throwing.
                    if (composer.applier() == null) {
                        ComposeNodeKt.invalidApplier();
                        throw null;
                    }
                    // startNode must come before createNode or reuseNode, and it is balanced by
                    // endNode after the content is emitted.
                    composer.startNode();
                    // During insertion a fresh node comes from the factory; on recomposition the
                    // existing node is reused and only updated by the set calls below.
                    if (composer.isInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    // Each set call writes one value through its node setter: the measure policy,
                    // the locals and the key hash, then, after the h updater runs, the modifier.
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.e_2, locals);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.g, Integer.valueOf(keyHash));
                    ComposeUpdater.update(composer, androidx.compose.ui.node.c.a.h);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.d_3, materialized);
                    // The content is emitted between startNode and endNode, so it becomes this
                    // box's child.
                    CommissionScreensKt.commissionContent(meta, composer, 0);
                    composer.endNode();
                } else {
                    // When composition is declined, this group is skipped instead of emitting
                    // anything.
                    composer.skipGroup();
                }
                // Composing branches return the shared VoidResult instance rather than content.
                return VoidResult.INSTANCE;
            }
            case 2: {
                // Same emission steps as kind 1, with entrance variant 0 and the state's enabled
                // flag passed to the community content.
                CommunityState.Loaded state = (CommunityState.Loaded) this.payload;
                ContentScope scope = (ContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldCompose(flags & 1, (flags & 17) != 16)) {
                    int marker = ComposerConstants.MARKER;
                    Modifier2 modifier = EntranceModifierKt.entranceModifier(0, composer, Modifier2.Companion.INSTANCE);
                    LayoutAlignment alignment = Alignments.Defaults.defaultBox;
                    BoxRoot measurePolicy = BoxFactory.create(alignment, false);
                    int keyHash = Long.hashCode(composer.compoundKey());
                    ComposeLayout locals = composer.currentLocals();
                    Modifier2 materialized = ComposeModifierKt.materialize(composer, modifier);
                    androidx.compose.ui.node.c.r_2.getClass();
                    NodeSupplier<androidx.compose.ui.node.c> factory = androidx.compose.ui.node.c.a.b_3;
                    if (composer.applier() == null) {
                        ComposeNodeKt.invalidApplier();
                        throw null;
                    }
                    composer.startNode();
                    if (composer.isInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.e_2, locals);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.g, Integer.valueOf(keyHash));
                    ComposeUpdater.update(composer, androidx.compose.ui.node.c.a.h);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.d_3, materialized);
                    CommunityComponents.communityContent(state.enabled, composer, 0);
                    composer.endNode();
                } else {
                    composer.skipGroup();
                }
                return VoidResult.INSTANCE;
            }
            case 3: {
                PromoToday today = (PromoToday) this.payload;
                ContentScope scope = (ContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldCompose(flags & 1, (flags & 17) != 16)) {
                    int marker = ComposerConstants.MARKER;
                    Modifier2 modifier = EntranceModifierKt.entranceModifier(4, composer, Modifier2.Companion.INSTANCE);
                    // A column policy with the default vertical arrangement and horizontal
                    // alignment replaces the box, so the title, the 8-unit spacer and the winners
                    // list stack vertically.
                    ColumnPolicy measurePolicy = ColumnPolicies.create(Arrangements.defaultVertical, Alignments.Defaults.defaultHorizontal, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKey());
                    ComposeLayout locals = composer.currentLocals();
                    Modifier2 materialized = ComposeModifierKt.materialize(composer, modifier);
                    androidx.compose.ui.node.c.r_2.getClass();
                    NodeSupplier<androidx.compose.ui.node.c> factory = androidx.compose.ui.node.c.a.b_3;
                    if (composer.applier() == null) {
                        ComposeNodeKt.invalidApplier();
                        throw null;
                    }
                    composer.startNode();
                    if (composer.isInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.e_2, locals);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.g, Integer.valueOf(keyHash));
                    ComposeUpdater.update(composer, androidx.compose.ui.node.c.a.h);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.d_3, materialized);
                    PromoCodeScreenKt.sectionTitle("Today's Winners", composer, 6);
                    Spacers.spacer(composer, SizeModifiers.size(Modifier2.Companion.INSTANCE, 8.0f));
                    // The winners are read from the promo payload each time this branch composes.
                    PromoCodeScreenKt.winnersList(today.getTodaysWinners(), composer, 0);
                    composer.endNode();
                } else {
                    composer.skipGroup();
                }
                return VoidResult.INSTANCE;
            }
            case 4: {
                // Built like kind 3: a column holding a title, an 8-unit spacer and salary details
                // from the payload.
                SalaryStatus status = (SalaryStatus) this.payload;
                ContentScope scope = (ContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldCompose(flags & 1, (flags & 17) != 16)) {
                    int marker = ComposerConstants.MARKER;
                    Modifier2 modifier = EntranceModifierKt.entranceModifier(4, composer, Modifier2.Companion.INSTANCE);
                    ColumnPolicy measurePolicy = ColumnPolicies.create(Arrangements.defaultVertical, Alignments.Defaults.defaultHorizontal, composer, 0);
                    int keyHash = Long.hashCode(composer.compoundKey());
                    ComposeLayout locals = composer.currentLocals();
                    Modifier2 materialized = ComposeModifierKt.materialize(composer, modifier);
                    androidx.compose.ui.node.c.r_2.getClass();
                    NodeSupplier<androidx.compose.ui.node.c> factory = androidx.compose.ui.node.c.a.b_3;
                    if (composer.applier() == null) {
                        ComposeNodeKt.invalidApplier();
                        throw null;
                    }
                    composer.startNode();
                    if (composer.isInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.e_2, locals);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.g, Integer.valueOf(keyHash));
                    ComposeUpdater.update(composer, androidx.compose.ui.node.c.a.h);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.d_3, materialized);
                    SalaryScreenKt.sectionTitle("How it works", composer, 6);
                    Spacers.spacer(composer, SizeModifiers.size(Modifier2.Companion.INSTANCE, 8.0f));
                    SalaryScreenKt.salaryDetails(status, composer, 0);
                    composer.endNode();
                } else {
                    composer.skipGroup();
                }
                return VoidResult.INSTANCE;
            }
            case 5: {
                // The payload is a value state; its current list is read each time this branch
                // composes.
                ValueState tiers = (MutableValueState) this.payload;
                ContentScope scope = (ContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldCompose(flags & 1, (flags & 17) != 16)) {
                    int marker = ComposerConstants.MARKER;
                    Modifier2 modifier = EntranceModifierKt.entranceModifier(0, composer, Modifier2.Companion.INSTANCE);
                    LayoutAlignment alignment = Alignments.Defaults.defaultBox;
                    BoxRoot measurePolicy = BoxFactory.create(alignment, false);
                    int keyHash = Long.hashCode(composer.compoundKey());
                    ComposeLayout locals = composer.currentLocals();
                    Modifier2 materialized = ComposeModifierKt.materialize(composer, modifier);
                    androidx.compose.ui.node.c.r_2.getClass();
                    NodeSupplier<androidx.compose.ui.node.c> factory = androidx.compose.ui.node.c.a.b_3;
                    if (composer.applier() == null) {
                        ComposeNodeKt.invalidApplier();
                        throw null;
                    }
                    composer.startNode();
                    if (composer.isInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.f_3, measurePolicy);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.e_2, locals);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.g, Integer.valueOf(keyHash));
                    ComposeUpdater.update(composer, androidx.compose.ui.node.c.a.h);
                    ComposeUpdater.set(composer, androidx.compose.ui.node.c.a.d_3, materialized);
                    // Only the list's size reaches the header; for example, three items give a
                    // count of 3.
                    SwitchAccountScreenKt.accountsHeader(((ListState) tiers.getValue()).items.size(), 0, composer);
                    composer.endNode();
                } else {
                    composer.skipGroup();
                }
                return VoidResult.INSTANCE;
            }
            default: {
                // Any kind other than 0 to 5 lands here, so the payload must be a
                // WithdrawState.Content.
                WithdrawState.Content content = (WithdrawState.Content) this.payload;
                ContentScope scope = (ContentScope) first;
                UiComposer composer = (UiComposer) second;
                int flags = ((Integer) third).intValue();
                scope.getClass();
                if (composer.shouldCompose(flags & 1, (flags & 17) != 16)) {
                    int marker = ComposerConstants.MARKER;
                    // Unlike kinds 1 to 5, no wrapping layout node is started, and the payout
                    // content emits directly into the current group.
                    PayoutAccountScreen.payoutContent(content, composer, 0);
                } else {
                    composer.skipGroup();
                }
                return VoidResult.INSTANCE;
            }
        }
    }
}
