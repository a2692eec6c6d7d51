/*
 * Holds graphics-layer settings (scale, alpha, translation, rotation, shadow, clipping, shape,
 * colours, blend and compositing options) as an immutable value used to build or refresh a
 * GraphicsLayerModifierNode. create builds a fresh node from every field, while update copies the
 * same fields onto an existing node and then pushes them to that node's layer. Being a data class,
 * two elements with equal settings compare equal.
 */
package unnamed

/** An element which applies a graphics layer to its wrapped element. **/
private data class GraphicsLayerElement(
    val scaleX: Float,
    val scaleY: Float,
    val alpha: Float,
    val translationX: Float,
    val translationY: Float,
    val shadowElevation: Float,
    val rotationX: Float,
    val rotationY: Float,
    val rotationZ: Float,
    val cameraDistance: Float,
    val transformOrigin: TransformOrigin,
    val shape: Shape,
    val clip: Boolean,
    val renderEffect: RenderEffectProvider?,
    val ambientShadowColor: Color,
    val spotShadowColor: Color,
    val compositingStrategy: CompositingStrategy,
    val blendMode: BlendMode,
    val colorFilter: ColorFilter?
) : ModifierNodeElement2() {
    override fun create(): Modifier2.Node = GraphicsLayerModifierNode(
        scaleX = scaleX,
        scaleY = scaleY,
        alpha = alpha,
        translationX = translationX,
        translationY = translationY,
        shadowElevation = shadowElevation,
        rotationX = rotationX,
        rotationY = rotationY,
        rotationZ = rotationZ,
        cameraDistance = cameraDistance,
        transformOrigin = transformOrigin,
        shape = shape,
        clip = clip,
        renderEffect = renderEffect,
        ambientShadowColor = ambientShadowColor,
        spotShadowColor = spotShadowColor,
        compositingStrategy = compositingStrategy,
        blendMode = blendMode,
        colorFilter = colorFilter
    )

    /**
     * The cast expects a node built by this element's create; any other node type throws
     * ClassCastException.
     */
    override fun update(node: Modifier2.Node) {
        (node as GraphicsLayerModifierNode).apply {
            // The qualified this@GraphicsLayerElement is needed because inside apply the bare
            // names resolve to the node's own properties.
            this.scaleX = this@GraphicsLayerElement.scaleX
            this.scaleY = this@GraphicsLayerElement.scaleY
            this.alpha = this@GraphicsLayerElement.alpha
            this.translationX = this@GraphicsLayerElement.translationX
            this.translationY = this@GraphicsLayerElement.translationY
            this.shadowElevation = this@GraphicsLayerElement.shadowElevation
            this.rotationX = this@GraphicsLayerElement.rotationX
            this.rotationY = this@GraphicsLayerElement.rotationY
            this.rotationZ = this@GraphicsLayerElement.rotationZ
            this.cameraDistance = this@GraphicsLayerElement.cameraDistance
            this.transformOrigin = this@GraphicsLayerElement.transformOrigin
            this.shape = this@GraphicsLayerElement.shape
            this.clip = this@GraphicsLayerElement.clip
            this.renderEffect = this@GraphicsLayerElement.renderEffect
            this.ambientShadowColor = this@GraphicsLayerElement.ambientShadowColor
            this.spotShadowColor = this@GraphicsLayerElement.spotShadowColor
            this.compositingStrategy = this@GraphicsLayerElement.compositingStrategy
            this.blendMode = this@GraphicsLayerElement.blendMode
            this.colorFilter = this@GraphicsLayerElement.colorFilter
            // Runs after every field is assigned, so the layer receives the complete new set of
            // properties rather than a partial one.
            NodeCoordinator.updateLayerProperties(this, layer)
        }
    }
}
