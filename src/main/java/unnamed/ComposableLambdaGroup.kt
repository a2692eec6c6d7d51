/*
 * Hosts five composable bodies and a fallback in one function object, picked by caseIndex on every
 * invoke. The four constructor values are cast to each body's own types. Each body follows one
 * Compose pattern: decode the change flags, either skip to the group end or emit UI, and wrap
 * branch-specific content in startGroup/endGroup pairs. The three box bodies (1, 3, 4) build a
 * layout node by hand and choose loading, content or error content from a state holder. They cache
 * view-model callbacks in remembered slots, which are read in a fixed order on each composition.
 */
package unnamed

import com.app.beenoor.data.network.models.DashboardData
import com.app.beenoor.data.network.models.DashboardImage
import java.math.BigDecimal
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp

/**
 * Several composable lambda bodies sharing one class: [caseIndex] selects the
 * body, the four captured values feed it.
 */
class ComposableLambdaGroup(@JvmField val initBase: Any?, @JvmField val sliderError: Any?, @JvmField val startTimeError: Any?, @JvmField val endTimeError: Any?, @JvmField val caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {

  // The two states are stored in the opposite slot order of the primary constructor.
  constructor(viewModel: BaseViewModel, firstState: MutableValueState<*>, secondState: MutableValueState<*>, extra: Any?, caseIndex: Int) : this(viewModel, firstState, extra, secondState, caseIndex)

  /**
   * caseIndex is read on every call, so one instance always renders the same body. Any value above
   * 4 falls to the last branch.
   */
  override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? = when (caseIndex) {
    0 -> {
      // Change-password fields with strength feedback and a match check.
      val form = initBase as ChangePasswordState.Form
      val onNewPasswordChange = sliderError as Function1<String, Unit>
      val onSubmit = startTimeError as Function0Type<Unit>
      val onConfirmChange = endTimeError as Function1<String, Unit>
      val formScope = scope as PasswordScope
      val comp = composer as Composer
      val intValue = changed as Int
      // shouldRun gets the low flag bit and whether the bits masked by 17 differ from 16. For
      // example, changed = 16 gives 16 and 17 = 16, so the second argument is false. When
      // shouldRun returns false, skipToGroupEnd keeps the previous output.
      if (comp.shouldRun(intValue and 1, (intValue and 17) != 16)) {
        val traceMarker = ComposerScope.traceMarker
        val password = form.newPassword
        val enabled = form.enabled
        PasswordField(password, onNewPasswordChange, "New password", enabled, onSubmit, PasswordFieldDefaults.newPasswordAction, null, comp, 196992, 64)
        // Both branches open a group with their own key and share the endGroup below. This keeps
        // the group tree balanced whether or not the strength block is shown.
        if (password.length > 0) {
          comp.startGroup(948118783)
          val dpCompanion = Dp.Companion
          Spacers.spacer(comp, DpUnits.height(Modifier2.Companion, 12.0F))
          val strength: PasswordStrength = if (password.length == 0) {
            PasswordStrength.NONE
          } else if (form.newPassword.length >= 8 && form.hasLetter() && form.hasDigit()) {
            val longEnough = if (password.length >= 12) 1 else 0
            // 1 once a character is neither a letter, a digit nor a whitespace character
            var hasSpecial = 0
            for (index in 0 until password.length) {
              val ch = password[index]
              if (!java.lang.Character.isLetterOrDigit(ch) && !CharChecks.isWhitespaceChar(ch)) {
                hasSpecial = 1
                break
              }
            }
            val score = longEnough + hasSpecial
            // A score of 1, meaning long enough or having a special character but not both, still
            // yields FAIR.
            if (score >= 2) {
              PasswordStrength.STRONG
            } else {
              PasswordStrength.FAIR
            }
          } else {
            PasswordStrength.WEAK
          }
          PasswordStrengthBar(strength, comp, 0)
          Spacers.spacer(comp, DpUnits.height(Modifier2.Companion, 12.0F))
          PasswordRequirements(form, comp, 0)
        } else {
          comp.startGroup(941447304)
        }
        comp.endGroup()
        val dpCompanionAgain = Dp.Companion
        Spacers.spacer(comp, DpUnits.height(Modifier2.Companion, 12.0F))
        val confirmation = form.confirmPassword
        val confirmEnabled = form.enabled
        val confirmAction = PasswordFieldDefaults.confirmAction
        val confirmText = form.confirmPassword
        // The mismatch message appears only while the confirmation is non-empty and differs from
        // the new password, so an untouched empty field shows no error.
        PasswordField(confirmation, onConfirmChange, "Confirm new password", confirmEnabled, onSubmit, confirmAction, if (confirmText.length != 0 && confirmText != password) "Passwords do not match" else null, comp, 196992, 0)
        val traceMarkerEnd = ComposerScope.traceMarker
      } else {
        comp.skipToGroupEnd()
      }
      Unit
    }
    1 -> {
      // Box showing the loading, error or content state of the channels view model.
      val viewModel = initBase as CommunityViewModel
      val onItemClick = sliderError as Function1<String, Unit>
      val onAction = startTimeError as Function0Type<Unit>
      val uiState = endTimeError as ValueState<*>
      val boxScope = scope as BoxScope
      val comp = composer as Composer
      var intValue = changed as Int
      // If bits 1–2 carry no known state for the scope parameter, they are filled in: 4 if the
      // composer sees boxScope as changed, 2 if not. For example, changed = 0 with an unchanged
      // scope becomes 2, and 2 and 19 = 2 ≠ 18, so the body runs.
      if ((intValue and 6) == 0) {
        intValue = intValue or if (comp.changed(boxScope)) 4 else 2
      }
      if (comp.shouldRun(intValue and 1, (intValue and 19) != 18)) {
        val traceMarker = ComposerScope.traceMarker
        val modifier = DpUnits.fillMaxSize(PaddingModifiers.padding(Modifier2.Companion, boxScope))
        val measurePolicy = BoxFactory.measurePolicy(Alignments.Companion.boxAlignment, false)
        val hashCode = java.lang.Long.hashCode(comp.keyHashLong())
        val locals: ComposeLayout = comp.localMap()
        val materialized = materializeModifier(comp, modifier)
        val nodeFactory = androidx.compose.ui.node.c.a.b_3
        if (comp.applier() == null) {
          throwInvalidApplier()
        }
        // A new layout node is created only while inserting; on recomposition the existing node is
        // reused. The setters that follow then update its measure policy, locals, key hash and
        // modifier before the children are emitted.
        comp.startNode()
        if (comp.isInserting()) {
          comp.createNode(nodeFactory)
        } else {
          comp.useNode()
        }
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.f_3, measurePolicy)
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.e_2, locals)
        val integer: Int = hashCode
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.g, integer)
        ComposeUpdater.applyNode(comp, androidx.compose.ui.node.c.a.h)
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.d_3, materialized)
        // The state is read from the holder during composition, so changes to it lead to
        // recomposition of this body.
        val value = uiState.getValue() as ChannelsUiState
        if (value is ChannelsUiState.Loading) {
          comp.startGroup(530105412)
          ShimmerCard(null, 150, 78, 5, comp, 3504, 1)
          comp.endGroup()
        } else if (value is ChannelsUiState.Error) {
          comp.startGroup(530108960)
          val message = value.message
          val viewModelChanged = comp.changedInstance(viewModel)
          var remembered = comp.rememberedValue()
          // A new function reference is built only when the view model instance changes or the
          // slot is still empty. Otherwise the remembered one is passed again, so ErrorMessage
          // gets a stable retry callback.
          if (viewModelChanged || remembered === Composer.Companion.empty) {
            val loadReference = LoadReference(0, viewModel, CommunityViewModel::class.java, "load", "load()V", 0)
            comp.updateRememberedValue(loadReference)
            remembered = loadReference
          }
          ErrorMessage(message, remembered as Function0Type<Unit>, null, comp, 0)
          comp.endGroup()
        } else if (value is ChannelsUiState.Content) {
          comp.startGroup(530112559)
          ChannelButton(value, onItemClick, onAction, comp, 0)
          comp.endGroup()
        } else {
          // A state that is not Loading, Error or Content ends composition with an exception.
          throw ComposeLayoutHelper.invalidState(comp, 530103521)
        }
        comp.endNode()
      } else {
        comp.skipToGroupEnd()
      }
      Unit
    }
    2 -> {
      // Wallet balance banner inside a box.
      val data = initBase as DashboardData
      val images = sliderError as Map<String, *>
      val onFirstAction = startTimeError as Function0Type<Unit>
      val onSecondAction = endTimeError as Function0Type<Unit>
      val columnScope = scope as ColumnScope
      val comp = composer as Composer
      val intValue = changed as Int
      if (comp.shouldRun(intValue and 1, (intValue and 17) != 16)) {
        val traceMarker = ComposerScope.traceMarker
        val modifier = entranceModifier(0, comp, Modifier2.Companion)
        val measurePolicy = BoxFactory.measurePolicy(Alignments.Companion.boxAlignment, false)
        val hashCode = java.lang.Long.hashCode(comp.keyHashLong())
        val locals: ComposeLayout = comp.localMap()
        val materialized = materializeModifier(comp, modifier)
        val nodeFactory = androidx.compose.ui.node.c.a.b_3
        if (comp.applier() == null) {
          throwInvalidApplier()
        }
        comp.startNode()
        if (comp.isInserting()) {
          comp.createNode(nodeFactory)
        } else {
          comp.useNode()
        }
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.f_3, measurePolicy)
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.e_2, locals)
        val integer: Int = hashCode
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.g, integer)
        ComposeUpdater.applyNode(comp, androidx.compose.ui.node.c.a.h)
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.d_3, materialized)
        // The image is looked up under the "wallet" key and cast to a nullable type, so a missing
        // entry passes null to the banner.
        BalanceBanner(data.wallets.total, data.wallets.currencySymbol, images.get("wallet") as DashboardImage?, onFirstAction, onSecondAction, comp, 0)
        comp.endNode()
      } else {
        comp.skipToGroupEnd()
      }
      Unit
    }
    3 -> {
      // Deposit box: loading placeholder, payment content with its callbacks, or error.
      val viewModel = initBase as DepositViewModel
      val proofState = sliderError as MutableValueState<*>
      // uiState is taken from endTimeError and the images state from startTimeError. Through the
      // secondary constructor, these are its secondState and extra arguments.
      val uiState = endTimeError as MutableValueState<*>
      val imagesState = startTimeError as ValueState<*>
      val boxScope = scope as BoxScope
      val comp = composer as Composer
      var intValue = changed as Int
      if ((intValue and 6) == 0) {
        intValue = intValue or if (comp.changed(boxScope)) 4 else 2
      }
      if (comp.shouldRun(intValue and 1, (intValue and 19) != 18)) {
        val traceMarker = ComposerScope.traceMarker
        val modifier = DpUnits.fillMaxSize(PaddingModifiers.padding(Modifier2.Companion, boxScope))
        val measurePolicy = BoxFactory.measurePolicy(Alignments.Companion.boxAlignment, false)
        val hashCode = java.lang.Long.hashCode(comp.keyHashLong())
        val locals: ComposeLayout = comp.localMap()
        val materialized = materializeModifier(comp, modifier)
        val nodeFactory = androidx.compose.ui.node.c.a.b_3
        if (comp.applier() == null) {
          throwInvalidApplier()
        }
        comp.startNode()
        if (comp.isInserting()) {
          comp.createNode(nodeFactory)
        } else {
          comp.useNode()
        }
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.f_3, measurePolicy)
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.e_2, locals)
        val integer: Int = hashCode
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.g, integer)
        ComposeUpdater.applyNode(comp, androidx.compose.ui.node.c.a.h)
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.d_3, materialized)
        val value = uiState.getValue() as DepositUiState
        if (value is DepositUiState.Idle) {
          comp.startGroup(1708244576)
          // Idle is the only state that shows the placeholder; there is no separate loading state
          // here.
          ShimmerLines(0, 0, 3, comp, null)
          comp.endGroup()
        } else if (value is DepositUiState.Content) {
          comp.startGroup(1708370746)
          val content = value
          val image = (imagesState.getValue() as Map<String, *>).get("wallet") as DashboardImage?
          val checkChanged = comp.changedInstance(viewModel)
          var checkRemembered = comp.rememberedValue()
          if (checkChanged || checkRemembered === Composer.Companion.empty) {
            val checkReference = DepositIdSelector(0, viewModel, DepositViewModel::class.java, "checkPaymentNow", "checkPaymentNow()V", 0)
            comp.updateRememberedValue(checkReference)
            checkRemembered = checkReference
          }
          val checkPayment = checkRemembered as Function0Type<Unit>
          val openedChanged = comp.changedInstance(viewModel)
          var openedRemembered = comp.rememberedValue()
          if (openedChanged || openedRemembered === Composer.Companion.empty) {
            val openedReference = PageOpenedReference(0, viewModel, DepositViewModel::class.java, "onPaymentPageOpened", "onPaymentPageOpened()V", 0)
            comp.updateRememberedValue(openedReference)
            openedRemembered = openedReference
          }
          val pageOpened = openedRemembered as Function0Type<Unit>
          // The proof bytes are read straight from the view model on every composition rather than
          // cached.
          val proofBytes = viewModel.proofScreenshot
          val attachChanged = comp.changedInstance(viewModel)
          var attachRemembered = comp.rememberedValue()
          if (attachChanged || attachRemembered === Composer.Companion.empty) {
            val attachReference = ByteArrayAssigner(1, viewModel, DepositViewModel::class.java, "attachProof", "attachProof([B)V", 0)
            comp.updateRememberedValue(attachReference)
            attachRemembered = attachReference
          }
          val attachProof = attachRemembered as Function1<ByteArray, Unit>
          val firstChanged = comp.changedInstance(viewModel)
          var firstRemembered = comp.rememberedValue()
          if (firstChanged || firstRemembered === Composer.Companion.empty) {
            firstRemembered = DepositLambda5(viewModel, 5)
            comp.updateRememberedValue(firstRemembered)
          }
          val firstHandler = firstRemembered as Function1<String, Unit>
          val secondChanged = comp.changedInstance(viewModel)
          var secondRemembered = comp.rememberedValue()
          if (secondChanged || secondRemembered === Composer.Companion.empty) {
            secondRemembered = LambdaDispatcher2(viewModel, 9)
            comp.updateRememberedValue(secondRemembered)
          }
          val secondHandler = secondRemembered as Function1<String, Unit>
          val submitChanged = comp.changedInstance(viewModel)
          var submitRemembered = comp.rememberedValue()
          if (submitChanged || submitRemembered === Composer.Companion.empty) {
            submitRemembered = DepositLambda0(viewModel, 0)
            comp.updateRememberedValue(submitRemembered)
          }
          val submitHandler = submitRemembered as Function4<BigDecimal, String?, String?, String?, Unit>
          val onAttachProof = attachProof
          val onCheckPayment = checkPayment
          val onPageOpened = pageOpened
          // The proof handler also captures proofState, so it is rebuilt when either the state
          // object or the view model changes.
          val proofChanged = comp.changed(proofState) or comp.changedInstance(viewModel)
          var proofRemembered = comp.rememberedValue()
          if (proofChanged || proofRemembered === Composer.Companion.empty) {
            proofRemembered = ProofLambda(2, viewModel, proofState)
            comp.updateRememberedValue(proofRemembered)
          }
          DepositScreen(content, image, firstHandler, secondHandler, submitHandler, proofBytes, onAttachProof, onCheckPayment, onPageOpened, proofRemembered as Function1<String, Unit>, comp, 0)
          comp.endGroup()
        } else if (value is DepositUiState.Error) {
          comp.startGroup(1709338070)
          val message = value.message
          val viewModelChanged = comp.changedInstance(viewModel)
          var remembered = comp.rememberedValue()
          if (viewModelChanged || remembered === Composer.Companion.empty) {
            remembered = DepositLambda1(viewModel, 1)
            comp.updateRememberedValue(remembered)
          }
          ErrorMessage(message, remembered as Function0Type<Unit>, null, comp, 0)
          comp.endGroup()
        } else {
          // Any state that is not Idle, Content or Error throws.
          throw ComposeLayoutHelper.invalidState(comp, -1746011791)
        }
        comp.endNode()
      } else {
        comp.skipToGroupEnd()
      }
      Unit
    }
    4 -> {
      // Referral box below the top inset: loading placeholder, invite content, or error.
      val viewModel = initBase as ReferralViewModel
      val uiState = sliderError as ValueState<*>
      val imagesState = endTimeError as ValueState<*>
      val repository = startTimeError as WithdrawRepository
      val boxScope = scope as BoxScope
      val comp = composer as Composer
      var intValue = changed as Int
      if ((intValue and 6) == 0) {
        intValue = intValue or if (comp.changed(boxScope)) 4 else 2
      }
      if (comp.shouldRun(intValue and 1, (intValue and 19) != 18)) {
        val traceMarker = ComposerScope.traceMarker
        // Only the top inset is applied as padding, unlike the boxes in cases 1 and 3, which pass
        // the whole scope to padding.
        val topInset = boxScope.topInset()
        val modifier = DpUnits.fillMaxSize(PaddingModifiers.padding(Modifier2.Companion, top = topInset))
        val measurePolicy = BoxFactory.measurePolicy(Alignments.Companion.boxAlignment, false)
        val hashCode = java.lang.Long.hashCode(comp.keyHashLong())
        val locals: ComposeLayout = comp.localMap()
        val materialized = materializeModifier(comp, modifier)
        val nodeFactory = androidx.compose.ui.node.c.a.b_3
        if (comp.applier() == null) {
          throwInvalidApplier()
        }
        comp.startNode()
        if (comp.isInserting()) {
          comp.createNode(nodeFactory)
        } else {
          comp.useNode()
        }
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.f_3, measurePolicy)
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.e_2, locals)
        val integer: Int = hashCode
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.g, integer)
        ComposeUpdater.applyNode(comp, androidx.compose.ui.node.c.a.h)
        ComposeUpdater.set(comp, androidx.compose.ui.node.c.a.d_3, materialized)
        val value = uiState.getValue() as UiState
        if (value is UiState.Loading) {
          comp.startGroup(1357244059)
          ShimmerCircle(0, comp, null)
          comp.endGroup()
        } else if (value is UiState.Content) {
          comp.startGroup(1357352218)
          val content = value
          val image = (imagesState.getValue() as Map<String, *>).get("invite") as DashboardImage?
          val viewModelChanged = comp.changedInstance(viewModel)
          var remembered = comp.rememberedValue()
          if (viewModelChanged || remembered === Composer.Companion.empty) {
            remembered = ReferralLambda(viewModel, 8)
            comp.updateRememberedValue(remembered)
          }
          val handler = remembered as Function1<String, Unit>
          // This slot has no change check: the link lambda is built once and keeps the first
          // repository even if a later call captures another one.
          var linkRemembered = comp.rememberedValue()
          if (linkRemembered === Composer.Companion.empty) {
            linkRemembered = ReferralLinkLambda(repository, null)
            comp.updateRememberedValue(linkRemembered)
          }
          DashboardImageCard(content, image, handler, linkRemembered as Function1<String, Unit>, comp, 0)
          comp.endGroup()
        } else if (value is UiState.Error) {
          comp.startGroup(1357737703)
          val message = value.message
          val viewModelChanged = comp.changedInstance(viewModel)
          var remembered = comp.rememberedValue()
          if (viewModelChanged || remembered === Composer.Companion.empty) {
            remembered = ClickHandlerFactory(viewModel, 11)
            comp.updateRememberedValue(remembered)
          }
          ErrorMessage(message, remembered as Function0Type<Unit>, null, comp, 0)
          comp.endGroup()
        } else {
          // Any state that is not Loading, Content or Error throws.
          throw ComposeLayoutHelper.invalidState(comp, 736517212)
        }
        comp.endNode()
      } else {
        comp.skipToGroupEnd()
      }
      Unit
    }
    else -> {
      // One selectable row per item; the captured selection marks the matching row.
      val items = initBase as List<Any?>
      val labelOf = sliderError as Function1<Any?, Any?>
      val onSelect = endTimeError as Function1<Any?, Unit>
      val menuScope = scope as MenuScope
      val comp = composer as Composer
      val intValue = changed as Int
      if (comp.shouldRun(intValue and 1, (intValue and 17) != 16)) {
        val traceMarker = ComposerScope.traceMarker
        // Each loop pass uses the next positional slot. The changedInstance(item) check rebuilds
        // the handler when a different item lands in that slot, for example after the list is
        // reordered.
        for (item in items) {
          // The label function must return a String; any other result fails the cast with
          // ClassCastException.
          val label = labelOf.invoke(item) as String
          // A row is selected when its item equals the captured selection in startTimeError, with
          // null matching null.
          val selected = NullSafeEquals.areEqual(item, startTimeError)
          val needsHandler = comp.changed(onSelect) or comp.changedInstance(item)
          var remembered = comp.rememberedValue()
          if (needsHandler || remembered === Composer.Companion.empty) {
            remembered = SchedulerWorker(17, onSelect, item)
            comp.updateRememberedValue(remembered)
          }
          selectableItem(label, selected, remembered as Function0Type<Unit>, comp, 0)
        }
        val traceMarkerEnd = ComposerScope.traceMarker
      } else {
        comp.skipToGroupEnd()
      }
      Unit
    }
  }
}
