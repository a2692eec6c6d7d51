/*
 * Builder task whose base starts from the default SchemaMessage instance.
 */
package unnamed;

public final class DefaultSchemaBuilder extends TaskBase implements ApiListener {
    public DefaultSchemaBuilder(BuilderMarker marker) {
        super(SchemaMessage.getDefaultInstance());
    }
}
